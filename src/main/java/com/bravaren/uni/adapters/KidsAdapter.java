/*
 * Lists KidItem entries with a title and thumbnail, and opens DetalhesFilmeActivity when one is
 * tapped. The Context passed to the constructor is used for inflation, for Glide loads and to
 * start the activity. A tap converts the KidItem into a Filme carrying its name, image URL and
 * stream URL, so the detail screen receives the same type it gets for films.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.bravaren.uni.DetalhesFilmeActivity;
import com.bravaren.uni.R;
import com.bravaren.uni.models.Filme;
import com.bravaren.uni.models.KidItem;

import java.util.List;

public class KidsAdapter extends RecyclerView.Adapter<KidsAdapter.KidViewHolder> {

    /**
     * May be null; getItemCount then returns zero.
     */
    private List<KidItem> kidList;
    private Context context;

    public KidsAdapter(List<KidItem> kidList, Context context) {
        this.kidList = kidList;
        this.context = context;
    }

    @NonNull
    @Override
    public KidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kid, parent, false);
        return new KidViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KidViewHolder holder, int position) {
        KidItem item = kidList.get(position);
        holder.textTitle.setText(item.getName());

        String imageUrl = item.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            // A thumbnail at 10% size loads first and the full image is decoded at 200x300 pixels;
            // with DATA only the downloaded bytes go to the disk cache. The same placeholder
            // covers both loading and failure.
            Glide.with(context)
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .override(200, 300) // limita versão em memória
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(holder.imageThumb);
        } else {
            // Setting the placeholder here also replaces any image left in a recycled holder.
            holder.imageThumb.setImageResource(R.drawable.ic_placeholder);
        }

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, DetalhesFilmeActivity.class);
            // Only name, image URL and stream URL come from the item; the other four constructor
            // arguments are passed as empty strings.
            Filme filmeConvertido = new Filme(
                    "",
                    item.getName(),
                    item.getImageUrl(),
                    "",
                    "",
                    "",
                    item.getStreamUrl()
            );
            // EXTRA_FILME is the key "extra_filme", and the receiving screen must
            // read the same key. Filme has to stay Parcelable or Serializable for this putExtra to
            // compile.
            intent.putExtra(DetalhesFilmeActivity.EXTRA_FILME, filmeConvertido);
            // The activity is started with the Context given at construction, not the parent
            // view's context.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return kidList != null ? kidList.size() : 0;
    }

    public static class KidViewHolder extends RecyclerView.ViewHolder {
        ImageView imageThumb;
        TextView textTitle;

        public KidViewHolder(@NonNull View itemView) {
            super(itemView);
            imageThumb = itemView.findViewById(R.id.kidImage);
            textTitle = itemView.findViewById(R.id.kidTitle);
        }
    }
}
