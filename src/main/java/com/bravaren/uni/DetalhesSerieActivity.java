/*
 * Shows the details of one series received in the launching intent. The cover is drawn twice with
 * Glide, once sharp and once blurred and darkened as a backdrop. A background request to
 * player_api with action get_series_info fills the synopsis, director, cast, genre and year. The
 * raw response is stored in SharedPreferences and forwarded to EpisodiosSerieActivity. Favorites
 * are toggled in a shared string set, and up to five random suggestions are drawn from
 * ConteudoCache. A category ID and a series ID travel through every navigation, to the episodes
 * screen and back to HomeActivity, so the caller can restore its position.
 */
package com.bravaren.uni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravaren.uni.adapters.SugestoesSeriesAdapter;
import com.bravaren.uni.models.Serie;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one series: it keeps navigation IDs, a lazily loaded details JSON and the favorite
 * state in sync with the shared "prefs" file.
 */
public class DetalhesSerieActivity extends AppCompatActivity {

    /**
     * These keys are read from this activity's own intent and written into intents for
     * EpisodiosSerieActivity, HomeActivity and new instances of this screen, so both sides depend
     * on the same strings.
     */
    public static String EXTRA_SERIE = "extra_serie";
    public static String EXTRA_CATEGORIA_SERIE_RETORNO_ID = "categoria_serie_retorno_id";
    public static String EXTRA_SERIE_FULL_JSON = "extra_serie_full_json";
    public static String EXTRA_SERIE_RETORNO_ID = "serie_retorno_id";
    /**
     * Matched in onActivityResult so that only the episodes screen's result updates the return
     * IDs.
     */
    private static final int REQUEST_CODE_EPISODES = 1;

    /**
     * Built once when the class loads, from BaseConfig.apiBaseUrl.
     */
    private static final String API_BASE_URL = BaseConfig.apiBaseUrl + "/player_api.php";

    private ImageView imgCapaSerie, imgFundoBlur;
    private TextView txtTituloSerie, txtSinopseSerie, txtDiretorSerie, txtAtoresSerie, txtGeneroAnoSerie;
    private Button btnVerEpisodios, btnFavoritoSerie;
    private ProgressBar progressBarDetalhesSerie;

    private RecyclerView recyclerSugestoes;
    private SugestoesSeriesAdapter sugestoesSeriesAdapter;
    /**
     * The adapter is given this same list instance; carregarSugestoes refills it in place and
     * notifies, so the reference must not be replaced.
     */
    private List<Serie> listaDeSugestoes = new ArrayList<>();
    private TextView txtTituloSugestoes;

    private SharedPreferences prefs;
    /**
     * Read once in onCreate, defaulting to an empty string, and sent URL-encoded as query
     * parameters.
     */
    private String usuario, senha;

