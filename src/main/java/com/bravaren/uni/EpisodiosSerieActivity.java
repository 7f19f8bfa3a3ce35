/*
 * Shows a series' seasons in a vertical list. onCreate reads the Serie and two return ids from the
 * launching intent, attaches a SeasonAdapter bound to seasonList, then starts a background fetch
 * of the series info. The response is posted back to the UI thread, where parseAndDisplayEpisodes
 * refills seasonList in place and notifies the adapter, so the adapter and the parser must keep
 * sharing one list object. On back navigation the two ids received at launch are returned as the
 * activity result.
 */
package com.bravaren.uni;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.bravaren.uni.adapters.SeasonAdapter;
import com.bravaren.uni.models.Season;
import com.bravaren.uni.models.Serie;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpisodiosSerieActivity extends AppCompatActivity {
    /**
     * Every message, key and URL fragment in the class is read from this array by index, so
     * reordering or inserting entries changes what each lookupStrings[n] reference means.
     */
    private static String[] lookupStrings = {
    "serie_retorno_id", "categoria_serie_retorno_id", "/player_api.php?username=", "prefs", "usuario",
    "&password=", "senha", "&action=get_series_info&series_id=", "EpisodiosSerieActivity",
    "episodes", "Temporada", "Chave de temporada inválida (não numérica):",
    "Nenhuma temporada e episódio encontrados para esta série.",
    "Estrutura JSON inválida: 'episodes' não encontrado.",
    "JSON missing 'episodes' key or it's not an object:",
    "Erro ao fazer parse do JSON principal de séries:",
    "Erro ao processar dados da série.",
    "Erro ao carregar episódios da série.",
    "GET", "extra_serie",
    "onCreate: Extras originais recebidos - Categoria Retorno ID:", ", Série Retorno ID:",
    "URL de background nula ou vazia. Usando cor padrão.",
    "Série inválida.",
    "onResume: Notificando SeasonAdapter para atualizar dados."
};
    /**
     * Indices 0 and 1 are both the public extra names for callers and the keys read in onCreate
     * and written back in onBackPressed.
     */
    public static String EXTRA_SERIE_RETORNO_ID = lookupStrings[0];
    public static String EXTRA_CATEGORIA_SERIE_RETORNO_ID = lookupStrings[1];
    private Serie currentSerie;
    /**
     * Both ids stay null if the caller omits those extras, and are then returned as null.
     */
    private String categoriaRetornoIdOriginal = null;
    private String serieRetornoIdOriginal = null;

    private RecyclerView recyclerViewSeasons;
    private SeasonAdapter seasonAdapter;
    /**
     * Assigned once in onCreate; the adapter keeps this same reference, so updates must mutate the
     * list rather than replace it.
     */
    private List<Season> seasonList;

    private ImageView backgroundImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episodios_serie);

        seasonList = new ArrayList<>();

        recyclerViewSeasons = findViewById(R.id.recyclerViewSeasons);
        recyclerViewSeasons.setLayoutManager(new LinearLayoutManager(this));
        

        backgroundImage = findViewById(R.id.backgroundImage);

        Intent intent = getIntent();
        final String TAG = lookupStrings[8];

        if (intent != null) {
            // A missing extra leaves currentSerie null, which the check below turns into a toast
            // and finish().
            currentSerie = (Serie) intent.getSerializableExtra(lookupStrings[19]);
            categoriaRetornoIdOriginal = intent.getStringExtra(lookupStrings[1]);
            serieRetornoIdOriginal = intent.getStringExtra(lookupStrings[0]);
            Log.d(TAG, lookupStrings[20] + categoriaRetornoIdOriginal + lookupStrings[21] + serieRetornoIdOriginal);
        }



        // Disk and memory caching are both off, so Glide downloads the image again each time this
        // runs.
        if (BaseConfig.backgroundImageUrl != null && !BaseConfig.backgroundImageUrl.isEmpty()) {
            Glide.with(this)
                 .load(BaseConfig.backgroundImageUrl) 
                 .diskCacheStrategy(DiskCacheStrategy.NONE) 
                 .skipMemoryCache(true) 
                 .centerCrop()
                 .into(backgroundImage);
        } else {
            Log.w(TAG, lookupStrings[22]);
            backgroundImage.setBackgroundColor(getResources().getColor(R.color.background_dark));
        }

        if (currentSerie != null) {
           // The adapter exists only when a series was received, so it is still null if the
           // activity finishes early.
           seasonAdapter = new SeasonAdapter(this, currentSerie.getId(), seasonList);
            recyclerViewSeasons.setAdapter(seasonAdapter);

            carregarSerieDoServidor(currentSerie.getId());
        } else {
            Toast.makeText(this, lookupStrings[23], Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards the path where onCreate finished without a series and no adapter was created.
        if (seasonAdapter != null) {
            Log.d(lookupStrings[8], lookupStrings[24]);
            seasonAdapter.notifyDataSetChanged();
        }
    }

    private void carregarSerieDoServidor(String serieId) {
        // Username and password come from the "prefs" file and are URL-encoded; missing values
        // become empty strings, and serieId is appended as is.
        String apiUrl = BaseConfig.apiBaseUrl + lookupStrings[2] + Uri.encode(getSharedPreferences(lookupStrings[3], MODE_PRIVATE).getString(lookupStrings[4], "")) +
                lookupStrings[5] + Uri.encode(getSharedPreferences(lookupStrings[3], MODE_PRIVATE).getString(lookupStrings[6], "")) +
                lookupStrings[7] + serieId;

        // Network I/O is kept off the main thread, and both the result and the error path return
        // through runOnUiThread because views and Toast must be touched there.
        new Thread(() -> {
            try {
                URL url = new URL(apiUrl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // Waits up to 10 s to connect and 15 s for data before throwing.
                con.setConnectTimeout(10000);
                con.setReadTimeout(15000);
                con.setRequestMethod(lookupStrings[18]);

                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                in.close();
                String json = response.toString();

                runOnUiThread(() -> parseAndDisplayEpisodes(json));

            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    Toast.makeText(this, lookupStrings[17], Toast.LENGTH_SHORT).show();
                    finish();
                });
            }
        }).start();
    }

    private void parseAndDisplayEpisodes(String json) {
        final String TAG = lookupStrings[8];
        Gson gson = new Gson();
        try {
            JSONObject seriesDetailsRoot = new JSONObject(json);
            // optJSONObject yields null when "episodes" is absent or not an object, which leads to
            // the else branch.
            JSONObject episodesContainerJson = seriesDetailsRoot.optJSONObject(lookupStrings[9]);

            if (episodesContainerJson != null) {
                // Clearing first keeps a repeated call from duplicating seasons.
                seasonList.clear();
                Iterator<String> keys = episodesContainerJson.keys();

                while (keys.hasNext()) {
                    String seasonNumKey = keys.next();
                    try {
                        // Keys that are not integers are logged and skipped: keys "2", "1", "x"
                        // give seasons 2 and 1 only.
                        int seasonNumber = Integer.parseInt(seasonNumKey);

                        // A season whose value is not an array throws JSONException, which the
                        // outer catch handles, ending the loop there.
                        JSONArray episodesArrayJson = episodesContainerJson.getJSONArray(seasonNumKey);

                        // Gson maps each array element to an Episode by field name.
                        List<com.bravaren.uni.models.Episode> episodes = gson.fromJson(
                                episodesArrayJson.toString(),
                                new com.google.gson.reflect.TypeToken<List<com.bravaren.uni.models.Episode>>(){}.getType()
                        );

                        Season season = new Season(
                                seasonNumber,
                                lookupStrings[10] + seasonNumber,
                                episodes
                        );
                        seasonList.add(season);

                    } catch (NumberFormatException e) {
                        Log.e(TAG, lookupStrings[11] + seasonNumKey);
                    }
                }

               // JSONObject key order is not guaranteed; numeric sorting puts keys "10" and "2" as
               // 2 then 10, unlike a string sort.
               Collections.sort(seasonList, Comparator.comparingInt(Season::getSeasonNum)); // Ordena as temporadas pelo número


                if (!seasonList.isEmpty()) {
                    seasonAdapter.notifyDataSetChanged();
                } else {
                    // The list stays empty and the adapter is not notified, so the screen shows no
                    // rows.
                    Toast.makeText(this, lookupStrings[12], Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, lookupStrings[13], Toast.LENGTH_LONG).show();
                Log.e(TAG, lookupStrings[14] + json);
            }

        } catch (JSONException e) {
            Log.e(TAG, lookupStrings[15] + e.getMessage());
            e.printStackTrace();
            Toast.makeText(this, lookupStrings[16], Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // Hands the caller back the same ids it sent, letting it restore its category and series
        // position.
        returnIntent.putExtra(lookupStrings[1], categoriaRetornoIdOriginal);
        returnIntent.putExtra(lookupStrings[0], serieRetornoIdOriginal);
        setResult(RESULT_OK, returnIntent);
        super.onBackPressed();
    }
}
