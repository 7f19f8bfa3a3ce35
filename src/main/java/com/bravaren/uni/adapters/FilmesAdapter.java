/*
 * Shows a grid of Filme entries in a RecyclerView, each cell with a title and a cover image loaded
 * through Glide. The caller supplies the list and an OnFilmeClick callback, and setFilmes swaps
 * the whole list and redraws every cell. Each bind attaches a focus listener that draws a rounded
 * border in the configured highlight colour, and a click listener that reports the bound Filme.
 * The Context used for images and sizes is captured in onCreateViewHolder, so it is set before any
 * bind runs.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravaren.uni.BaseConfig;
import com.bravaren.uni.R;
import com.bravaren.uni.models.Filme;

import java.util.List;

public class FilmesAdapter extends RecyclerView.Adapter<FilmesAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so nothing is bound.
     */
    private List<Filme> filmes;
    private OnFilmeClick listener;
    private Context context;

    public FilmesAdapter(List<Filme> filmes, OnFilmeClick listener) {
        this.filmes = filmes;
        this.listener = listener;
    }

    public void setFilmes(List<Filme> filmes) {
        this.filmes = filmes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because the constructor receives no Context; a holder is always created
        // before it is bound, so onBindViewHolder and the focus lambda can rely on this field.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_filme_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Filme filme = filmes.get(position);
        holder.tvTituloFilme.setText(filme.getNome());

        String capaUrl = filme.getCapaUrl();
        if (!TextUtils.isEmpty(capaUrl)) {
            // A thumbnail at 10% size is shown first and the full image is decoded at 200x300
            // pixels; DATA keeps only the downloaded bytes in the disk cache, so the resize runs
            // again on each load.
            Glide.with(context)
                    .load(capaUrl)
                    .thumbnail(0.1f)
                    .override(200, 300)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.placeholder_filme_grid)
                    .error(R.drawable.error_filme_grid)
                    .into(holder.imgCapaFilme);
        } else {
            // Se não houver URL, define o placeholder manualmente
            holder.imgCapaFilme.setImageResource(R.drawable.placeholder_filme_grid);
        }

        // Aplica o efeito de borda e foco
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Both listeners are replaced on every bind, so a recycled holder never keeps the
            // previous item's behaviour.
            if (hasFocus) {
                int borderColor;
                try {
                    // Any exception from parsing the configured colour string falls back to red.
                    borderColor = Color.parseColor(BaseConfig.dynamicHighlightColor);
                } catch (Exception e) {
                    borderColor = Color.RED;
                }
                GradientDrawable borderDrawable = new GradientDrawable();
                borderDrawable.setShape(GradientDrawable.RECTANGLE);
                // Sizes are dp converted to pixels: at density 2.0 the radius is 20px and the
                // stroke 6px; at 1.5 the stroke is 4.5, truncated to 4px by the cast.
                borderDrawable.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
                borderDrawable.setColor(Color.TRANSPARENT);
                borderDrawable.setStroke(
                        (int) (3 * context.getResources().getDisplayMetrics().density),
                        borderColor
                );

                // View.setForeground exists from API 23; on older releases the border replaces the
                // background, and losing focus clears that background rather than restoring an
                // earlier one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    v.setForeground(borderDrawable);
                } else {
                    v.setBackground(borderDrawable);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    v.setForeground(null);
                } else {
                    v.setBackground(null);
                }
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The lambda captured the Filme of this bind, so the callback receives the item
                // that was bound to the cell.
                listener.onClick(filme);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filmes != null ? filmes.size() : 0;
    }

    public interface OnFilmeClick {
        void onClick(Filme filme);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCapaFilme;
        TextView tvTituloFilme;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCapaFilme = itemView.findViewById(R.id.img_capa_grid);
            tvTituloFilme = itemView.findViewById(R.id.tv_titulo_grid);

            // The title is kept out of focus and clicks so both land on itemView, where the border
            // and click listener are attached; the check allows a layout without that view.
            if (tvTituloFilme != null) {
                tvTituloFilme.setClickable(false);
                tvTituloFilme.setFocusable(false);
            }
        }
    }
}
