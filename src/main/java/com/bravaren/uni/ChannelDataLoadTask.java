/*
 * Downloads live categories, live channels and the programme guide from the player API, parses
 * them, fills the activity's lists and the shared ConteudoCache, then refreshes the player screen.
 * doInBackground hands the three downloads to the activity's executor, and each download stores
 * its raw body in a field and counts down one shared latch. Once all three have finished, the
 * background thread parses each body, but only if no download recorded an exception. onPostExecute
 * then runs on the UI thread: it filters out blocked channels, feeds the adapters and either keeps
 * the current channel or starts the first one.
 */
package com.bravaren.uni;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.Categoria;
import com.bravaren.uni.models.EpgEvent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

class ChannelDataLoadTask extends AsyncTask<Void, Void, Boolean> {
    // Tag de log, chaves de preferências/JSON/XML, trechos de URL e mensagens
    private static final String[] messageStrings = {"FullscreenPlayer", "usuario", "senha", "category_id", "todos", "Todos", "favoritos",
            "Favoritos", "scheduled", "Agendados", "category_name", "String JSON de categorias de canais nula.",
            "stream_id", "name", "url", "stream_icon", "epg_channel_id", "String JSON de canais nula.", "programme",
            "title", "desc", "channel", "start", "stop", "String XML do EPG nula.",
            "Erro durante o processamento de dados em background:", "/player_api.php?username=", "&password=",
            "&action=get_live_categories", "Categorias de canais baixadas da rede.",
            "Erro ao buscar categorias de canais:", "&action=get_live_streams", "Canais baixados da rede.",
            "Erro ao buscar canais:", "/xmltv.php?username=", "EPG baixado da rede.", "Erro ao buscar EPG:",
            "Erro ao carregar dados. Verifique sua conex\u00e3o.",
            "Canal inicial estava tocando mas agora est\u00e1 bloqueado. Iniciando o primeiro canal dispon\u00edvel."};

    /**
     * Each raw body stays null until its fetch succeeds; a null body is logged as a warning and
     * its section is skipped.
     */
    private String categoriasJsonString = null;
    private String canaisJsonString = null;
    private String epgXmlString = null;
    /**
     * Written by any of the three fetch threads and by the parsing code; a non-null value means at
     * least one step failed, and the last failure to be written wins.
     */
    private Exception exception = null;
    final private FullscreenPlayerActivity activity;

