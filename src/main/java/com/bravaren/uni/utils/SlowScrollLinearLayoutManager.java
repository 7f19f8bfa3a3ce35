/*
 * A LinearLayoutManager that cancels the automatic scroll RecyclerView performs when a child asks
 * to be brought on screen, as it does when the child takes focus. The scroll is skipped only when
 * the child already lies inside the padded area with a 20 px margin above the bottom. Any other
 * child gets the standard behaviour.
 */
package com.bravaren.uni.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlowScrollLinearLayoutManager extends LinearLayoutManager {

    public SlowScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public SlowScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SlowScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean requestChildRectangleOnScreen(
            RecyclerView parent,
            View child,
            Rect rect,
            boolean immediate,
            boolean focusedChildVisible
    ) {
        int parentTop = parent.getPaddingTop();
        int parentBottom = parent.getHeight() - parent.getPaddingBottom();
        int childTop = child.getTop();
        int childBottom = child.getBottom();
        // Example: with height 500 and no padding, parentBottom is 500 and the limit is 480. A
        // child ending at 480 is left alone, while one ending at 485 still scrolls.
        int margemInferior = 20;

        // Se o item está visível, não role
        if (childTop >= parentTop && childBottom <= parentBottom - margemInferior) {
            // Returning false tells RecyclerView that no scroll was done.
            return false;
        }

        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
    }
}
