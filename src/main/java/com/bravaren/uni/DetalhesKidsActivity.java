/*
 * Shows a kids' movie passed in the launching intent, fills in its details from the player API,
 * offers up to five random suggestions and lets the user favorite and play it. onCreate reads the
 * saved credentials, binds the views and draws the title and cover images. It then starts a
 * background details request and fills the suggestion row from the shared kids movie cache. The
 * play button picks a stream URL through a three-step fallback, which can mean probing file
 * extensions on a background thread. Back always returns to HomeActivity with a flag asking for
 * the kids section.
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

public class DetalhesKidsActivity extends AppCompatActivity {

    /**
     * EXTRA_FILME must carry a serializable Filme; without it the screen shows a toast and
     * finishes.
     */
    public static final String EXTRA_FILME = "extra_filme";
    public static final String EXTRA_FILME_RETORNO_ID = "filme_retorno_id";
    public static final String EXTRA_CATEGORIA_RETORNO_ID = "categoria_retorno_id";
    private static final String API_BASE_URL = BaseConfig.apiBaseUrl + "/player_api.php";
    /**
     * Stream URLs are this prefix plus user, password and id, then a dot and an extension, e.g.
     * ".../movie/u/p/123.mp4".
     */
    private static final String MOVIE_STREAM_BASE_URL = BaseConfig.apiBaseUrl + "/movie/";
    /**
     * Order matters: DetectarExtensaoTask probes these in sequence and the first one that answers
     * with a 2xx status wins.
     */
    private static final String[] POSSIVEIS_EXTENSOES = {"mp4", "mkv", "avi", "ts", "mov", "wmv", "flv"};

    private ImageView imgCapa, imgFundoBlur;
    private TextView txtTitulo, txtSinopse, txtDiretor, txtAtores, txtGeneroAno;
    private Button btnTocar, btnFavorito;
    private ProgressBar progressBarDetalhes;
    private SharedPreferences prefs;
    private String usuario;
    private String senha;

    private Filme filme;
    private String filmeRetornoId = null;
    private RecyclerView recyclerSugestoes;
    private SugestoesFilmesAdapter sugestoesFilmesAdapter;
    /**
     * This same list instance is handed to the adapter, and carregarSugestoes refills it in place,
     * so assigning a new list here would leave the adapter showing the old one.
     */
    private List<Filme> listaDeSugestoes = new ArrayList<>();
    private TextView txtTituloSugestoes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhes_kids);

        // Credentials are read once and reused by the details request and every stream URL; a
        // missing value becomes an empty string.
        prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        usuario = prefs.getString("usuario", "");
        senha = prefs.getString("senha", "");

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
        if (intent != null && intent.hasExtra(EXTRA_FILME)) {
            filme = (Filme) intent.getSerializableExtra(EXTRA_FILME);
            filmeRetornoId = intent.getStringExtra(EXTRA_FILME_RETORNO_ID);

            txtTitulo.setText(filme.getNome());
            Glide.with(this)
                    .load(filme.getCapaUrl())
                    .placeholder(R.drawable.placeholder_filme_detalhe)
                    .error(R.drawable.error_filme_detalhe)
                    .into(imgCapa);

            // Blurs with radius 25 on a copy downsampled by 4, then lays black at alpha 128 of 255
            // over it, so the backdrop is the cover darkened by about half.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new BlurTransformation(25, 4), new ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
            Glide.with(this).load(filme.getCapaUrl()).apply(requestOptions).into(imgFundoBlur);

            atualizarBotaoFavorito();
            carregarDetalhesFilme(filme.getId());

            // configurarRecyclerSugestoes must run first, because carregarSugestoes calls
            // notifyDataSetChanged on the adapter it creates.
            configurarRecyclerSugestoes();
            carregarSugestoes(filme.getId());

        } else {
            Toast.makeText(this, "Erro: Nenhum filme selecionado.", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The button is disabled and the spinner shown here; iniciarPlayerComUrl or
        // DetectarExtensaoTask restores both. A direct source URL is preferred, then a known
        // container extension, then probing.
        btnTocar.setOnClickListener(v -> {
            btnTocar.setEnabled(false);
            progressBarDetalhes.setVisibility(View.VISIBLE);
            if (filme.getDirectSourceUrl() != null && !filme.getDirectSourceUrl().isEmpty()) {
                iniciarPlayerComUrl(filme.getDirectSourceUrl());
            } else if (filme.getContainerExtension() != null && !filme.getContainerExtension().isEmpty()) {
                String baseUrl = MOVIE_STREAM_BASE_URL + usuario + "/" + senha + "/" + filme.getId() + ".";
                String urlFinal = baseUrl + filme.getContainerExtension();
                iniciarPlayerComUrl(urlFinal);
            } else {
                // With neither known, the URL is passed without extension, e.g.
                // ".../movie/u/p/123", and the task appends each candidate.
                new DetectarExtensaoTask().execute(MOVIE_STREAM_BASE_URL + usuario + "/" + senha + "/" + filme.getId());
            }
        });

        btnFavorito.setOnClickListener(v -> {
            // The set returned by getStringSet must not be changed in place, so a copy is toggled
            // and written back. Pressing twice adds and then removes the id.
            Set<String> favoritosIdsSet = new HashSet<>(prefs.getStringSet("favorite_movie_ids", new HashSet<>()));
            SharedPreferences.Editor editor = prefs.edit();

            if (favoritosIdsSet.contains(filme.getId())) {
                favoritosIdsSet.remove(filme.getId());
                Toast.makeText(this, filme.getNome() + "removido dos favoritos", Toast.LENGTH_SHORT).show();
            } else {
                favoritosIdsSet.add(filme.getId());
                Toast.makeText(this, filme.getNome() + "adicionado aos favoritos", Toast.LENGTH_SHORT).show();
            }
            editor.putStringSet("favorite_movie_ids", favoritosIdsSet);
            editor.apply();
            atualizarBotaoFavorito();
        });
    }

    private void configurarRecyclerSugestoes() {
        // A tapped suggestion opens a fresh details screen and this one finishes, so chaining
        // through suggestions does not stack screens; the suggested id becomes the return id.
        sugestoesFilmesAdapter = new SugestoesFilmesAdapter(listaDeSugestoes, itemSugerido -> {
            Intent intent = new Intent(DetalhesKidsActivity.this, DetalhesKidsActivity.class);
            intent.putExtra(DetalhesKidsActivity.EXTRA_FILME, itemSugerido);
            intent.putExtra(DetalhesKidsActivity.EXTRA_FILME_RETORNO_ID, itemSugerido.getId());
            startActivity(intent);
            finish();
        });
        recyclerSugestoes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerSugestoes.setAdapter(sugestoesFilmesAdapter);
    }

    private void carregarSugestoes(String filmeAtualId) {
        // Verifique se txtTituloSugestoes não é nulo antes de usá-lo
        if (ConteudoCache.listaFilmesKids.isEmpty()) {
            if (txtTituloSugestoes != null) txtTituloSugestoes.setVisibility(View.GONE);
            if (recyclerSugestoes != null) recyclerSugestoes.setVisibility(View.GONE);
            return;
        }

        // Example: a cache of 12 films that includes the current one leaves 11 after the filter,
        // which are shuffled, and the first 5 are kept; a cache holding only the current film
        // leaves 0 and the section is hidden.
        List<Filme> sugestoesFiltradas = ConteudoCache.listaFilmesKids.stream()
                .filter(f -> !filmeAtualId.equals(f.getId()))
                .collect(Collectors.toList());
        Collections.shuffle(sugestoesFiltradas);
        int maxSugestoes = Math.min(sugestoesFiltradas.size(), 5);
        listaDeSugestoes.clear();
        if (maxSugestoes > 0) listaDeSugestoes.addAll(sugestoesFiltradas.subList(0, maxSugestoes));

        if (listaDeSugestoes.isEmpty()) {
            if (txtTituloSugestoes != null) txtTituloSugestoes.setVisibility(View.GONE);
            if (recyclerSugestoes != null) recyclerSugestoes.setVisibility(View.GONE);
        } else {
            if (txtTituloSugestoes != null) txtTituloSugestoes.setVisibility(View.VISIBLE);
            if (recyclerSugestoes != null) recyclerSugestoes.setVisibility(View.VISIBLE);
            sugestoesFilmesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task is brought forward,
        // the screens above it are removed and the intent is delivered to it instead of creating a
        // new instance.
        Intent intent = new Intent(DetalhesKidsActivity.this, HomeActivity.class);
        // Passa a intenção para abrir o fragment kids
        intent.putExtra("abrir_kids_fragment", true);
        intent.putExtra(EXTRA_FILME_RETORNO_ID, filmeRetornoId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void atualizarBotaoFavorito() {
        // This only reads the set, defaulting to empty when the key was never written; a null
        // filme shows the add label.
        Set<String> filmesFavoritosIds = prefs.getStringSet("favorite_movie_ids", new HashSet<>());
        if (filme != null && filmesFavoritosIds.contains(filme.getId())) {
            btnFavorito.setText("Remover dos Favoritos");
        } else {
            btnFavorito.setText("Adicionar aos Favoritos");
        }
    }

    private void carregarDetalhesFilme(String vodId) {
        // Runs on an AsyncTask. onPreExecute shows placeholders and keeps play disabled until the
        // response is handled.
        new AsyncTask<String, Void, JSONObject>() {
            @Override
            protected void onPreExecute() {
                if (progressBarDetalhes != null) progressBarDetalhes.setVisibility(View.VISIBLE);
                if (txtSinopse != null)
                    txtSinopse.setText("Carregando sinopse...");
                if (txtDiretor != null)
                    txtDiretor.setText("Diretor: Carregando...");
                if (txtAtores != null)
                    txtAtores.setText("Atores: Carregando...");
                if (txtGeneroAno != null)
                    txtGeneroAno.setText("Gênero/Ano: Carregando...");
                if (btnTocar != null) btnTocar.setEnabled(false);
            }

            @Override
            protected JSONObject doInBackground(String... params) {
                String id = params[0];
                // User and password are URL-encoded, and the id is appended as given.
                String url = API_BASE_URL + "?username=" + Uri.encode(usuario) + "&password=" + Uri.encode(senha) + "&action=get_vod_info&vod_id=" + id;
                try {
                    URL urlObj = new URL(url);
                    HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();
                    con.setConnectTimeout(10000);
                    con.setReadTimeout(15000);
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String inputLine;
                    StringBuilder response = new StringBuilder();
                    // Lines are joined without separators, which leaves a JSON body intact.
                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                    in.close();
                    return new JSONObject(response.toString());
                } catch (Exception e) {
                    Log.e("DetalhesKidsActivity", "Erro ao buscar detalhes do filme:", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject result) {
                // The spinner is hidden and play re-enabled whatever the outcome.
                if (progressBarDetalhes != null) progressBarDetalhes.setVisibility(View.GONE);
                if (btnTocar != null) {
                    btnTocar.setEnabled(true);
                    btnTocar.requestFocus();
                }
                if (result != null) {
                    try {
                        JSONObject infoObj = result.optJSONObject("info");
                        // Without an "info" object nothing is updated and the loading placeholders
                        // stay on screen.
                        if (infoObj != null) {
                            // The plot is stored on filme as well as shown; "Sinopse não
                            // disponível." is used when the key is absent.
                            filme.setSinopse(infoObj.optString("plot", "Sinopse não disponível."));
                            if (txtSinopse != null) txtSinopse.setText(filme.getSinopse());

                            if (txtDiretor != null)
                                txtDiretor.setText("Diretor:" + infoObj.optString("director", "N/A"));
                            if (txtAtores != null)
                                txtAtores.setText("Atores:" + infoObj.optString("cast", "N/A"));

                            String ano = "";
                            // The year is the text before the first hyphen: "2019-05-10" gives
                            // "2019"; an absent or empty date leaves it blank. An exception here
                            // jumps to the catch below, so the genre line keeps its placeholder.
                            if (infoObj.has("releasedate") && !infoObj.getString("releasedate").isEmpty()) {
                                ano = infoObj.optString("releasedate").split("-")[0];
                            }

                            if (txtGeneroAno != null)
                                txtGeneroAno.setText("Gênero:" + infoObj.optString("genre", "N/A") + "| Ano:" + ano);
                        }
                    } catch (Exception e) {
                        Log.e("DetalhesKidsActivity", "Erro ao processar JSON do filme:", e);
                    }
                } else {
                    Toast.makeText(DetalhesKidsActivity.this, "Não foi possível carregar detalhes do filme.", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(filme.getId());
    }

    private void iniciarPlayerComUrl(String url) {
        // Callers have already disabled the button and shown the spinner, so both paths restore
        // them.
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, "URL de reprodução inválida.", Toast.LENGTH_SHORT).show();
            if (btnTocar != null) btnTocar.setEnabled(true);
            if (progressBarDetalhes != null) progressBarDetalhes.setVisibility(View.GONE);
            return;
        }
        VodPlayerActivity.start(this, url, filme.getNome());
        if (btnTocar != null) btnTocar.setEnabled(true);
        if (progressBarDetalhes != null) progressBarDetalhes.setVisibility(View.GONE);
    }

    private class DetectarExtensaoTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String baseUrl = params[0];
            // Sends HEAD requests one at a time, up to seven, each with 5 s connect and read
            // timeouts. A 2xx status returns that URL, and a 401 or 403 stops at once with the
            // "AUTH_ERROR" marker. Other statuses such as 404, and IOExceptions, move on to the
            // next extension; null means all of them failed.
            for (String ext : POSSIVEIS_EXTENSOES) {
                String urlTeste = baseUrl + "." + ext;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(urlTeste).openConnection();
                    connection.setRequestMethod("HEAD");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    int responseCode = connection.getResponseCode();
                    if (responseCode >= 200 && responseCode < 300) {
                        return urlTeste;
                    } else if (responseCode == 401 || responseCode == 403) {
                        return "AUTH_ERROR";
                    }
                } catch (IOException e) {
                    // A URL contém usuário e senha, por isso só a extensão vai para o log
                    Log.e("DetectExtensaoTask", "Erro de rede ao tentar URL:" + " (extensão ." + ext + ")", e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String urlEncontrada) {
            // Runs on the main thread, so the UI is restored before the result is checked. The
            // marker is tested before the null check so it is never passed on as a URL.
            if (progressBarDetalhes != null) progressBarDetalhes.setVisibility(View.GONE);
            if (btnTocar != null) btnTocar.setEnabled(true);
            if ("AUTH_ERROR".equals(urlEncontrada)) {
                Toast.makeText(DetalhesKidsActivity.this, "Erro de acesso: Usuário/Senha inválidos.", Toast.LENGTH_LONG).show();
            } else if (urlEncontrada != null) {
                iniciarPlayerComUrl(urlEncontrada);
            } else {
                Toast.makeText(DetalhesKidsActivity.this, "Não foi possível encontrar uma versão reproduzível.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
