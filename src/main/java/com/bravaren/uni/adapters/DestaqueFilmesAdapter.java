/*
 * Shows featured films as cover images with titles, loading each cover through Glide with a
 * placeholder while loading and an error image on failure. A click passes the film bound to that
 * row to the listener.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravaren.uni.R;
import com.bravaren.uni.models.Filme;

import java.util.List;

public class DestaqueFilmesAdapter extends RecyclerView.Adapter<DestaqueFilmesAdapter.ViewHolder> {

    private Context context;
    private List<Filme> filmes;
    private OnFilmeDestaqueClick listener;

    public interface OnFilmeDestaqueClick {
        void onClick(Filme filme);
    }

    public DestaqueFilmesAdapter(List<Filme> filmes, OnFilmeDestaqueClick listener) {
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
        // The context is stored here for Glide in onBindViewHolder; RecyclerView always creates a
        // holder before binding it, so it is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_filme_destaque, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Filme filme = filmes.get(position);
        holder.tvTituloFilme.setText(filme.getNome());
        
        Glide.with(context)
                .load(filme.getCapaUrl())
                .placeholder(R.drawable.placeholder_filme_destaque)
                .error(R.drawable.error_filme_destaque)
                .into(holder.imgCapaFilme);

        // The lambda keeps the film from this bind; when the holder is rebound for another row, a
        // new listener replaces it.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(filme);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives and filled
        // later with setFilmes.
        return filmes != null ? filmes.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCapaFilme;
        TextView tvTituloFilme;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCapaFilme = itemView.findViewById(R.id.img_capa_destaque);
            tvTituloFilme = itemView.findViewById(R.id.tv_titulo_destaque);
        }
    }
}
