/*
 * Lists the episodes of one series and shows a watched marker for each episode ID found in that
 * series' set stored in SharedPreferences. Clicking an episode builds a stream URL from the stored
 * credentials and the episode ID, then starts VodPlayerActivity with the URL and episode details.
 * After that it records the episode as watched in three places: preferences, the row's marker and
 * the in-memory set. updateWatchedEpisodes reloads that set from preferences and rebinds every
 * row, so changes written elsewhere become visible.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.BaseConfig;
import com.bravaren.uni.R;
import com.bravaren.uni.VodPlayerActivity;
import com.bravaren.uni.models.Episode;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    /**
     * An indexed table of URL pieces, preference keys, the log tag, log and toast text, and intent
     * extra keys. Code refers to each entry by its index, so reordering the entries breaks every
     * lookup.
     */
    private static String[] adapterStrings = new String[]{"/series/", "prefs", "usuario", "YOUR_USERNAME", "senha", "YOUR_PASSWORD", "watched_episodes_", "Credenciais:", "/", "EpisodeAdapter", "Episódios assistidos carregados:", "Conteúdo:", "Episódio", "marcado como assistido.", "ID nulo ao marcar como assistido.", "/", ".", "URL Construída:", "Erro ao construir URL:", "Erro ao construir URL do episódio.", "Credenciais ou ID do episódio ausentes.", "video_url", "Série -", "video_title", "series_id", "season_num", "episode_num", "URL de reprodução não disponível.", ":", "E", "Atualizado episódios assistidos. Novo tamanho:"};
    /**
     * Built once, when the class loads, from BaseConfig.apiBaseUrl followed by "/series/".
     */
    private static final String STREAM_BASE_URL = BaseConfig.apiBaseUrl + adapterStrings[0];

    private Context context;
    private List<Episode> episodeList;
    private String username;
    private String password;
    private String seriesId;
    /**
     * An in-memory copy of the stored set under "watched_episodes_" plus seriesId, checked on
     * every bind.
     */
    private Set<String> watchedEpisodeIds;

    public EpisodeAdapter(Context context, String seriesId, List<Episode> episodeList) {
        this.context = context;
        this.seriesId = seriesId;
        this.episodeList = episodeList;

        // The credentials are read only once, here; when a key is absent, getString returns the
        // placeholder at index 3 or 5 instead of null.
        SharedPreferences prefs = context.getSharedPreferences(adapterStrings[1], Context.MODE_PRIVATE);
        this.username = prefs.getString(adapterStrings[2], adapterStrings[3]);
        this.password = prefs.getString(adapterStrings[4], adapterStrings[5]);

        // Copy, since the set returned by SharedPreferences must not be modified
        this.watchedEpisodeIds = new HashSet<>(prefs.getStringSet(adapterStrings[6] + seriesId, new HashSet<>()));

        Log.d(adapterStrings[9], adapterStrings[7] + username);
        Log.d(adapterStrings[9], adapterStrings[10] + watchedEpisodeIds.size());
        Log.d(adapterStrings[9], adapterStrings[11] + Arrays.toString(watchedEpisodeIds.toArray()));
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_episode, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        Episode episode = episodeList.get(position);

        holder.episodeTitle.setText(adapterStrings[12] + episode.getEpisodeNum() + adapterStrings[28] + episode.getTitle());
        holder.episodeNumber.setText(adapterStrings[29] + episode.getEpisodeNum());

        // A match hides or shows the marker, and a recycled row is always reset, so it never keeps
        // the previous episode's state.
        boolean isWatched = watchedEpisodeIds.contains(episode.getId());
        holder.imageViewWatchedIndicator.setVisibility(isWatched ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            String videoUrl = null;
            // The URL needs a username, a password and a non-empty episode ID; otherwise a toast
            // is shown, videoUrl stays null, and the "not available" toast below follows as well.
            if (username != null && password != null && episode.getId() != null && !episode.getId().isEmpty()) {
                try {
                    String encodedUsername = URLEncoder.encode(username, StandardCharsets.UTF_8.toString());
                    String encodedPassword = URLEncoder.encode(password, StandardCharsets.UTF_8.toString());
                    String encodedEpisodeId = URLEncoder.encode(episode.getId(), StandardCharsets.UTF_8.toString());

                    // Each part is UTF-8 URL-encoded, so a username "a b", a password "pw", ID
                    // "42" and extension "mkv" give STREAM_BASE_URL + "a+b/pw/42.mkv".
                    videoUrl = STREAM_BASE_URL + encodedUsername + adapterStrings[15] + encodedPassword + adapterStrings[15] + encodedEpisodeId + adapterStrings[16] + episode.getContainerExtension();
                    // Mask the password before logging the URL
                    String loggedUrl = encodedPassword.isEmpty() ? videoUrl : videoUrl.replace(encodedPassword, "***");
                    Log.d(adapterStrings[9], adapterStrings[17] + loggedUrl);

                } catch (Exception e) {
                    // An encoding failure also leaves videoUrl null, so the player is not started.
                    Log.e(adapterStrings[9], adapterStrings[18] + e.getMessage());
                    Toast.makeText(context, adapterStrings[19], Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, adapterStrings[20], Toast.LENGTH_SHORT).show();
            }

            if (videoUrl != null && !videoUrl.isEmpty()) {
                Intent intent = new Intent(context, VodPlayerActivity.class);
                intent.putExtra(adapterStrings[21], videoUrl);
                // The title extra is "Série -" joined directly to the episode title; the series ID
                // and the season and episode numbers are passed so the player knows which episode
                // it is playing.
                intent.putExtra(adapterStrings[23], adapterStrings[22] + episode.getTitle());
                intent.putExtra(adapterStrings[24], seriesId);
                intent.putExtra(adapterStrings[25], episode.getSeasonNum());
                intent.putExtra(adapterStrings[26], episode.getEpisodeNum());
                context.startActivity(intent);
                // Persisting the episode and also updating this row and the in-memory set keeps
                // the marker right without a full rebind.
                marcarEpisodioComoAssistido(episode.getId());
                holder.imageViewWatchedIndicator.setVisibility(View.VISIBLE);
                watchedEpisodeIds.add(episode.getId());
            } else {
                Toast.makeText(context, adapterStrings[27], Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return episodeList.size();
    }

    /**
     * Re-reads the stored set rather than using watchedEpisodeIds and writes back a new copy. It
     * writes only when the ID is new, and apply() saves in the background. A null episode or
     * series ID is logged and nothing is written.
     */
    private void marcarEpisodioComoAssistido(String episodeId) {
        if (episodeId == null || seriesId == null) {
            Log.e(adapterStrings[9], adapterStrings[14]);
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(adapterStrings[1], Context.MODE_PRIVATE);
        Set<String> currentWatched = new HashSet<>(prefs.getStringSet(adapterStrings[6] + seriesId, new HashSet<>()));

        if (!currentWatched.contains(episodeId)) {
            currentWatched.add(episodeId);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet(adapterStrings[6] + seriesId, currentWatched);
            editor.apply();
            Log.d(adapterStrings[9], adapterStrings[12] + episodeId + adapterStrings[13]);
        }
    }

    /**
     * Replaces the in-memory set with a fresh copy from preferences and rebinds all rows so the
     * markers match what is stored.
     */
    public void updateWatchedEpisodes() {
        SharedPreferences prefs = context.getSharedPreferences(adapterStrings[1], Context.MODE_PRIVATE);
        this.watchedEpisodeIds = new HashSet<>(prefs.getStringSet(adapterStrings[6] + seriesId, new HashSet<>()));
        Log.d(adapterStrings[9], adapterStrings[30] + watchedEpisodeIds.size());
        notifyDataSetChanged();
    }

    /**
     * Holds the title, the "E"-prefixed episode number and the watched marker for one row.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        TextView episodeTitle;
        TextView episodeNumber;
        ImageView imageViewWatchedIndicator;

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            episodeTitle = itemView.findViewById(R.id.textViewEpisodeTitle);
            episodeNumber = itemView.findViewById(R.id.textViewEpisodeNumber);
            imageViewWatchedIndicator = itemView.findViewById(R.id.imageViewWatchedIndicator);
        }
    }
}
