/*
 * Shows a list of EPG events as RecyclerView rows, each with its start hour, title and
 * description. The text colours come from SharedPreferences on every bind, with fixed fallback
 * colours when a stored value cannot be parsed. Clicking a row passes its event to the listener
 * and then records it as the selected position. Focus changes swap the row background. setEventos
 * replaces the contents of the list that was passed to the constructor, so that list is changed in
 * place.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.R;
import com.bravaren.uni.models.EpgEvent;

import java.util.List;

public class EpgDetalhadoAdapter extends RecyclerView.Adapter<EpgDetalhadoAdapter.EpgViewHolder> {

    /**
     * Index 0 is the preferences file name and indices 1, 3 and 4 are the keys for the hour, title
     * and subtitle colours. Index 2 is the default for both the hour and the title, and index 5 is
     * the default for the subtitle.
     */
    private static String[] colorPrefStrings = new String[]{"cores_config", "epg_hora", "#FFFFFF", "epg_titulo", "epg_subtitulo", "#CCCCCC"};
    private final List<EpgEvent> epgList;
    private final OnEpgClickListener listener;
    /**
     * NO_POSITION means no row is selected yet.
     */
    private int selectedPos = RecyclerView.NO_POSITION;

    public interface OnEpgClickListener {
        void onEpgClick(EpgEvent evento);
    }

    public EpgDetalhadoAdapter(List<EpgEvent> epgList, OnEpgClickListener listener) {
        this.epgList = epgList;
        this.listener = listener;
    }

    /**
     * Notifies both the old and the new position so that each row rebinds; when pos equals the old
     * value, that one row is notified twice.
     */
    public void setSelectedPos(int pos) {
        int oldPos = selectedPos;
        selectedPos = pos;
        if (oldPos != RecyclerView.NO_POSITION) notifyItemChanged(oldPos);
        if (selectedPos != RecyclerView.NO_POSITION) notifyItemChanged(selectedPos);
    }

    /**
     * A null argument simply leaves the list empty, and notifyDataSetChanged rebinds every row.
     */
    public void setEventos(List<EpgEvent> novosEventos) {
        epgList.clear();
        if (novosEventos != null) {
            epgList.addAll(novosEventos);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EpgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epg_detalhado, parent, false);
        return new EpgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EpgViewHolder holder, int position) {
        EpgEvent item = epgList.get(position);
        Context context = holder.itemView.getContext();
        // Reading the colours on each bind means a changed setting shows up as soon as rows
        // rebind, without rebuilding the adapter.
        SharedPreferences prefs = context.getSharedPreferences(colorPrefStrings[0], Context.MODE_PRIVATE);
        String corHora = prefs.getString(colorPrefStrings[1], colorPrefStrings[2]);
        String corTitulo = prefs.getString(colorPrefStrings[3], colorPrefStrings[2]);
        String corSubtitulo = prefs.getString(colorPrefStrings[4], colorPrefStrings[5]);

        holder.hour.setText(item.getStartHour());
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getDesc() != null ? item.getDesc() : "");

        // Color.parseColor throws on strings it cannot read, such as "" or "azul", so the hour and
        // title fall back to white and the subtitle to gray.
        try { holder.hour.setTextColor(Color.parseColor(corHora)); } catch (Exception e) { holder.hour.setTextColor(Color.WHITE); }
        try { holder.title.setTextColor(Color.parseColor(corTitulo)); } catch (Exception e) { holder.title.setTextColor(Color.WHITE); }
        try { holder.subtitle.setTextColor(Color.parseColor(corSubtitulo)); } catch (Exception e) { holder.subtitle.setTextColor(Color.GRAY); }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onEpgClick(item);
            // Uses the position captured when the row was bound, not one looked up at click time.
            setSelectedPos(position);
        });

        // On focus, for example under D-pad navigation, the row gets the selected background, and
        // it returns to the normal item background when focus leaves.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                v.setBackgroundResource(R.drawable.bg_categoria_filme_selected);
            } else {
                v.setBackgroundResource(R.drawable.bg_epg_item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return epgList != null ? epgList.size() : 0;
    }

    public static class EpgViewHolder extends RecyclerView.ViewHolder {
        TextView hour, title, subtitle;
        public EpgViewHolder(@NonNull View itemView) {
            super(itemView);
            hour = itemView.findViewById(R.id.epgHour);
            title = itemView.findViewById(R.id.epgTitle);
            subtitle = itemView.findViewById(R.id.epgSubtitle);

            // Making the row focusable in touch mode as well lets it take focus and so trigger the
            // background swap above.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
        }
    }
}
