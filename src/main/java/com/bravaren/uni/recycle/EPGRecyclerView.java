/*
 * Wraps a RecyclerView passed in by the caller to show a vertical list of EPG events through
 * EpgDetalhadoAdapter, and forwards a chosen event to an EpgListener. setup must run first,
 * because it creates the adapter. Until then getAdapter returns null and atualizarEventos does
 * nothing. The other methods pass straight through to the wrapped view.
 */
package com.bravaren.uni.recycle;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.adapters.EpgDetalhadoAdapter;
import com.bravaren.uni.models.EpgEvent;

import java.util.List;

public class EPGRecyclerView {
    private RecyclerView recyclerView;
    private EpgDetalhadoAdapter adapter;

    public interface EpgListener {
        void onEpgSelecionado(EpgEvent evento);
    }

    public EPGRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setup(Context context, List<EpgEvent> eventos, EpgListener listener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter callback checks the listener, so setup may be given a null listener;
        // selections are then dropped instead of forwarded.
        adapter = new EpgDetalhadoAdapter(eventos, evento -> {
            if (listener != null) listener.onEpgSelecionado(evento);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hands the new list to the adapter that setup built, instead of creating a new adapter, so
     * the layout manager and listener stay in place.
     */
    public void atualizarEventos(List<EpgEvent> novosEventos) {
        if (adapter != null) adapter.setEventos(novosEventos);
    }

    public EpgDetalhadoAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getView() {
        return recyclerView;
    }

    public void scrollToPosition(int pos) {
        recyclerView.scrollToPosition(pos);
    }

    public void setEnabled(boolean enabled) {
        recyclerView.setEnabled(enabled);
    }

    public void setFocusable(boolean focusable) {
        recyclerView.setFocusable(focusable);
    }

    public boolean hasFocus() {
        return recyclerView.hasFocus();
    }

    public void post(Runnable action) {
        recyclerView.post(action);
    }

    public void postDelayed(Runnable action, long delay) {
        recyclerView.postDelayed(action, delay);
    }

    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int pos) {
        return recyclerView.findViewHolderForAdapterPosition(pos);
    }
}
