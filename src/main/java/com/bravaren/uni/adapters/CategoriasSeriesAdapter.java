/*
 * Shows series categories as a focusable list that highlights one chosen row, for touch as well as
 * focus-driven navigation. The adapter keeps a single selected index (0 at start, so the first row
 * begins highlighted) and redraws only the old and new rows when it moves. Each row's background
 * is rebuilt by updateViewState on bind and again on every focus change. A click first reports the
 * category to the listener and only then moves the selection.
 */
package com.bravaren.uni.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.BaseConfig;
import com.bravaren.uni.R;
import com.bravaren.uni.models.CategoriaSerie;

import java.util.List;

public class CategoriasSeriesAdapter extends RecyclerView.Adapter<CategoriasSeriesAdapter.ViewHolder> {

    private List<CategoriaSerie> categorias;
    private final OnCategoriaSerieClick listener;
    /**
     * Index into categorias, not an id; setCategorias leaves it unchanged, so after a list swap
     * the same index stays highlighted.
     */
    private int selectedPosition = 0;

    public interface OnCategoriaSerieClick {
        void onClick(CategoriaSerie categoria, int position);
    }

    public CategoriasSeriesAdapter(List<CategoriaSerie> categorias, OnCategoriaSerieClick listener) {
        this.categorias = categorias;
        this.listener = listener;
    }

    public void setCategorias(List<CategoriaSerie> categorias) {
        this.categorias = categorias;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Ignores NO_POSITION (-1) and repeats, so a stale click never highlights a missing row
        // and reselecting the same row causes no redraw.
        if (selectedPosition != position && position != RecyclerView.NO_POSITION) {
            int previous = selectedPosition;
            selectedPosition = position;
            // Both rows are redrawn: the old one loses its fill and the new one gains it.
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedCategoryId() {
        // Returns null when the index is outside the current list, e.g. index 3 after the list
        // shrinks to 2 items.
        if (selectedPosition >= 0 && selectedPosition < categorias.size()) {
            return categorias.get(selectedPosition).getId();
        }
        return null;
    }

    public List<CategoriaSerie> getCategorias() {
        return categorias;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categoria_filme, parent, false);
        // Rows must take focus so focus-driven navigation can land on them; the default focus
        // highlight is turned off on API 28+ so only the custom background shows focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setDefaultFocusHighlightEnabled(false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoriaSerie item = categorias.get(position);
        holder.tvNomeCategoria.setText(item.getNome());

        holder.tvNomeCategoria.setTextColor(Color.WHITE);

        updateViewState(holder.itemView, position == selectedPosition, holder.itemView.isFocused());

        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            // The position is read when focus changes, not when the row was bound, because a
            // recycled holder may now show another row; NO_POSITION never equals a valid
            // selection, so it draws as unselected.
            int pos = holder.getAdapterPosition();
            updateViewState(view, pos == selectedPosition, hasFocus);
        });

        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            if (listener != null) {
                // The listener runs before setSelectedPosition, so getSelectedPosition inside the
                // callback still returns the previous row.
                listener.onClick(categorias.get(current), current);
            }
            setSelectedPosition(current);
        });
    }

    /**
     * Selected wins over focus: a selected row gets a solid fill, a focused unselected row gets
     * only an outline, and any other row is transparent. An unparseable highlight colour falls
     * back to red.
     */
    private void updateViewState(View view, boolean isSelected, boolean hasFocus) {
        int focusColor = Color.RED;
        try {
            focusColor = Color.parseColor(BaseConfig.dynamicHighlightColor);
        } catch (Exception e) {}

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(100);

        if (isSelected) {
            background.setColor(focusColor);
        } else if (hasFocus) {
            background.setColor(Color.TRANSPARENT);
            float density = view.getResources().getDisplayMetrics().density;
            // Outline is 2 dp converted to pixels, e.g. density 2.0 gives 4 px.
            int strokeWidthPx = (int) (2 * density);
            background.setStroke(strokeWidthPx, focusColor);
        } else {
            background.setColor(Color.TRANSPARENT);
        }
        view.setBackground(background);
    }

    @Override
    public int getItemCount() {
        return categorias != null ? categorias.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNomeCategoria;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNomeCategoria = itemView.findViewById(R.id.tv_nome_categoria_filme);
            // The label takes no clicks or focus, so both go to the row view that holds the
            // listeners.
            tvNomeCategoria.setClickable(false);
            tvNomeCategoria.setFocusable(false);
        }
    }
}