    private Serie serie;
    /**
     * Navigation state handed back to HomeActivity on back press; onActivityResult overwrites both
     * values when the episodes screen returns OK.
     */
    private String categoriaRetornoId = null;
    private String serieRetornoId = null;
    /**
     * Stays null until the details request succeeds; only a non-null value is forwarded to the
     * episodes screen.
     */
    private String fullSeriesInfoJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhes_serie);

        // The same "prefs" file holds the credentials, the favorite_series_ids set and one
        // full_series_json_<id> entry per loaded series.
        prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        usuario = prefs.getString("usuario", "");
        senha = prefs.getString("senha", "");

        imgCapaSerie = findViewById(R.id.img_capa_serie);
        imgFundoBlur = findViewById(R.id.img_fundo_blur);
        txtTituloSerie = findViewById(R.id.txt_titulo_serie);
        txtSinopseSerie = findViewById(R.id.txt_sinopse_serie);
        txtDiretorSerie = findViewById(R.id.txt_diretor_serie);
        txtAtoresSerie = findViewById(R.id.txt_atores_serie);
        txtGeneroAnoSerie = findViewById(R.id.txt_genero_ano_serie);
        btnVerEpisodios = findViewById(R.id.btn_ver_episodios);
        btnFavoritoSerie = findViewById(R.id.btn_favorito_serie);
        progressBarDetalhesSerie = findViewById(R.id.progressBarDetalhesSerie);

        recyclerSugestoes = findViewById(R.id.recycler_sugestoes_series);
        txtTituloSugestoes = findViewById(R.id.txt_titulo_sugestoes);

        Intent intent = getIntent();
        // A missing extra or a null Serie shows a toast and calls finish(), which does not return
        // early, so the listeners below are still registered.
        if (intent != null && intent.hasExtra(EXTRA_SERIE)) {
            serie = (Serie) intent.getSerializableExtra(EXTRA_SERIE);
            categoriaRetornoId = intent.getStringExtra(EXTRA_CATEGORIA_SERIE_RETORNO_ID);
            serieRetornoId = intent.getStringExtra(EXTRA_SERIE_RETORNO_ID);

            if (serie != null) {
                // Garante que o serieRetornoId seja o da série atual
                serieRetornoId = serie.getId();

                txtTituloSerie.setText(serie.getNome());
                Glide.with(this)
                        .load(serie.getCapaUrl())
                        .placeholder(R.drawable.placeholder_filme_detalhe)
                        .error(R.drawable.error_filme_detalhe)
                        .into(imgCapaSerie);

                // Blur with radius 25 on an image downsampled by 4, then a black overlay with
                // alpha 128 of 255 (about 50%), so the backdrop stays darker than the foreground
                // text.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new BlurTransformation(25, 4), new ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
                Glide.with(this)
                        .load(serie.getCapaUrl())
                        .apply(requestOptions)
                        .into(imgFundoBlur);

                // The label is set from the stored set before anything else. Details load
                // asynchronously, while suggestions come synchronously from the in-memory cache,
                // which is why the adapter is configured first.
                atualizarBotaoFavoritoSerie();
                carregarDetalhesSerie(serie.getId());

                configurarRecyclerSugestoes();
                carregarSugestoes(serie.getId());
            } else {
                Toast.makeText(this, "Erro: Série não encontrada.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, "Erro: Nenhuma série selecionada.", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Started for a result so the episodes screen can report changed return IDs back here.
        btnVerEpisodios.setOnClickListener(v -> {
            if (serie != null) {
                Intent intentEpisodios = new Intent(DetalhesSerieActivity.this, EpisodiosSerieActivity.class);
                intentEpisodios.putExtra(EXTRA_SERIE, serie);
                // If the user taps before the details request finishes, the episodes screen
                // receives only the Serie object.
                if (fullSeriesInfoJson != null) {
                    intentEpisodios.putExtra(EXTRA_SERIE_FULL_JSON, fullSeriesInfoJson);
                }
                intentEpisodios.putExtra(EXTRA_CATEGORIA_SERIE_RETORNO_ID, categoriaRetornoId);
                // Passa o ID da série para os episódios
                intentEpisodios.putExtra(EXTRA_SERIE_RETORNO_ID, serieRetornoId);
                startActivityForResult(intentEpisodios, REQUEST_CODE_EPISODES);
            }
        });

        btnFavoritoSerie.setOnClickListener(v -> {
            // The set returned by getStringSet must not be modified, so a copy is edited and
            // written back.
            Set<String> favoritasIdsSet = new HashSet<>(prefs.getStringSet("favorite_series_ids", new HashSet<>()));
            SharedPreferences.Editor editor = prefs.edit();
            if (favoritasIdsSet.contains(serie.getId())) {
                favoritasIdsSet.remove(serie.getId());
                Toast.makeText(this, serie.getNome() + "removido dos favoritos", Toast.LENGTH_SHORT).show();
            } else {
                favoritasIdsSet.add(serie.getId());
                Toast.makeText(this, serie.getNome() + "adicionado aos favoritos", Toast.LENGTH_SHORT).show();
            }
            // apply() updates the in-memory preferences immediately, so
            // atualizarBotaoFavoritoSerie already sees the new set even though the disk write is
            // asynchronous.
            editor.putStringSet("favorite_series_ids", favoritasIdsSet);
            editor.apply();
            atualizarBotaoFavoritoSerie();
        });
    }

    private void configurarRecyclerSugestoes() {
        // Tapping a suggestion opens a fresh instance of this screen and finishes the current one,
        // so the back stack does not grow per suggestion. The category ID is kept and the series
        // ID becomes the suggested series.
        sugestoesSeriesAdapter = new SugestoesSeriesAdapter(listaDeSugestoes, itemSugerido -> {
            Intent intent = new Intent(this, DetalhesSerieActivity.class);
            intent.putExtra(EXTRA_SERIE, itemSugerido);
            intent.putExtra(EXTRA_CATEGORIA_SERIE_RETORNO_ID, categoriaRetornoId);
            // Passa o ID da série sugerida para a próxima activity
            intent.putExtra(EXTRA_SERIE_RETORNO_ID, itemSugerido.getId());
            startActivity(intent);
            finish();
        });
        recyclerSugestoes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerSugestoes.setAdapter(sugestoesSeriesAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data from the episodes request is accepted; missing extras in
        // that data replace the stored IDs with null.
        if (requestCode == REQUEST_CODE_EPISODES && resultCode == RESULT_OK && data != null) {
            categoriaRetornoId = data.getStringExtra(EXTRA_CATEGORIA_SERIE_RETORNO_ID);
            serieRetornoId = data.getStringExtra(EXTRA_SERIE_RETORNO_ID);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns to HomeActivity. CLEAR_TOP with SINGLE_TOP reuses an existing Home
        // instance, and the extras ask it to open the series tab and restore the category and
        // series.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("abrir_series_fragment", true);
        intent.putExtra(EXTRA_CATEGORIA_SERIE_RETORNO_ID, categoriaRetornoId);
        intent.putExtra(EXTRA_SERIE_RETORNO_ID, serieRetornoId);
        startActivity(intent);
        finish();
    }

    /**
     * Picks up to five random series other than the current one. For example, 12 cached series
     * give 11 after excluding the current ID, which are shuffled and cut to the first 5. With only
     * 3 others, all 3 are shown. An empty cache hides the title and the list.
     */
    private void carregarSugestoes(String serieAtualId) {
        List<Serie> todasAsSeries = ConteudoCache.listaSeriesGeral;
        if (todasAsSeries.isEmpty()) {
            txtTituloSugestoes.setVisibility(View.GONE);
            recyclerSugestoes.setVisibility(View.GONE);
            return;
        }

        List<Serie> sugestoesFiltradas = todasAsSeries.stream()
                .filter(item -> !serieAtualId.equals(item.getId()))
                .collect(Collectors.toList());
        Collections.shuffle(sugestoesFiltradas);

        // Caps the count at 5 so subList never exceeds the filtered size.
        int maxSugestoes = Math.min(sugestoesFiltradas.size(), 5);
        listaDeSugestoes.clear();
        if (maxSugestoes > 0) {
            listaDeSugestoes.addAll(sugestoesFiltradas.subList(0, maxSugestoes));
        }

        // Also covers a cache holding only the current series, which filters down to nothing.
        if (listaDeSugestoes.isEmpty()) {
            txtTituloSugestoes.setVisibility(View.GONE);
            recyclerSugestoes.setVisibility(View.GONE);
        } else {
            txtTituloSugestoes.setVisibility(View.VISIBLE);
            recyclerSugestoes.setVisibility(View.VISIBLE);
            sugestoesSeriesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the HTTP GET off the main thread. Lines are joined without separators, and any
     * exception, including timeouts of 10 s to connect or 15 s to read, yields null. The UI
     * updates then happen in onPostExecute on the main thread.
     */
    private void carregarDetalhesSerie(String seriesId) {
        new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() { progressBarDetalhesSerie.setVisibility(View.VISIBLE); }
            @Override
            protected String doInBackground(String... params) {
                String id = params[0];
                String url = API_BASE_URL + "?username=" + Uri.encode(usuario) + "&password=" + Uri.encode(senha) + "&action=get_series_info&series_id=" + id;
                try {
                    URL urlObj = new URL(url);
                    HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();
                    con.setConnectTimeout(10000);
                    con.setReadTimeout(15000);
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = in.readLine()) != null) { response.append(line); }
                    in.close();
                    return response.toString();
                } catch (Exception e) {
                    Log.e("DetalhesSerieActivity", "Erro ao buscar detalhes:" + e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                progressBarDetalhesSerie.setVisibility(View.GONE);
                btnVerEpisodios.requestFocus();
                // A null or empty body goes to the else branch with the error texts; anything else
                // is cached before parsing, so even unparsable JSON is stored.
                if (result != null && !result.isEmpty()) {
                    fullSeriesInfoJson = result;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("full_series_json_" + serie.getId(), fullSeriesInfoJson);
                    editor.apply();
                    Log.d("DetalhesSerieActivity", "JSON completo da série" + serie.getId() + "salvo nas SharedPreferences.");

                    try {
                        JSONObject rootJson = new JSONObject(result);
                        // Accepts two response shapes: the fields nested under "info", or the same
                        // fields at the root. Both branches read them identically.
                        JSONObject infoJson = rootJson.optJSONObject("info");
                        if (infoJson != null) {
                            txtSinopseSerie.setText(infoJson.optString("plot", "Sinopse não disponível."));
                            txtDiretorSerie.setText("Diretor:" + infoJson.optString("director", "N/A"));
                            txtAtoresSerie.setText("Atores:" + infoJson.optString("cast", "N/A"));
                            String generoAno = "Gênero:" + infoJson.optString("genre", "N/A");
                            String ano = "";
                            // The year is the text before the first hyphen; for example,
                            // "2019-05-12" gives "2019", and a value without a hyphen is used
                            // whole. An empty or absent date leaves the year blank.
                            if (infoJson.has("releaseDate") && !infoJson.getString("releaseDate").isEmpty()) {
                                ano = infoJson.optString("releaseDate").split("-")[0];
                            }
                            txtGeneroAnoSerie.setText(generoAno + "| Ano:" + ano);
                        } else {
                            txtSinopseSerie.setText(rootJson.optString("plot", "Sinopse não disponível."));
                            txtDiretorSerie.setText("Diretor:" + rootJson.optString("director", "N/A"));
                            txtAtoresSerie.setText("Atores:" + rootJson.optString("cast", "N/A"));
                            String generoAno = "Gênero:" + rootJson.optString("genre", "N/A");
                            String ano = "";
                            if (rootJson.has("releaseDate") && !rootJson.getString("releaseDate").isEmpty()) {
                                ano = rootJson.optString("releaseDate").split("-")[0];
                            }
                            txtGeneroAnoSerie.setText(generoAno + "| Ano:" + ano);
                        }
                    } catch (JSONException e) {
                        Log.e("DetalhesSerieActivity", "Erro de JSONException:" + e.getMessage());
                        definirTextosDeErro();
                    }
                } else {
                    Toast.makeText(DetalhesSerieActivity.this, "Não foi possível carregar os detalhes.", Toast.LENGTH_SHORT).show();
                    definirTextosDeErro();
                }
            }
        }.execute(seriesId);
    }

    /**
     * Fallback texts shared by the network-failure and JSON-error paths.
     */
    private void definirTextosDeErro() {
        txtSinopseSerie.setText("Detalhes não disponíveis.");
        txtDiretorSerie.setText("Diretor: N/A");
        txtAtoresSerie.setText("Atores: N/A");
        txtGeneroAnoSerie.setText("Gênero/Ano: N/A");
    }

    /**
     * Reads the favorites set, with an empty set when the key is absent, and labels the button for
     * the action that a tap will perform.
     */
    private void atualizarBotaoFavoritoSerie() {
        Set<String> seriesFavoritasIds = prefs.getStringSet("favorite_series_ids", new HashSet<>());
        if (seriesFavoritasIds.contains(serie.getId())) {
            btnFavoritoSerie.setText("Remover dos Favoritos");
        } else {
            btnFavoritoSerie.setText("Adicionar aos Favoritos");
        }
    }
}
