/*
 * RecyclerView row holder that finds the icon and name views once from the row layout, then fills
 * them from a Canal each time bind is called.
 */
package com.bravaren.uni;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravaren.uni.models.Canal;

public class CanalViewHolder extends RecyclerView.ViewHolder {

    ImageView imgCanal;
    TextView txtNomeCanal;

    /**
     * The views are looked up once here, so a missing R.id in the row layout leaves that field
     * null and makes bind throw.
     */
    public CanalViewHolder(View itemView) {
        super(itemView);
        imgCanal = itemView.findViewById(R.id.imgCanal);
        txtNomeCanal = itemView.findViewById(R.id.txtNomeCanal);
    }

    public void bind(Canal canal) {
        txtNomeCanal.setText(canal.getNome());
        // Glide shows ic_launcher_foreground while the icon URL or model loads, then sets the
        // result into imgCanal.
        Glide.with(itemView.getContext())
                .load(canal.getIcone())
                .placeholder(R.drawable.ic_launcher_foreground)
                .into(imgCanal);
    }
}
