/*
 * Shows one film's details screen from the Filme passed in the launching Intent, with a cover
 * image, a blurred backdrop, a synopsis and credits fetched from the server, a favorite toggle and
 * a row of random suggestions. onCreate reads the stored credentials first, because the details
 * request and the play URL both embed them. The details fetch and the extension probe run as
 * AsyncTasks; their results land back on the UI thread, where they fill the text views or hand a
 * URL to VodPlayerActivity. The favorite IDs live as a string set in SharedPreferences, shared by
 * the toggle handler and atualizarBotaoFavorito. Back navigation returns to HomeActivity, carrying
 * the category and film IDs received at launch.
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
import com.bravaren.uni.adapters.SugestoesFilmesAdapter;
import com.bravaren.uni.models.Filme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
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

import org.json.JSONObject;

public class DetalhesFilmeActivity extends AppCompatActivity {

    /**
     * Every key, URL suffix, extension and message comes from this table by index, so reordering
     * or inserting entries shifts every lookup below; indices 0 to 31 are in use.
     */
    private static String[] lookupStrings = {"filme_retorno_id", "extra_filme", "categoria_retorno_id",
            "/player_api.php", "/movie/", "wmv", "flv", "mp4", "mkv", "avi", "ts", "mov", "favorite_movie_ids",
            "ClassCastException ao carregar favoritos para atualizar bot\u00e3o. Limpando dados antigos:",
            "DetalhesFilmeActivity", "Remover dos Favoritos", "Adicionar aos Favoritos",
            "URL de reprodu\u00e7\u00e3o inv\u00e1lida.", "/", ".",
            "Favoritos carregados para modifica\u00e7\u00e3o. Tamanho:",
            "ClassCastException ao carregar favoritos (provavelmente dados antigos). Limpando:",
            "Houve um problema com seus favoritos antigos. Por favor, adicione-os novamente.",
            "removido dos favoritos.", "adicionado aos favoritos.", "Favoritos salvos. Tamanho:",
            "abrir_filmes_fragment", "prefs", "usuario", "senha", "Erro: Filme n\u00e3o encontrado.",
            "Erro: Nenhum filme selecionado."};

    /**
     * Intent extra keys. onCreate reads them, and the suggestion click and onBackPressed write
     * them back out.
     */
    public static String EXTRA_FILME_RETORNO_ID = Array.get(lookupStrings, 0).toString();
    public static String EXTRA_FILME = Array.get(lookupStrings, 1).toString();
    public static String EXTRA_CATEGORIA_RETORNO_ID = Array.get(lookupStrings, 2).toString();
    /**
     * The details endpoint. carregarDetalhesFilme appends the username, password, action and
     * vod_id query parameters to it.
     */
    private static final String API_BASE_URL = com.bravaren.uni.BaseConfig.apiBaseUrl + Array.get(lookupStrings, 3).toString();
    /**
     * Prefix of the play URL, which becomes base + "/movie/" + user + "/" + password + "/" + id,
     * then "." + extension when one is known or detected.
     */
    private static final String MOVIE_STREAM_BASE_URL = com.bravaren.uni.BaseConfig.apiBaseUrl + Array.get(lookupStrings, 4).toString();
    /**
     * Built from indices 7, 8, 9, 10, 11, 5 and 6, so DetectarExtensaoTask probes in the order
     * mp4, mkv, avi, ts, mov, wmv, flv.
     */
    private static final String[] POSSIVEIS_EXTENSOES = {Array.get(lookupStrings, 7).toString(), Array.get(lookupStrings, 8).toString(), Array.get(lookupStrings, 9).toString(), Array.get(lookupStrings, 10).toString(), Array.get(lookupStrings, 11).toString(), Array.get(lookupStrings, 5).toString(), Array.get(lookupStrings, 6).toString()};

    private ImageView imgCapa, imgFundoBlur;
    private TextView txtTitulo, txtSinopse, txtDiretor, txtAtores, txtGeneroAno;
    private Button btnTocar, btnFavorito;
    private ProgressBar progressBarDetalhes;
    private RecyclerView recyclerSugestoes;
    private TextView txtTituloSugestoes;

    private SugestoesFilmesAdapter sugestoesFilmesAdapter;
    private List<Filme> listaDeSugestoes = new ArrayList<>();

    private Filme filme;
    private SharedPreferences prefs;
    private String usuario;
    private String senha;
    /**
     * Passed through unchanged to any suggested film's screen and back to HomeActivity; they stay
     * null when the launching Intent lacks them.
     */
    private String categoriaRetornoId = null;
    private String filmeRetornoId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhes_filme);

        // Missing username or password entries default to the empty string, which then goes into
        // both the details query and the stream path.
        prefs = getSharedPreferences(Array.get(lookupStrings, 27).toString(), MODE_PRIVATE);
        usuario = prefs.getString(Array.get(lookupStrings, 28).toString(), "");
        senha = prefs.getString(Array.get(lookupStrings, 29).toString(), "");

        imgCapa = findViewById(R.id.img_capa);
        imgFundoBlur = findViewById(R.id.img_fundo_blur);
        txtTitulo = findViewById(R.id.txt_titulo);
        txtSinopse = findViewById(R.id.txt_sinopse);
        txtDiretor = findViewById(R.id.txt_diretor);
        txtAtores = findViewById(R.id.txt_atores);
        txtGeneroAno = findViewById(R.id.txt_genero_ano);
        btnTocar = findViewById(R.id.btn_tocar);
        btnFavorito = findViewById(R.id.btn_favorito);
        progressBarDetalhes = findViewById(R.id.progressBarDetalhes);
        recyclerSugestoes = findViewById(R.id.recycler_sugestoes_filmes);
        txtTituloSugestoes = findViewById(R.id.txt_titulo_sugestoes);

        Intent intent = getIntent();
        // Without a film extra, or when the extra deserializes to null, a toast is shown and
        // finish() is called.
        if (intent != null && intent.hasExtra(Array.get(lookupStrings, 1).toString())) {
            filme = (Filme) intent.getSerializableExtra(Array.get(lookupStrings, 1).toString());
            categoriaRetornoId = intent.getStringExtra(Array.get(lookupStrings, 2).toString());
            filmeRetornoId = intent.getStringExtra(Array.get(lookupStrings, 0).toString());

            if (filme != null) {
                txtTitulo.setText(filme.getNome());
                Glide.with(this)
                        .load(filme.getCapaUrl())
                        .placeholder(R.drawable.placeholder_filme_detalhe)
                        .error(R.drawable.error_filme_detalhe)
                        .into(imgCapa);

                // Blur radius 25 with downsampling 4, then a black overlay at alpha 128 of 255,
                // which darkens the backdrop by about half.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new BlurTransformation(25, 4),
                                new ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
                Glide.with(this)
                        .load(filme.getCapaUrl())
                        .apply(requestOptions)
                        .into(imgFundoBlur);

                // Each of these calls needs filme to be set. configurarRecyclerSugestoes must run
                // before carregarSugestoes, because carregarSugestoes calls notifyDataSetChanged
                // on the adapter that the first call creates.
                atualizarBotaoFavorito();
                carregarDetalhesFilme(filme.getId());
                configurarRecyclerSugestoes();
                carregarSugestoes(filme.getId());
            } else {
                Toast.makeText(this, Array.get(lookupStrings, 30).toString(), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, Array.get(lookupStrings, 31).toString(), Toast.LENGTH_SHORT).show();
            finish();
        }

        // The button is disabled and the spinner shown until iniciarPlayerComUrl or the probe's
        // onPostExecute turns them back. The URL comes from one of three places, in order: the
        // film's direct source, then its stored container extension, then a network probe.
        btnTocar.setOnClickListener(v -> {
            btnTocar.setEnabled(false);
            progressBarDetalhes.setVisibility(View.VISIBLE);

            String streamUrlToPlay;

            if (filme.getDirectSourceUrl() != null && !filme.getDirectSourceUrl().isEmpty()) {
                streamUrlToPlay = filme.getDirectSourceUrl();
                iniciarPlayerComUrl(streamUrlToPlay);
            } else {
                String extensao = filme.getContainerExtension();
                String separatorSlash = Array.get(lookupStrings, 18).toString();
                // For example, user "ana", password "x1" and id "42" give MOVIE_STREAM_BASE_URL +
                // "ana/x1/42". The credentials go in here as stored, without the Uri.encode used
                // for the details query.
                String baseStreamPath = MOVIE_STREAM_BASE_URL + usuario + separatorSlash + senha + separatorSlash + filme.getId();

                if (extensao != null && !filme.getContainerExtension().isEmpty()) {
                    streamUrlToPlay = baseStreamPath + Array.get(lookupStrings, 19).toString() + filme.getContainerExtension();
                    iniciarPlayerComUrl(streamUrlToPlay);
                } else {
                    // With no known extension, the background task tries each candidate extension
                    // against this path and reports the first that answers.
                    new DetectarExtensaoTask().execute(baseStreamPath);
                }
            }
        });

        // Toggles the film's ID in the stored favorites set, then refreshes the button label from
        // storage.
        btnFavorito.setOnClickListener(v -> {
            String sharedPrefLogTag = Array.get(lookupStrings, 14).toString();
            String favoritosKey = Array.get(lookupStrings, 12).toString();
            Set<String> favoritosIdsSet;
            try {
                // The set returned by getStringSet must not be modified in place, so it is copied.
                // Writing a new instance back also lets the editor register the change.
                favoritosIdsSet = new HashSet<>(prefs.getStringSet(favoritosKey, new HashSet<>()));
                Log.d(sharedPrefLogTag, Array.get(lookupStrings, 20).toString() + favoritosIdsSet.size());
            } catch (ClassCastException e) {
                Log.e(sharedPrefLogTag, Array.get(lookupStrings, 21).toString() + e.getMessage());
                prefs.edit().remove(favoritosKey).apply();
                favoritosIdsSet = new HashSet<>();
                Toast.makeText(this, Array.get(lookupStrings, 22).toString(), Toast.LENGTH_LONG).show();
            }
            SharedPreferences.Editor editor = prefs.edit();
            if (favoritosIdsSet.contains(filme.getId())) {
                favoritosIdsSet.remove(filme.getId());
                Toast.makeText(this, filme.getNome() + Array.get(lookupStrings, 23).toString(), Toast.LENGTH_SHORT).show();
            } else {
                favoritosIdsSet.add(filme.getId());
                Toast.makeText(this, filme.getNome() + Array.get(lookupStrings, 24).toString(), Toast.LENGTH_SHORT).show();
            }
            editor.putStringSet(favoritosKey, favoritosIdsSet);
            editor.apply();
            Log.d(sharedPrefLogTag, Array.get(lookupStrings, 25).toString() + favoritosIdsSet.size());
            atualizarBotaoFavorito();
        });
    }

    private void configurarRecyclerSugestoes() {
        // The click handler opens the suggested film in a new instance of this activity,
        // forwarding the original return IDs rather than the current film's ID.
        sugestoesFilmesAdapter = new SugestoesFilmesAdapter(listaDeSugestoes, itemSugerido -> {
            // Ao clicar em um filme sugerido, abre os detalhes desse novo filme,
            // repassando categoriaRetornoId e filmeRetornoId para o "voltar".
            Intent intent = new Intent(DetalhesFilmeActivity.this, DetalhesFilmeActivity.class);
            intent.putExtra(Array.get(lookupStrings, 1).toString(), itemSugerido);
            intent.putExtra(Array.get(lookupStrings, 2).toString(), categoriaRetornoId);
            intent.putExtra(Array.get(lookupStrings, 0).toString(), filmeRetornoId);
            startActivity(intent);
            finish(); // Fecha a tela atual para substituir
        });
        // Horizontal and not reversed, so suggestions scroll left to right.
        recyclerSugestoes.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerSugestoes.setAdapter(sugestoesFilmesAdapter);
    }

    /**
     * Draws suggestions from the shared ConteudoCache film list rather than the network, so it
     * shows nothing until that list has been filled elsewhere.
     */
    private void carregarSugestoes(String filmeAtualId) {
        if (ConteudoCache.listaFilmesGeral.isEmpty()) {
            txtTituloSugestoes.setVisibility(View.GONE);
            recyclerSugestoes.setVisibility(View.GONE);
            return;
        }
        // Films whose ID matches the current one are excluded. A film with a null ID simply passes
        // the filter, because the current ID is on the left of equals.
        List<Filme> sugestoesFiltradas = ConteudoCache.listaFilmesGeral.stream()
                .filter(f -> !filmeAtualId.equals(f.getId()))
                .collect(Collectors.toList());
        Collections.shuffle(sugestoesFiltradas);
        // At most five suggestions. For example, a cache of 3 films that includes the current one
        // leaves 2, and a cache holding only the current film leaves 0, which hides the section.
        int maxSugestoes = Math.min(sugestoesFiltradas.size(), 5);
        listaDeSugestoes.clear();
        if (maxSugestoes > 0) {
            listaDeSugestoes.addAll(sugestoesFiltradas.subList(0, maxSugestoes));
        }
        if (listaDeSugestoes.isEmpty()) {
            txtTituloSugestoes.setVisibility(View.GONE);
            recyclerSugestoes.setVisibility(View.GONE);
        } else {
            txtTituloSugestoes.setVisibility(View.VISIBLE);
            recyclerSugestoes.setVisibility(View.VISIBLE);
            sugestoesFilmesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-enables the play button and hides the spinner on both paths. A null or empty URL gives a
     * toast instead of starting the player.
     */
    private void iniciarPlayerComUrl(String url) {
        if (url != null && !url.isEmpty()) {
            VodPlayerActivity.start(DetalhesFilmeActivity.this, url, filme.getNome());
            btnTocar.setEnabled(true);
            progressBarDetalhes.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, Array.get(lookupStrings, 17).toString(), Toast.LENGTH_SHORT).show();
            btnTocar.setEnabled(true);
            progressBarDetalhes.setVisibility(View.GONE);
        }
    }

    private void carregarDetalhesFilme(String vodId) {
        // The task receives filme.getId() as params[0]. Any exception during the request or parse
        // yields null, which onPostExecute turns into a toast.
        new AsyncTask<String, Void, JSONObject>() {
            // Indexed like lookupStrings: 0 to 3 build the request, 6 to 18 are JSON keys and
            // labels, 19 and 20 are error texts, and 21 to 24 are the loading placeholders.
            private final String[] detalhesStrings = {"?username=", "&password=", "&action=get_vod_info&vod_id=",
                    "GET", "DetalhesFilmeActivity", "Erro ao buscar detalhes do filme:", "releasedate", "N/A", "info",
                    "plot", "Sinopse n\u00e3o dispon\u00edvel.", "Diretor:", "director", "Atores:", "cast", "-",
                    "G\u00eanero:", "genre", "| Ano:", "Erro ao processar JSON do filme:",
                    "N\u00e3o foi poss\u00edvel carregar detalhes do filme.", "Carregando sinopse...",
                    "Diretor: Carregando...", "Atores: Carregando...", "G\u00eanero/Ano: Carregando..."};

            @Override
            protected void onPreExecute() {
                if (progressBarDetalhes != null) progressBarDetalhes.setVisibility(View.VISIBLE);
                txtSinopse.setText(Array.get(detalhesStrings, 21).toString());
                txtDiretor.setText(Array.get(detalhesStrings, 22).toString());
                txtAtores.setText(Array.get(detalhesStrings, 23).toString());
                if (txtGeneroAno != null) txtGeneroAno.setText(Array.get(detalhesStrings, 24).toString());
                // Play stays disabled while details load. onPostExecute re-enables it and moves
                // focus to it whether or not the fetch worked.
                btnTocar.setEnabled(false);
            }
            @Override
            protected JSONObject doInBackground(String... params) {
                String id = params[0];
                String detailsUrlString = API_BASE_URL +
                        Array.get(detalhesStrings, 0).toString() + Uri.encode(usuario) +
                        Array.get(detalhesStrings, 1).toString() + Uri.encode(senha) +
                        Array.get(detalhesStrings, 2).toString() + id;
                try {
                    URL url = new URL(detailsUrlString);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    // Connect timeout 10 s, read timeout 15 s. The response lines are concatenated
                    // without separators, which is harmless for JSON.
                    con.setConnectTimeout(10000); con.setReadTimeout(15000); con.setRequestMethod(Array.get(detalhesStrings, 3).toString());
                    con.connect();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    StringBuilder sb = new StringBuilder(); String line;
                    while ((line = reader.readLine()) != null) sb.append(line);
                    reader.close();
                    return new JSONObject(sb.toString());
                } catch (Exception e) { Log.e(Array.get(detalhesStrings, 4).toString(), Array.get(detalhesStrings, 5).toString(), e); return null; }
            }
            @Override
            protected void onPostExecute(JSONObject result) {
                if (progressBarDetalhes != null) progressBarDetalhes.setVisibility(View.GONE);
                btnTocar.setEnabled(true); btnTocar.requestFocus();
                if (result != null) {
                    try {
                        // Fields come from the nested "info" object. If it is absent, the
                        // placeholder texts set in onPreExecute stay on screen.
                        JSONObject info = result.optJSONObject(Array.get(detalhesStrings, 8).toString());
                        if (info != null) {
                            // The synopsis is also stored on filme, so it travels with the object
                            // afterward. A missing plot key falls back to a fixed message.
                            filme.setSinopse(info.optString(Array.get(detalhesStrings, 9).toString(), Array.get(detalhesStrings, 10).toString()));
                            txtSinopse.setText(filme.getSinopse());
                            txtDiretor.setText(Array.get(detalhesStrings, 11).toString() + info.optString(Array.get(detalhesStrings, 12).toString(), Array.get(detalhesStrings, 7).toString()));
                            txtAtores.setText(Array.get(detalhesStrings, 13).toString() + info.optString(Array.get(detalhesStrings, 14).toString(), Array.get(detalhesStrings, 7).toString()));
                            String chaveDataLancamento = Array.get(detalhesStrings, 6).toString();
                            String ano = "";
                            // The year is the part of releasedate before the first hyphen. An
                            // absent or empty value leaves ano empty, so the label ends right
                            // after "| Ano:".
                            if (info.has(chaveDataLancamento) && !info.getString(chaveDataLancamento).isEmpty()) {
                                ano = info.optString(chaveDataLancamento).split(Array.get(detalhesStrings, 15).toString())[0];
                            }
                            String genero = info.optString(Array.get(detalhesStrings, 17).toString(), Array.get(detalhesStrings, 7).toString());
                            txtGeneroAno.setText(Array.get(detalhesStrings, 16).toString() + genero + Array.get(detalhesStrings, 18).toString() + ano);
                        }
                    } catch (Exception e) { Log.e(Array.get(detalhesStrings, 4).toString(), Array.get(detalhesStrings, 19).toString(), e); }
                } else { Toast.makeText(DetalhesFilmeActivity.this, Array.get(detalhesStrings, 20).toString(), Toast.LENGTH_SHORT).show(); }
            }
        }.execute(filme.getId());
    }

    /**
     * Reads the stored favorites set and picks the remove or add label. An incompatible stored
     * value is deleted and treated as an empty set.
     */
    private void atualizarBotaoFavorito() {
        String favoritosKey = Array.get(lookupStrings, 12).toString();
        Set<String> filmesFavoritosIds = new HashSet<>();
        try {
            filmesFavoritosIds = new HashSet<>(prefs.getStringSet(favoritosKey, new HashSet<>()));
        } catch (ClassCastException e) {
            String logMessage = Array.get(lookupStrings, 13).toString() + e.getMessage();
            Log.e(Array.get(lookupStrings, 14).toString(), logMessage);
            prefs.edit().remove(favoritosKey).apply();
            filmesFavoritosIds = new HashSet<>();
        }
        if (filmesFavoritosIds.contains(filme.getId())) {
            btnFavorito.setText(Array.get(lookupStrings, 15).toString());
        } else {
            btnFavorito.setText(Array.get(lookupStrings, 16).toString());
        }
    }

    /**
     * Instead of popping the stack, this opens HomeActivity with the films-screen flag and the
     * original return IDs. CLEAR_TOP | SINGLE_TOP reuses an existing HomeActivity instance above
     * which this activity is cleared.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(DetalhesFilmeActivity.this, HomeActivity.class);
        intent.putExtra(Array.get(lookupStrings, 26).toString(), true);
        intent.putExtra(Array.get(lookupStrings, 2).toString(), categoriaRetornoId);
        intent.putExtra(Array.get(lookupStrings, 0).toString(), filmeRetornoId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Finds a playable URL by sending HEAD requests for each candidate extension in
     * POSSIVEIS_EXTENSOES order.
     */
    private class DetectarExtensaoTask extends AsyncTask<String, Void, String> {
        /**
         * "AUTH_ERROR" at index 2 is a sentinel result that onPostExecute tells apart from a real
         * URL.
         */
        private final String[] extensaoStrings = {".", "HEAD", "AUTH_ERROR", "Erro de rede ao tentar URL:",
                "DetectExtTask", "Erro de acesso: Usu\u00e1rio/Senha inv\u00e1lidos.",
                "N\u00e3o foi poss\u00edvel encontrar uma vers\u00e3o reproduz\u00edvel."};

        @Override
        protected String doInBackground(String... params) {
            String baseStreamPath = params[0];
            for (String ext : POSSIVEIS_EXTENSOES) {
                String fullTestUrl = baseStreamPath + Array.get(extensaoStrings, 0).toString() + ext;
                try {
                    URL urlToTest = new URL(fullTestUrl);
                    HttpURLConnection connection = (HttpURLConnection) urlToTest.openConnection();
                    connection.setRequestMethod(Array.get(extensaoStrings, 1).toString());
                    // Each attempt allows 5 s to connect and 5 s to read, so a full run over seven
                    // unresponsive candidates can take about 70 s.
                    connection.setConnectTimeout(5000); connection.setReadTimeout(5000);
                    int responseCode = connection.getResponseCode();
                    // Probing stops at the first 2xx response and returns that URL. A 401 or 403
                    // stops it at once with the sentinel, while any other status, such as 404,
                    // moves on to the next extension.
                    if (responseCode >= 200 && responseCode < 300) return fullTestUrl;
                    if (responseCode == 401 || responseCode == 403) return Array.get(extensaoStrings, 2).toString();
                } catch (IOException e) {
                    // The full URL carries the user's credentials, so only the extension is logged
                    String logMessage = Array.get(extensaoStrings, 3).toString() + ext;
                    Log.e(Array.get(extensaoStrings, 4).toString(), logMessage, e);
                }
            }
            // Reached when every candidate failed with a non-auth status or an IOException.
            return null;
        }
        @Override
        protected void onPostExecute(String detectedUrl) {
            // The spinner and button are reset before branching; on success iniciarPlayerComUrl
            // resets them again. The sentinel is checked first so that it is never passed to the
            // player as a URL.
            progressBarDetalhes.setVisibility(View.GONE); btnTocar.setEnabled(true);
            if (Array.get(extensaoStrings, 2).toString().equals(detectedUrl)) {
                Toast.makeText(DetalhesFilmeActivity.this, Array.get(extensaoStrings, 5).toString(), Toast.LENGTH_LONG).show();
            } else if (detectedUrl != null) { iniciarPlayerComUrl(detectedUrl);
            } else { Toast.makeText(DetalhesFilmeActivity.this, Array.get(extensaoStrings, 6).toString(), Toast.LENGTH_LONG).show(); }
        }
    }
}
