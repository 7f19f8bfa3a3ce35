/*
 * Lists a series' seasons, each with a title and its own horizontal RecyclerView of episodes
 * backed by an EpisodeAdapter. Every bind stamps the season number onto that season's Episode
 * objects before handing the list, together with the series id and Context, to the nested adapter.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.R;
import com.bravaren.uni.models.Episode;
import com.bravaren.uni.models.Season;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {

    private Context context;
    private String seriesId;
    private List<Season> seasonList;

    public SeasonAdapter(Context context, String seriesId, List<Season> seasonList) {
        this.context = context;
        this.seriesId = seriesId;
        this.seasonList = seasonList;
    }

    @NonNull
    @Override
    public SeasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_season, parent, false);
        return new SeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonViewHolder holder, int position) {
        // Expects seasonList and each season's episode list to be non-null, since both are read
        // without checks.
        Season season = seasonList.get(position);
        holder.seasonTitle.setText(season.getName());

        // Distribuir o seasonNum para todos os episódios
        for (Episode ep : season.getEpisodios()) {
            // This writes into the Episode objects themselves, so the number stays set after
            // binding and is in place before EpisodeAdapter reads the list.
            ep.setSeasonNum(season.getSeasonNum());
        }

        // A new adapter and layout manager are built on every bind, so a recycled holder shows the
        // newly bound season's episodes instead of the previous ones.
        EpisodeAdapter episodeAdapter = new EpisodeAdapter(context, seriesId, season.getEpisodios());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerViewEpisodes.setLayoutManager(layoutManager);
        holder.recyclerViewEpisodes.setAdapter(episodeAdapter);
    }

    @Override
    public int getItemCount() {
        return seasonList.size();
    }

    public static class SeasonViewHolder extends RecyclerView.ViewHolder {
        TextView seasonTitle;
        RecyclerView recyclerViewEpisodes;

        public SeasonViewHolder(@NonNull View itemView) {
            super(itemView);
            seasonTitle = itemView.findViewById(R.id.textViewSeasonTitle);
            recyclerViewEpisodes = itemView.findViewById(R.id.recyclerViewEpisodes);
        }
    }
}
