/*
 * Wraps a RecyclerView passed in by the caller to show a vertical menu of MenuItem entries through
 * MenuControlAdapter. Each selection is relayed to a MenuListener together with the index the
 * adapter reports. setup attaches the layout manager and adapter, and getAdapter returns null
 * before it runs. The other methods delegate directly to the wrapped view.
 */
package com.bravaren.uni.recycle;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.adapters.MenuControlAdapter;
import com.bravaren.uni.models.MenuItem;

import java.util.List;

public class MenuControlRecyclerView {
    private RecyclerView recyclerView;
    private MenuControlAdapter adapter;

    public interface MenuListener {
        void onItemSelecionado(MenuItem item, int position);
    }

    public MenuControlRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setup(Context context, List<MenuItem> menuItems, MenuListener listener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The item and index are passed on exactly as the adapter supplies them, so the listener
        // sees the same numbering the adapter uses.
        adapter = new MenuControlAdapter(menuItems, (item,i) -> listener.onItemSelecionado(item, i));
        recyclerView.setAdapter(adapter);
    }

    public void setEnabled(boolean enabled) {
        recyclerView.setEnabled(enabled);
    }

    public void setFocusable(boolean focusable) {
        recyclerView.setFocusable(focusable);
    }

    public RecyclerView getView() {
        return recyclerView;
    }

    public void post(Runnable runnable) {
        recyclerView.post(runnable);
    }

    public void scrollToPosition(int pos) {
        recyclerView.scrollToPosition(pos);
    }

    /**
     * RecyclerView returns null when that row is not laid out, for example right after
     * scrollToPosition and before the next layout pass.
     */
    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int pos) {
        return recyclerView.findViewHolderForAdapterPosition(pos);
    }

    public MenuControlAdapter getAdapter() {
        return adapter;
    }
}
