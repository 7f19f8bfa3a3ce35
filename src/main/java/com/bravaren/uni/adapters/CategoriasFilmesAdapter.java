/*
 * Shows CategoriaFilme names as pill-shaped items and tracks one selected position, starting at
 * the first item. The selected item is filled with the highlight color from BaseConfig. A focused
 * item that is not selected gets a thin outline in that color; any other item is transparent. A
 * click reports the item to the listener and then moves the selection, which refreshes the old and
 * new items at once.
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
import com.bravaren.uni.models.CategoriaFilme;

import java.util.List;

public class CategoriasFilmesAdapter extends RecyclerView.Adapter<CategoriasFilmesAdapter.ViewHolder> {

    /**
     * Name returned when there is no valid selection.
     */
    private static String naDefault = "N/A";

    public interface OnCategoriaFilmeClick {
        void onClick(CategoriaFilme categoria, int posicao);
    }

    private List<CategoriaFilme> categorias;
    private final OnCategoriaFilmeClick listener;
    /**
     * Starts at 0, so the first item is drawn selected before any interaction, even if the list is
     * empty.
     */
    private int selectedPosition = 0;

    public CategoriasFilmesAdapter(List<CategoriaFilme> categorias, OnCategoriaFilmeClick listener) {
        this.categorias = categorias;
        this.listener = listener;
    }

    public void setCategorias (List<CategoriaFilme> categorias) {
        this.categorias = categorias;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int pos) {
        // NO_POSITION is ignored, so the selection can never be cleared through this method.
        if (this.selectedPosition != pos && pos != RecyclerView.NO_POSITION) {
            int old = this.selectedPosition;
            this.selectedPosition = pos;
            notifyItemChanged(old);
            notifyItemChanged(this.selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedCategoryId() {
        // Returns null when the index is outside the current list.
        if (selectedPosition >= 0 && selectedPosition < categorias.size()) {
            return categorias.get(selectedPosition).getId();
        }
        return null;
    }

    public String getSelectedCategoryName() {
        if (selectedPosition >= 0 && selectedPosition < categorias.size()) {
            return categorias.get(selectedPosition).getNome();
        }
        return naDefault;
    }

    /**
     * Returns the list the adapter holds, not a copy.
     */
    public List<CategoriaFilme> getCategorias() {
        return categorias;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categoria_filme, parent, false);
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        // From API 28, the system focus highlight is turned off so only the custom background
        // shows focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            v.setDefaultFocusHighlightEnabled(false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoriaFilme categoria = categorias.get(position);
        holder.tvNomeCategoria.setText(categoria.getNome());
        holder.tvNomeCategoria.setTextColor(Color.WHITE);

        boolean isSelected = (position == selectedPosition);
        updateViewState(holder.itemView, isSelected, holder.itemView.isFocused());

        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Reads the holder's current adapter position when the event fires, not the bound
            // position, so the state stays right after items shift.
            updateViewState(v, holder.getAdapterPosition() == selectedPosition, hasFocus);
        });

        holder.itemView.setOnClickListener(v -> {
            int clickedPosition = holder.getAdapterPosition();
            // The holder may no longer map to a position, for example after removal; the click is
            // then dropped.
            if (clickedPosition == RecyclerView.NO_POSITION) return;

            if (listener != null) {
                listener.onClick(categorias.get(clickedPosition), clickedPosition);
            }
            setSelectedPosition(clickedPosition);
        });
    }

    /**
     * Builds a new background on each call, and the selected state wins over focus. The color is
     * parsed every time, so changing BaseConfig.dynamicHighlightColor takes effect on the next
     * bind or focus change.
     */
    private void updateViewState(View v, boolean isSelected, boolean hasFocus) {

        int corDestaque;
        try {
            corDestaque = Color.parseColor(BaseConfig.dynamicHighlightColor);
        } catch (Exception e) {
            // Caso o hexCode não seja lido
            corDestaque = Color.RED;
        }

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(100f);

        if (isSelected) {
            shape.setColor(corDestaque);
        } else if (hasFocus) {
            shape.setColor(Color.TRANSPARENT);
            float density = v.getResources().getDisplayMetrics().density;
            // The outline is 2 dp converted to pixels and cut to an int; at density 1.5 that is 3
            // px.
            int strokeWidth = (int) (2 * density);
            shape.setStroke(strokeWidth, corDestaque);
        } else {
            shape.setColor(Color.TRANSPARENT);
        }
        v.setBackground(shape);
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
            // The text view takes no clicks or focus, so the item view receives both.
            tvNomeCategoria.setClickable(false);
            tvNomeCategoria.setFocusable(false);
        }
    }
}
