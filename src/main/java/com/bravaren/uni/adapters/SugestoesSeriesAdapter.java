/*
 * Shows a row of series cover images built from a list of Serie objects and passes the clicked
 * Serie to the listener given at construction. It uses the same item_sugestao layout and the same
 * film placeholder and error drawables as the film suggestions. SugestaoViewHolder.bind loads the
 * cover with Glide and sets that row's click handler.
 */
package com.bravaren.uni.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravaren.uni.R;
import com.bravaren.uni.models.Serie;

import java.util.List;

public class SugestoesSeriesAdapter extends RecyclerView.Adapter<SugestoesSeriesAdapter.SugestaoViewHolder> {

    /**
     * Held by reference and never replaced by this adapter, so the caller must notify the adapter
     * after changing the list.
     */
    private List<Serie> listaDeSeries;

    public interface OnSerieClickListener {
        void onSerieClick(Serie serie);
    }

    private final OnSerieClickListener listener;

    /**
     * The click handler calls the listener without a null check, so a non-null listener is
     * required.
     */
    public SugestoesSeriesAdapter(List<Serie> listaDeSeries, OnSerieClickListener listener) {
        this.listaDeSeries = listaDeSeries;
        this.listener = listener; // Guarde o listener
    }

    @NonNull
    @Override
    public SugestaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sugestao, parent, false);
        return new SugestaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SugestaoViewHolder holder, int position) {
        Serie serie = listaDeSeries.get(position);
        // Passe o listener para o ViewHolder
        holder.bind(serie, listener);
    }

    @Override
    public int getItemCount() {
        return listaDeSeries.size();
    }

    static class SugestaoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgSugestao;

        public SugestaoViewHolder(@NonNull View itemView) {
            super(itemView);
            imgSugestao = itemView.findViewById(R.id.img_sugestao);
        }

        /**
         * Each bind replaces both the image request and the click handler, so a recycled holder
         * reports the series it currently shows. Glide shows the placeholder while loading and the
         * error drawable when loading fails.
         */
        public void bind(final Serie serie, final OnSerieClickListener listener) {
            Glide.with(itemView.getContext())
                    .load(serie.getCapaUrl())
                    .placeholder(R.drawable.placeholder_filme_detalhe)
                    .error(R.drawable.error_filme_detalhe)
                    .into(imgSugestao);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final serie captured here is the one from the most recent bind of this
                    // holder.
                    listener.onSerieClick(serie);
                }
            });
        }
    }
}
