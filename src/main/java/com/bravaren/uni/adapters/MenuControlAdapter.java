/*
 * Shows MenuItem titles as focusable entries, highlighting one selected position as well as
 * whichever entry has focus. A click records the position, rebinds every entry so the old
 * selection loses its highlight, and then reports the item and position to the listener. Focus
 * changes swap the background between the normal and highlighted drawables without rebinding.
 */
package com.bravaren.uni.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.R;
import com.bravaren.uni.models.MenuItem;

import java.util.List;

public class MenuControlAdapter extends RecyclerView.Adapter<MenuControlAdapter.MenuViewHolder> {

    private final List<MenuItem> menuList;
    private final OnMenuItemClickListener listener;
    /**
     * NO_POSITION is -1, which matches no adapter index, so nothing is highlighted until the first
     * click.
     */
    private int selectedPosition = RecyclerView.NO_POSITION; // Nenhuma posição selecionada inicialmente

    public interface OnMenuItemClickListener {
        void onMenuClick(MenuItem item, int position);
    }

    public MenuControlAdapter(List<MenuItem> menuList, OnMenuItemClickListener listener) {
        this.menuList = menuList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_control, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        MenuItem item = menuList.get(position);
        holder.textView.setText(item.getTitulo());

        // Aplica o destaque se a posição for a selecionada OU se o item estiver com foco.
        if (selectedPosition != position && !holder.itemView.isFocused()) {
            // Both branches set a background because holders are recycled; a holder that was
            // highlighted for another position must be reset.
            holder.itemView.setBackgroundResource(R.drawable.bg_epg_item);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_categoria_filme_selected);
        }

        holder.itemView.setOnClickListener(v -> {
            // notifyDataSetChanged rebinds all entries, so the previously selected one reverts to
            // the normal background; the listener is told only after that update is requested.
            selectedPosition = position;
            notifyDataSetChanged();
            listener.onMenuClick(item, position);
        });

        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Sem foco e fora da posição selecionada volta ao fundo normal; caso contrário mantém o destaque
            if (!hasFocus && selectedPosition != position) {
                holder.itemView.setBackgroundResource(R.drawable.bg_epg_item);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_categoria_filme_selected);
            }
        });

        // Especifica que o item DEVE ser focusable e pode receber foco
        holder.itemView.setFocusable(true);
        // Focus is enabled in touch mode too, so entries can take focus and show the focus
        // highlight without a directional controller.
        holder.itemView.setFocusableInTouchMode(true);
    }

    @Override
    public int getItemCount() {
        return menuList != null ? menuList.size() : 0;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.menuItemText);
        }
    }
}
