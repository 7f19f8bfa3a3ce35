/*
 * A vertical RecyclerView for a channel list driven by D-pad keys. setup installs a key listener
 * that moves one row up or down from the first visible row. It scrolls first and requests focus
 * after a short delay, and consumes presses at either end so focus stays inside the list.
 * onFocusChanged pulls focus back to the final row when focus leaves downward at the bottom. Both
 * paths share one Handler.
 */
package com.bravaren.uni.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public class CanalRecyclerView extends RecyclerView {

    private Handler handler = new Handler();

    public CanalRecyclerView(Context context) {
        super(context);
        init();
    }

    public CanalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CanalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The list itself takes focus only when no row wants it, so rows get D-pad focus first.
        setDescendantFocusability(RecyclerView.FOCUS_AFTER_DESCENDANTS);
    }

    private static final String[] canalLogMessages = {
            "CanalRecyclerView",             // [0] TAG
            "Recuperando foco no último canal",      // [1]
            "View do canal",                  // [2]
            "não inflada a tempo",           // [3]
            "Último canal atingido. Bloqueando foco", // [4]
            "Primeiro canal atingido. Bloqueando foco" // [5]
    };

    public void setup(AppCompatActivity activity) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        setOnKeyListener((v, keyCode, event) -> {
            // Only key-down is handled, so each press moves focus once.
            if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int total = getAdapter() != null ? getAdapter().getItemCount() : 0;
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            String tag = canalLogMessages[0];

            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // The target comes from the first visible row, not the focused row. Example: with
                // 10 items and first visible row 9, nextPos is 10, so the press is swallowed.
                int nextPos = firstVisiblePos + 1;
                if (nextPos >= total) {
                    // Último item — impede o foco de sair do RecyclerView
                    Log.d(tag, canalLogMessages[4]);
                    return true;
                }

                scrollToPosition(nextPos);
                // The row view may not exist until the scroll's layout pass finishes, so focus
                // waits 80 ms. If the row is still missing, a warning is logged and focus stays
                // put.
                handler.postDelayed(() -> {
                    View nextView = layoutManager.findViewByPosition(nextPos);
                    if (nextView != null) {
                        nextView.requestFocus();
                    } else {
                        String mensagem = canalLogMessages[2] + nextPos + canalLogMessages[3];
                        Log.w(canalLogMessages[0], mensagem);
                    }
                }, 80);
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // First visible row 0 gives -1, so the press is consumed at the top.
                int nextPos = firstVisiblePos - 1;
                if (nextPos < 0) {
                    // Primeiro item — não sobe de novo
                    Log.d(tag, canalLogMessages[5]);
                    return true;
                }

                scrollToPosition(nextPos);
                handler.postDelayed(() -> {
                    View nextView = layoutManager.findViewByPosition(nextPos);
                    if (nextView != null) {
                        nextView.requestFocus();
                    } else {
                        String mensagem = canalLogMessages[2] + nextPos + canalLogMessages[3];
                        Log.w(canalLogMessages[0], mensagem);
                    }
                }, 80);
                return true;
            }

            return false;
        });
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Runs only when focus leaves downward and the last item is completely visible. Example:
        // 10 items with position 9 visible gives 9 >= 9. With an empty list, -1 >= -1 also holds,
        // but no view is found.
        if (!gainFocus && direction == View.FOCUS_DOWN) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int total = getAdapter() != null ? getAdapter().getItemCount() : 0;
            int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

            if (lastVisible >= total - 1) {
                handler.postDelayed(() -> {
                    View lastView = layoutManager.findViewByPosition(total - 1);
                    if (lastView != null) {
                        lastView.requestFocus();
                        Log.d(canalLogMessages[0], canalLogMessages[1]);
                    }
                }, 100);
            }
        }
    }
}