    ChannelDataLoadTask(final FullscreenPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    protected void onPreExecute() {
    }
    @Override
    protected Boolean doInBackground(Void... voids) {
        String TAG = messageStrings[0];
        try {
            // The count of 3 matches the three fetches, and each fetch counts down in its finally
            // block, so await returns even when a request throws.
            CountDownLatch latch = new CountDownLatch(3);
            // Missing credentials default to empty strings and are still sent in the request URLs,
            // URL-encoded (UTF-8) as query values.
            String usuario = Uri.encode(activity.prefs.getString(messageStrings[1], ""));
            String senha = Uri.encode(activity.prefs.getString(messageStrings[2], ""));

            // Requisição 1: Categorias
            activity.executorService.execute(() -> fetchCategories(usuario, senha, latch));

            // Requisição 2: Canais
            activity.executorService.execute(() -> fetchChannels(usuario, senha, latch));

            // Requisição 3: EPG
            activity.executorService.execute(() -> fetchEpg(usuario, senha, latch));

            // Blocks this background thread until all three fetches finish; the countDown/await
            // pair also makes their field writes visible here.
            latch.await();

            // A single failed download aborts all parsing, even if the other two succeeded, and
            // leaves the activity lists and caches untouched.
            if (exception != null) {
                return false;
            }
            String categoriasKey = messageStrings[3];

            if (categoriasJsonString != null) {
                activity.categorias.clear();
                activity.categorias.add(new Categoria(messageStrings[4], messageStrings[5]));
                activity.categorias.add(new Categoria(messageStrings[6], messageStrings[7]));
                activity.categorias.add(new Categoria(messageStrings[8], messageStrings[9]));

                JSONArray jsonCategorias = new JSONArray(categoriasJsonString);
                for (int i = 0; i < jsonCategorias.length(); i++) {
                    JSONObject obj = jsonCategorias.getJSONObject(i);
                    // optString yields an empty string for a missing key, so an incomplete record
                    // is still added with an empty id or name.
                    activity.categorias.add(new Categoria(
                            obj.optString(categoriasKey),
                            obj.optString(messageStrings[10])
                    ));
                }

                // Atualiza o cache da classe ConteudoCache após a lista de categorias ser construída
                ConteudoCache.listaCategoriasCanais.clear();
                // The cache is copied only after the list is complete, so it never holds the fixed
                // entries without the server ones.
                ConteudoCache.listaCategoriasCanais.addAll(activity.categorias);
            } else { Log.w(TAG, messageStrings[11]); }

            String streamIdKey = messageStrings[12];

            if (canaisJsonString != null) {
                // Cleared only when a new body exists, so a missing body leaves the previous
                // channel list in place.
                activity.canaisCompletos.clear();
                JSONArray jsonCanais = new JSONArray(canaisJsonString);
                for (int i = 0; i < jsonCanais.length(); i++) {
                    JSONObject canalJson = jsonCanais.getJSONObject(i);
                    // The channel's category is read with the same key as the category id, which
                    // is what links each channel to a Categoria.
                    Canal canal = new Canal(
                            canalJson.optString(streamIdKey),
                            canalJson.optString(messageStrings[13]),
                            canalJson.optString(messageStrings[14]),
                            canalJson.optString(messageStrings[15]),
                            canalJson.optString(messageStrings[16]),
                            canalJson.optString(categoriasKey)
                    );
                    activity.canaisCompletos.add(canal);
                }

                // Atualiza o cache da classe ConteudoCache após a lista de canais ser construída
                ConteudoCache.listaCanais.clear();
                ConteudoCache.listaCanais.addAll(activity.canaisCompletos);
            } else { Log.w(TAG, messageStrings[17]); }

            if (epgXmlString != null) {
                // Maps each channel attribute value to its events, in the order they appear in the
                // document.
                Map<String, List<EpgEvent>> tempEpgMap = new HashMap<>();
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(epgXmlString));
                int eventType = parser.getEventType();
                // These hold the values of the current programme and are turned into an event when
                // its element closes; title and desc are cleared when the next one opens.
                String channelId = null, start = null, stop = null, title = null, desc = null;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // Used to match the closing programme element, while the switch below matches
                    // the opening one by literal name.
                    String programmeTag = messageStrings[18];

                    if (eventType == XmlPullParser.START_TAG) {
                        switch (parser.getName()) {
                            case "programme":
                                channelId = parser.getAttributeValue(null, messageStrings[21]);
                                start = parser.getAttributeValue(null, messageStrings[22]);
                                stop = parser.getAttributeValue(null, messageStrings[23]);
                                title = null;
                                desc = null;
                                break;
                            case "title":
                                // Advancing onto the text node is required to read it; an empty
                                // element yields END_TAG instead and leaves the value null.
                                if (parser.next() == XmlPullParser.TEXT) {
                                    title = parser.getText();
                                }
                                break;
                            case "desc":
                                if (parser.next() == XmlPullParser.TEXT) {
                                    desc = parser.getText();
                                }
                                break;
                        }
                    } else if (eventType == XmlPullParser.END_TAG && parser.getName().equals(programmeTag)) {
                        // Programmes without a channel attribute or a title are dropped; start,
                        // stop and desc may still be null in a stored event.
                        if (channelId != null && title != null) {
                            tempEpgMap.computeIfAbsent(channelId, k -> new ArrayList<>())
                                    .add(new EpgEvent(start, stop, title, desc, channelId));
                        }
                    }
                    // After a title or desc case has already moved onto its text node, this step
                    // moves on to that element's END_TAG, which is then ignored.
                    eventType = parser.next();
                }

                // filtrarEpgDoDia decides which events are kept; the cache copies its result and
                // not the full parsed map.
                activity.epgMap = activity.filtrarEpgDoDia(tempEpgMap);
                // Atualiza o cache da classe ConteudoCache
                ConteudoCache.mapEpgEventos.clear();
                ConteudoCache.mapEpgEventos.putAll(activity.epgMap);
            } else { Log.w(TAG, messageStrings[24]); }

            // Marca o object cache como populado
            ConteudoCache.isObjectCachePopulated = true;
            // Reached only when all parsing succeeded; onPostExecute then reads the lists and
            // caches filled above.
            return true;

        } catch (Exception e) {
            // Malformed JSON or XML ends up here, and the message is logged in full, unlike the
            // fetch errors.
            Log.e(TAG, messageStrings[25] + e.getMessage());
            this.exception = e;
            // Se falhar, o cache não está validado, então devemos garantir que esteja false
            ConteudoCache.isObjectCachePopulated = false;
            return false;
        }
    }

    /**
     * Builds the request URL as apiBaseUrl plus "/player_api.php?username=" user "&password=" pass
     * "&action=get_live_categories", then reads the whole response into one string.
     */
    void fetchCategories(String usuario, String senha, CountDownLatch latch) {
        String TAG = messageStrings[0];
        try {
            String categoriasUrl = BaseConfig.apiBaseUrl + messageStrings[26] + usuario + messageStrings[27] + senha + messageStrings[28];
            java.net.HttpURLConnection con = (java.net.HttpURLConnection) new java.net.URL(categoriasUrl).openConnection();
            // Waits up to 10 s to connect and 15 s for each read; a timeout throws and is handled
            // as a failed fetch.
            con.setConnectTimeout(10000);
            con.setReadTimeout(15000);

            java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(con.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, which leaves the JSON unchanged apart from newlines
                // inside string values.
                sb.append(line);
            }
            reader.close();

            // Armazena o JSON de Categorias
            categoriasJsonString = sb.toString();
            Log.d(TAG, messageStrings[29]);

        } catch (Exception e) {
            // A mensagem da exceção pode conter a URL com as credenciais
            Log.e(TAG, messageStrings[30] + e.getClass().getSimpleName());
            // Any failure here makes doInBackground return false after the latch opens.
            this.exception = e;
        } finally {
            // Counting down in finally is what keeps doInBackground from waiting forever when this
            // request fails.
            latch.countDown();
        }
    }

    void fetchChannels(String usuario, String senha, CountDownLatch latch) {
        String TAG = messageStrings[0];
        try {
            // Same path and credentials as the category request, only with the get_live_streams
            // action.
            String canaisUrl = BaseConfig.apiBaseUrl + messageStrings[26] + usuario + messageStrings[27] + senha + messageStrings[31];
            URL url = new URL(canaisUrl);
            java.net.HttpURLConnection con = (java.net.HttpURLConnection) url.openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(15000);

            BufferedReader reader = new BufferedReader(new java.io.InputStreamReader(con.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();

            canaisJsonString = sb.toString();
            Log.d(TAG, messageStrings[32]);

        } catch (Exception e) {
            // A mensagem da exceção pode conter a URL com as credenciais
            Log.e(TAG, messageStrings[33] + e.getClass().getSimpleName());
            this.exception = e;
        } finally {
            latch.countDown();
        }
    }

    void fetchEpg(String usuario, String senha, CountDownLatch latch) {
        String TAG = messageStrings[0];
        try {
            // Uses the xmltv path with only the username and password parameters and no action.
            String epgUrl = BaseConfig.apiBaseUrl + messageStrings[34] + usuario + messageStrings[27] + senha;
            URL url = new URL(epgUrl);
            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();

            BufferedReader reader = new BufferedReader(new java.io.InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String line;
            // Each line break is put back, so text and tags spread over several lines keep their
            // separators.
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            reader.close();

            // Armazena o XML do EPG
            epgXmlString = sb.toString();
            Log.d(TAG, messageStrings[35]);

        } catch (Exception e) {
            // A mensagem da exceção pode conter a URL com as credenciais
            Log.e(TAG, messageStrings[36] + e.getClass().getSimpleName());
            this.exception = e;
        } finally {
            latch.countDown();
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Reset before branching, so the loading flag is cleared on both success and failure.
        activity.isDataLoading = false;
        if (!success) {
            Toast.makeText(activity, messageStrings[37], Toast.LENGTH_LONG).show();
            // On failure the player is removed and the adapters, lists and channel selection are
            // left as they were.
            activity.removerPlayer();
            return;
        }
        
        activity.canaisCompletos.clear();
        // Rebuilds the visible channel list from the cached full list with blocked channels
        // removed, replacing the unfiltered list built in the background.
        activity.canaisCompletos.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, activity));
        
        activity.categoriaAdapter.setCategorias(activity.categorias);
        activity.canalAdapter.setEpgMap(activity.epgMap);
        activity.carregarCanaisCategoria(messageStrings[4]); // "todos"
        activity.setMenuRecyclerViewsEnabled(true);

        // Se um canal já estava configurado para ser reproduzido, mantém a seleção
        if (activity.canalReproduzindoAgora != null) {
            // The current channel counts as blocked when its id is not among the filtered
            // channels; an empty list therefore always counts as blocked.
            boolean currentChannelBlocked = !activity.canaisCompletos.stream().anyMatch(this::isCurrentChannel);
            
            if (currentChannelBlocked) {
                Log.d(messageStrings[0], messageStrings[38]);
                activity.iniciarPrimeiroCanal();
            } else {
                activity.atualizarEpgDetalhadoColuna(activity.canalReproduzindoAgora);
                activity.sincronizarCategoriaComCanalFocado(activity.canalReproduzindoAgora);
                // Marks the playing channel in the list so the adapter can highlight it by id.
                activity.canalAdapter.setCanalAtualId(activity.canalReproduzindoAgora.getId());
            }
        } else {
            activity.iniciarPrimeiroCanal();
        }
    }
    /**
     * Compares ids with equals and dereferences canalReproduzindoAgora, so it is only called after
     * that field has been checked for null.
     */
    boolean isCurrentChannel(Canal c) {
        return c.getId().equals(activity.canalReproduzindoAgora.getId());
    }
}
