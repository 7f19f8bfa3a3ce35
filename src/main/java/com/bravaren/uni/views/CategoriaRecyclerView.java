/*
 * A vertical RecyclerView for a category list. setup takes focus and installs a key listener that
 * consumes D-pad DOWN once the final item is completely visible, so focus cannot leave through the
 * bottom. Every other key, and DOWN before the end is fully shown, goes to default handling.
 */
package com.bravaren.uni.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CategoriaRecyclerView extends RecyclerView {

    public CategoriaRecyclerView(Context context) {
        super(context);
        init();
    }

    public CategoriaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CategoriaRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void setup(AppCompatActivity activity) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                // With 6 items, DOWN is consumed only while position 5 is fully on screen. A
                // partly clipped last row still lets the press through.
                if (lastVisible == getAdapter().getItemCount() - 1) {
                    // Último item - bloqueia o foco
                    return true; // Consome o evento e impede o foco de sair
                }
            }
            return false;
        });
    }
}
