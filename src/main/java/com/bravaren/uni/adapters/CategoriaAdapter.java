/*
 * Shows a list of Categoria names and keeps one selected position, which is drawn highlighted with
 * yellow bold text, as is any item that has focus. A tap, or gaining focus, moves the selection
 * through setSelectedPos, and the item refreshes are posted to the main looper. A tap and the
 * center or enter key report the item to the click listener; gaining and losing focus are reported
 * to the optional focus listener. setCategorias swaps the list and then, on a posted task, moves
 * the selection back into range.
 */
package com.bravaren.uni.adapters;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.R;
import com.bravaren.uni.models.Categoria;

import java.util.List;

public class CategoriaAdapter extends RecyclerView.Adapter<CategoriaAdapter.ViewHolder> {

    private List<Categoria> categorias;
    private OnCategoriaClickListener clickListener;
    private OnCategoriaFocusListener focusListener;
    private int selectedPos = RecyclerView.NO_POSITION;
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface OnCategoriaClickListener {
        void onCategoriaClick(Categoria categoria, int position);
    }

    // --- Interface para eventos de foco ---
    public interface OnCategoriaFocusListener {
        void onCategoriaFocus(Categoria categoria, int position);
        void onCategoriaLostFocus(Categoria categoria, int position);
    }

    public CategoriaAdapter(List<Categoria> categorias, OnCategoriaClickListener listener) {
        this.categorias = categorias;
        this.clickListener = listener;
        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    public void setOnCategoriaFocusListener (OnCategoriaFocusListener listener) {
        this.focusListener = listener;
    }

    public void setCategorias (List<Categoria> categorias) {
        this.categorias = categorias;
        notifyDataSetChanged();

        // Runs after the current main-thread message. Example: selection 5 with a new list of 3
        // items resets to 0; an empty list clears the selection to NO_POSITION.
        handler.post(() -> {
            if (selectedPos != RecyclerView.NO_POSITION) {
                boolean posicaoValida = selectedPos < categorias.size() &&
                        getCategoriaAt(selectedPos) != null;

                if (!posicaoValida) {
                    if (!categorias.isEmpty()) {
                        setSelectedPos(0);
                    } else {
                        setSelectedPos(RecyclerView.NO_POSITION);
                    }
                }
            } else if (!categorias.isEmpty()) {
                setSelectedPos(0);
            }
        });
    }

    public void setSelectedPos (int pos) {

        // Reselecting the current position posts no refresh.
        if (selectedPos == pos) {
            return;
        }

        int antiga = selectedPos;
        selectedPos = pos;

        if (antiga != RecyclerView.NO_POSITION) {
            // The old position is captured in a local so the posted refresh still repaints the
            // item that lost selection.
            handler.post(() -> notifyItemChanged(antiga));
        }

        if (selectedPos != RecyclerView.NO_POSITION) {
            // The lambda reads the field when it runs, so it refreshes whatever is selected at
            // that moment.
            handler.post(() -> notifyItemChanged(selectedPos));
        }
    }

    public int getSelectedPos () {
        return selectedPos;
    }

    /**
     * Returns null when nothing is selected or the selection is past the end of the current list.
     */
    public String getSelectedCategoryId() {
        if (selectedPos != RecyclerView.NO_POSITION && selectedPos < categorias.size()) {
            return categorias.get(selectedPos).getId();
        }
        return null;
    }

    public Categoria getCategoriaAt(int position) {
        if (position >= 0 && position < categorias.size()) {
            return categorias.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categoria, parent, false);
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Categoria item = categorias.get(position);
        holder.tvNomeCategoria.setText(item.getNome());

        boolean isSelected = selectedPos == position;
        // Focus is read at bind time, so a focused item rebound after losing selection keeps the
        // highlight.
        boolean isFocused  = holder.itemView.isFocused();

        if (isSelected || isFocused) {
            holder.itemView.setBackgroundResource(R.drawable.bg_categoria_filme_selected);
            holder.tvNomeCategoria.setTextColor(0xFFFFFF00);
            holder.tvNomeCategoria.setTypeface(null, Typeface.BOLD);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_categoria_normal);
            holder.tvNomeCategoria.setTextColor(0xFFFFFFFF);
            holder.tvNomeCategoria.setTypeface(null, Typeface.NORMAL);
        }

        // Uses the position captured at bind time. The listener is called before the selection
        // moves, so getSelectedPos inside the callback still returns the previous value.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCategoriaClick(item, position);
            }
            setSelectedPos(position);
        });

        // Gaining focus selects the item. Losing focus repaints it here directly, because
        // setSelectedPos does nothing when the selection is unchanged, so no rebind would clear
        // the focus styling.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setSelectedPos(position);
                if (focusListener != null) {
                    focusListener.onCategoriaFocus(item, position);
                }
            } else {
                boolean stillSelected = selectedPos == position;
                holder.itemView.setBackgroundResource(
                        stillSelected ? R.drawable.bg_categoria_filme_selected : R.drawable.bg_categoria_normal
                );
                holder.tvNomeCategoria.setTextColor(stillSelected ? 0xFFFFFF00 : 0xFFFFFFFF);
                holder.tvNomeCategoria.setTypeface(null, stillSelected ? Typeface.BOLD : Typeface.NORMAL);
                if (focusListener != null) {
                    focusListener.onCategoriaLostFocus(item, position);
                }
            }
        });

        // Center or enter only reports the click and leaves the selection alone. Only the
        // ACTION_DOWN of those two keys is consumed; every other key or action returns false for
        // default handling.
        holder.itemView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (clickListener != null) {
                        clickListener.onCategoriaClick(item, position);
                    }
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return categorias != null ? categorias.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNomeCategoria;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNomeCategoria = itemView.findViewById(R.id.tvNomeCategoria);
        }
    }
}
