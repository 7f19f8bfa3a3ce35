/*
 * Shows the details of one series passed in the launching intent. The cover and a blurred,
 * darkened copy load through Glide, while full details are fetched in the background from the
 * player API using the user and password saved in "prefs". The response is cached in those
 * preferences, shown in the text views and handed to EpisodiosSerieActivity. Favorites are a
 * string set of series IDs kept in the same preferences. Suggestions are up to ten other series
 * picked at random from ConteudoCache.listaSeriesNovelas. The back button returns to HomeActivity
 * with this series' ID.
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

public class DetalhesNovelaActivity extends AppCompatActivity {

    /**
     * Read by index below, so reordering or inserting entries shifts every lookup.
     */
    private static final String[] lookupStrings = {"novela_retorno_id", "extra_serie", "/player_api.php", "favorite_novelas_ids", "REMOVER DOS FAVORITOS", "ADICIONAR AOS FAVORITOS", "extra_serie_full_json", "removido dos favoritos", "adicionado aos favoritos", "abrir_novelas_fragment", "prefs", "usuario", "senha", "Erro: Novela não encontrada.", "Erro: Nenhuma novela selecionada."};
    /**
     * Intent key for the Serie extra. It is read in onCreate and reused when opening the episodes
     * screen and when a suggestion reopens this activity.
     */
    public static String EXTRA_NOVELA = lookupStrings[1];
    /**
     * Evaluated once at class load: BaseConfig.apiBaseUrl followed by "/player_api.php". The query
     * string is appended per request in carregarDetalhes.
     */
    private static final String API_BASE_URL = BaseConfig.apiBaseUrl + lookupStrings[2];
    /**
     * Intent key for the series ID that onBackPressed sends back to HomeActivity.
     */
    public static String EXTRA_NOVELA_RETORNO_ID = lookupStrings[0];
    private String senha;
    private String usuario;
    /**
     * Raw response body from carregarDetalhes. It stays null until a non-empty response arrives,
     * so an episodes tap before then forwards only the Serie.
     */
    private String fullNovelaInfoJson;

    private SugestoesSeriesAdapter sugestoesAdapter;
    /**
     * The adapter holds this same list instance, and carregarSugestoes clears and refills it in
     * place so notifyDataSetChanged shows the new items.
     */
    private List<Serie> listaDeSugestoes = new ArrayList();
    private RecyclerView recyclerSugestoes;
    private TextView txtTituloSugestoes;


    private SharedPreferences prefs;
    private Button btnFavoritoNovela;
    private Button btnVerEpisodios;
    private ImageView imgCapaNovela;
    private ImageView imgFundoBlur;
    private ProgressBar progressBarDetalhesNovela;
    private TextView txtAtoresNovela;
    private TextView txtDiretorNovela;
    private TextView txtGeneroAnoNovela;
    private TextView txtSinopseNovela;
    private TextView txtTituloNovela;
    private Serie novela;
    /**
     * Sent back to HomeActivity by onBackPressed; once a Serie is present it holds that series'
     * ID.
     */
    private String novelaRetornoId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhes_novela);
        // The same "prefs" file holds the credentials, the
        // favorite IDs and the cached series JSON.
        this.prefs = getSharedPreferences(lookupStrings[10], MODE_PRIVATE);
        // Missing credentials default to empty strings, which still go into the request URL as
        // empty parameter values.
        this.usuario = this.prefs.getString(lookupStrings[11], "");
        this.senha = this.prefs.getString(lookupStrings[12], "");
        this.imgCapaNovela = findViewById(R.id.img_capa_novela);
        this.imgFundoBlur = findViewById(R.id.img_fundo_blur_novela);
        this.txtTituloNovela = findViewById(R.id.txt_titulo_novela);
        this.txtSinopseNovela = findViewById(R.id.txt_sinopse_novela);
        this.txtDiretorNovela = findViewById(R.id.txt_diretor_novela);
        this.txtAtoresNovela = findViewById(R.id.txt_atores_novela);
        this.txtGeneroAnoNovela = findViewById(R.id.txt_genero_ano_novela);
        this.btnVerEpisodios = findViewById(R.id.btn_ver_episodios_novela);
        this.btnFavoritoNovela = findViewById(R.id.btn_favorito_novela);
        this.progressBarDetalhesNovela = findViewById(R.id.progressBarDetalhesNovela);
        this.recyclerSugestoes = findViewById(R.id.recycler_sugestoes_novelas);
        this.txtTituloSugestoes = findViewById(R.id.txt_titulo_sugestoes);
        Intent intent = getIntent();
        // If the Serie extra is absent, or deserializes to null, a toast is shown and the activity
        // finishes.
        if (intent != null && intent.hasExtra(lookupStrings[1])) {
            this.novela = (Serie) intent.getSerializableExtra(lookupStrings[1]);
            this.novelaRetornoId = intent.getStringExtra(lookupStrings[0]);
            if (this.novela != null) {
                this.novelaRetornoId = this.novela.getId(); // Garante que temos o ID da novela atual
                this.txtTituloNovela.setText(this.novela.getNome());
                Glide.with(this).load(this.novela.getCapaUrl()).placeholder(R.drawable.placeholder_filme_detalhe).error(R.drawable.error_filme_detalhe).into(this.imgCapaNovela);
                // Radius 25 with sampling 4 blurs a downscaled copy. The argb(128, 0, 0, 0) filter
                // then lays roughly 50% black over it so the foreground text stays readable.
                RequestOptions requestOptions = new RequestOptions().transform(new BlurTransformation(25, 4), new ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
                Glide.with(this).load(this.novela.getCapaUrl()).apply(requestOptions).into(this.imgFundoBlur);
                // These calls rely on novela being set. configurarRecyclerSugestoes must run
                // before carregarSugestoes, which calls notifyDataSetChanged on the adapter it
                // creates.
                atualizarBotaoFavorito();
                carregarDetalhes(this.novela.getId());
                configurarRecyclerSugestoes();
                carregarSugestoes(this.novela.getId());
            } else {
                Toast.makeText(this, lookupStrings[13], Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, lookupStrings[14], Toast.LENGTH_SHORT).show();
            finish();
        }
        // The full JSON is attached only if the details request has already succeeded.
        this.btnVerEpisodios.setOnClickListener(v -> {
            if (this.novela != null) {
                Intent intentEpisodios = new Intent(this, EpisodiosSerieActivity.class);
                intentEpisodios.putExtra(lookupStrings[1], this.novela);
                if (this.fullNovelaInfoJson != null) {
                    intentEpisodios.putExtra(lookupStrings[6], this.fullNovelaInfoJson);
                }
                startActivity(intentEpisodios);
            }
        });
        this.btnFavoritoNovela.setOnClickListener(v -> {
            // The stored set is copied into a new HashSet before editing, because the instance
            // returned by getStringSet must not be modified and writing that same instance back
            // may not be persisted.
            Set<String> favoritasIdsSet = new HashSet<>(this.prefs.getStringSet(lookupStrings[3], new HashSet()));
            SharedPreferences.Editor editor = this.prefs.edit();
            // Toggles membership. For example, with stored {"7", "12"} and this ID "12", the set
            // becomes {"7"} and the removal toast is shown.
            if (favoritasIdsSet.contains(this.novela.getId())) {
                favoritasIdsSet.remove(this.novela.getId());
                Toast.makeText(this, this.novela.getNome() + lookupStrings[7], Toast.LENGTH_SHORT).show();
            } else {
                favoritasIdsSet.add(this.novela.getId());
                Toast.makeText(this, this.novela.getNome() + lookupStrings[8], Toast.LENGTH_SHORT).show();
            }
            editor.putStringSet(lookupStrings[3], favoritasIdsSet);
            // apply() writes to disk asynchronously but updates the in-memory preferences at once,
            // so atualizarBotaoFavorito immediately reads the new set.
            editor.apply();
            atualizarBotaoFavorito();
        });


    }

    /**
     * A tapped suggestion opens a fresh instance of this activity with that Serie and finishes the
     * current one, so browsing suggestions does not stack screens.
     */
    private void configurarRecyclerSugestoes() {
        this.sugestoesAdapter = new SugestoesSeriesAdapter(this.listaDeSugestoes, itemSugerido -> {
            Intent intent = new Intent(this, DetalhesNovelaActivity.class);
            intent.putExtra(lookupStrings[1], itemSugerido);
            startActivity(intent);
            finish();
        });
        this.recyclerSugestoes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerSugestoes.setAdapter(this.sugestoesAdapter);
    }

    /**
     * novelaAtualId must be non-null because equals is called on it. Series with a null ID are
     * simply kept, since equals(null) is false.
     */
    private void carregarSugestoes(String novelaAtualId) {
        List<Serie> listaCompletaNovelas = ConteudoCache.listaSeriesNovelas;
        if (listaCompletaNovelas.isEmpty()) {
            txtTituloSugestoes.setVisibility(android.view.View.GONE);
            recyclerSugestoes.setVisibility(android.view.View.GONE);
            return;
        }

        // Collecting into a new list keeps the shuffle below from reordering the shared cache
        // list.
        List<Serie> sugestoesFiltradas = listaCompletaNovelas.stream()
                .filter(s -> !novelaAtualId.equals(s.getId()))
                .collect(Collectors.toList());

        Collections.shuffle(sugestoesFiltradas);
        // Caps the count at ten. For example, 25 cached series including the current one leave 24
        // after filtering, and the first 10 after shuffling are shown. If only the current series
        // is cached, the count is 0 and both views are hidden.
        int maxSugestoes = Math.min(sugestoesFiltradas.size(), 10);
        listaDeSugestoes.clear();
        if (maxSugestoes > 0) {
            listaDeSugestoes.addAll(sugestoesFiltradas.subList(0, maxSugestoes));
        }

        if (listaDeSugestoes.isEmpty()) {
            txtTituloSugestoes.setVisibility(android.view.View.GONE);
            recyclerSugestoes.setVisibility(android.view.View.GONE);
        } else {
            txtTituloSugestoes.setVisibility(android.view.View.VISIBLE);
            recyclerSugestoes.setVisibility(android.view.View.VISIBLE);
            sugestoesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward and removes activities
     * above it, delivering this intent to that instance instead of creating a new one. The extras
     * ask it to open the novelas fragment and pass back the current ID.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(lookupStrings[9], true);
        intent.putExtra(lookupStrings[0], this.novelaRetornoId);
        startActivity(intent);
        finish();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and may touch the views, while only
     * doInBackground performs the network request.
     */
    private void carregarDetalhes(String novelaId) {
        new AsyncTask<String, Void, String>() {
            // Read by index below, as lookupStrings is.
            private final String[] detalhesStrings = {"?username=", "&password=", "&action=get_series_info&series_id=", "Erro ao buscar detalhes:", "DetalhesNovelaActivity", "releaseDate", "N/A", "full_series_json_", "JSON completo da novela", "salvo nas SharedPreferences.", "info", "plot", "Sinopse não disponível.", "Diretor:", "director", "Atores:", "cast", "-", "Gênero:", "genre", "| Ano:", "Erro de JSONException:"};

            @Override
            protected void onPreExecute() {
                DetalhesNovelaActivity.this.progressBarDetalhesNovela.setVisibility(View.VISIBLE);
            }

            @Override
            protected String doInBackground(String... params) {
                String novelaId = params[0];
                // Builds API_BASE_URL + "?username=" + usuario + "&password=" + senha +
                // "&action=get_series_info&series_id=" + novelaId, with the user and password
                // URL-encoded.
                String apiUrl = DetalhesNovelaActivity.API_BASE_URL
                        + detalhesStrings[0]
                        + Uri.encode(DetalhesNovelaActivity.this.usuario)
                        + detalhesStrings[1]
                        + Uri.encode(DetalhesNovelaActivity.this.senha)
                        + detalhesStrings[2]
                        + novelaId;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl).openConnection();
                    // A connection that takes over 10 s or a read that stalls over 15 s throws,
                    // and that exception is handled by the catch below.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(15000);
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    // Lines are joined without separators, which leaves a JSON body parseable.
                    while (true) {
                        String inputLine = in.readLine();
                        if (inputLine == null) {
                            break;
                        }
                        sb.append(inputLine);
                    }
                    in.close();
                    return sb.toString();
                } catch (Exception e) {
                    String mensagem = detalhesStrings[3] + e.getMessage();
                    String tag = detalhesStrings[4];
                    Log.e(tag, mensagem);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String resultJson) {
                String chaveAno = detalhesStrings[5];
                String semInfo = detalhesStrings[6];
                // The progress bar is hidden and focus moved to the episodes button whether or not
                // the request succeeded.
                DetalhesNovelaActivity.this.progressBarDetalhesNovela.setVisibility(View.GONE);
                DetalhesNovelaActivity.this.btnVerEpisodios.requestFocus();
                // The body is cached under "full_series_json_" plus the ID, for example
                // "full_series_json_123", before parsing. A body that later fails to parse is
                // therefore still stored and forwarded.
                if (resultJson != null && !resultJson.isEmpty()) {
                    DetalhesNovelaActivity.this.fullNovelaInfoJson = resultJson;
                    SharedPreferences.Editor editor = DetalhesNovelaActivity.this.prefs.edit();
                    editor.putString(detalhesStrings[7]
                            + DetalhesNovelaActivity.this.novela.getId(), DetalhesNovelaActivity.this.fullNovelaInfoJson);
                    editor.apply();
                    String mensagemLog = detalhesStrings[8]
                            + DetalhesNovelaActivity.this.novela.getId()
                            + detalhesStrings[9];
                    String tag = detalhesStrings[4];
                    Log.d(tag, mensagemLog);
                    try {
                        JSONObject result = new JSONObject(resultJson);
                        // Without an "info" object no text view is changed.
                        JSONObject infoObject = result.optJSONObject(detalhesStrings[10]);
                        if (infoObject != null) {
                            DetalhesNovelaActivity.this.txtSinopseNovela.setText(infoObject.optString(
                                    detalhesStrings[11],
                                    detalhesStrings[12]));
                            DetalhesNovelaActivity.this.txtDiretorNovela.setText(
                                    detalhesStrings[13]
                                    + infoObject.optString(detalhesStrings[14], semInfo));
                            DetalhesNovelaActivity.this.txtAtoresNovela.setText(
                                    detalhesStrings[15]
                                    + infoObject.optString(detalhesStrings[16], semInfo));
                            String ano = "";
                            // For example, releaseDate "2019-05-03" splits on "-" into "2019",
                            // "05", "03", and "2019" is kept; a value with no dash is kept whole.
                            // A missing or empty date leaves ano as "", so the line ends with "|
                            // Ano:".
                            if (infoObject.has(chaveAno) && !infoObject.getString(chaveAno).isEmpty()) {
                                // Mantém apenas o ano da data de lançamento
                                ano = infoObject.optString(chaveAno).split(detalhesStrings[17])[0];
                            }
                            DetalhesNovelaActivity.this.txtGeneroAnoNovela.setText(
                                    detalhesStrings[18]
                                    + infoObject.optString(detalhesStrings[19], semInfo)
                                    + detalhesStrings[20]
                                    + ano);
                        }
                    } catch (JSONException e) {
                        // Only logged. Any text views set before the parse error keep their new
                        // values.
                        Log.e(tag, detalhesStrings[21] + e.getMessage());
                    }
                }
            }
        }.execute(new String[]{novelaId});
    }

    /**
     * Sets the button label from whether the current ID is in the stored favorites set, which
     * counts as empty when the key is absent. It requires novela to be non-null.
     */
    private void atualizarBotaoFavorito() {
        Set<String> novelasFavoritasIds = this.prefs.getStringSet(lookupStrings[3], new HashSet());
        if (novelasFavoritasIds.contains(this.novela.getId())) {
            this.btnFavoritoNovela.setText(lookupStrings[4]);
        } else {
            this.btnFavoritoNovela.setText(lookupStrings[5]);
        }
    }
}
