/*
 * Shows VodItem entries as grid cards with a title and a cover, and opens VodPlayerActivity when a
 * card is clicked. onBindViewHolder loads a downsized cover with Glide. It also attaches a click
 * handler that puts the item's stream id, name and icon URL into the Intent under the keys held in
 * extraKeys. Items are read by position from the list given to the constructor, which is kept by
 * reference.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravaren.uni.R;
import com.bravaren.uni.models.VodItem;

import java.util.List;

public class VodAdapter extends RecyclerView.Adapter<VodAdapter.VodViewHolder> {

    private Context context;
    private List<VodItem> lista;
    /**
     * Intent extra names filled by the static block: index 0 holds the key for the stream id, 1
     * for the name and 2 for the icon URL.
     */
    private static String[] extraKeys;

    public VodAdapter(Context context, List<VodItem> lista) {
        this.context = context;
        this.lista = lista;
    }

    @NonNull
    @Override
    public VodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filme_grid, parent, false);
        return new VodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VodViewHolder holder, int position) {
        final VodItem item = lista.get(position);

        holder.nome.setText(item.getNome());

        // override(200, 300) decodes the cover for a 200 by 300 target, and thumbnail(0.1f) first
        // shows a tenth-size version. DiskCacheStrategy.DATA stores only the downloaded original,
        // so the resize is redone from that cached data on each load.
        Glide.with(context)
                .load(item.getStreamIcon())
                .thumbnail(0.1f) // Ideal para listas (deixa carregar rápido)
                .override(200, 300) // Limita o tamanho da imagem carregada
                .diskCacheStrategy(DiskCacheStrategy.DATA) // Guarda em cache os dados originais da imagem
                .placeholder(R.drawable.ic_placeholder) // Imagem enquanto carrega
                .error(R.drawable.ic_placeholder)
                .into(holder.capa);

        // The lambda captures item from this bind, so the Intent carries the data of the card as
        // it was last bound.
        holder.itemView.setOnClickListener(v -> {

            Intent intent = new Intent(context, com.bravaren.uni.VodPlayerActivity.class);
            // Extra keys come from extraKeys by index; the player has to read the same keys, and
            // reordering the array changes which value goes under which key.
            intent.putExtra(extraKeys[0], item.getStreamId());
            intent.putExtra(extraKeys[1], item.getNome());
            intent.putExtra(extraKeys[2], item.getStreamIcon());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() { return lista.size(); }

    public static class VodViewHolder extends RecyclerView.ViewHolder {
        ImageView capa;
        TextView nome;

        public VodViewHolder(@NonNull View itemView) {
            super(itemView);
            capa = itemView.findViewById(R.id.img_capa_grid);
            nome = itemView.findViewById(R.id.tv_titulo_grid);
        }
    }

    static {

        // Three keys, matching indexes 0 to 2 used in the click handler; adding an extra means
        // adding a key here and reading it in the player.
        extraKeys = new String[]{"stream_id", "nome",
                "icone"};
    }
}
