/*
 * Fetches a channel list (a JSON array) and a program guide (XML) with HTTP GET, each on a new
 * background thread. The list becomes Canal objects and the guide becomes EpgEvent lists grouped
 * by channel id. The result, or any exception, goes to the caller's callback, which is posted to
 * the main looper. When the JSON gives no stream URL, one is built from BaseConfig.apiBaseUrl and
 * the username and password query parameters of the request URL. PARAM_STRINGS holds every literal
 * key, tag name and separator, and the code reads it by index.
 */
package com.bravaren.uni.helpers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;

import com.bravaren.uni.BaseConfig;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.EpgEvent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class CanalHelper {
    /**
     * The code reads entries only by position, so inserting or reordering one shifts every index
     * used below. For example, index 2 "/" is the path separator and index 16 "programme" is the
     * guide element tag.
     */
    private static String[] PARAM_STRINGS = new String[] { "=", "[?&]",  "/", "GET", "stream_id",  "name", "stream_url", "url", "username", "password", "/live/", ".ts", "stream_icon", "epg_channel_id", "CanalHelper", "Canais carregados:", "programme", "channel", "start", "stop", "title", "desc" };

    public interface CanalCallback {
        void onResult(List<Canal> canais);
        void onError(Exception e);
    }

    public static void buscarCanais(String url, CanalCallback callback) {
        new Thread(() -> {
            String separator = PARAM_STRINGS[2];
            try {
                URL urlObj = new URL(url);
                HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();
                con.setRequestMethod(PARAM_STRINGS[3]);
                // Timeouts are in milliseconds: 10 s to connect and 15 s to read. Going over
                // either one throws, which ends in onError.
                con.setConnectTimeout(10000);
                con.setReadTimeout(15000);

                BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine drops line breaks, so the lines are joined with nothing between them.
                // JSON does not need them, because its strings cannot hold raw newlines.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();

                // The body must be a top-level JSON array. An object or an empty body throws
                // JSONException, which is reported through onError.
                JSONArray jsonArray = new JSONArray(response.toString());

                List<Canal> canais = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // optString without a default returns "" for a missing key, so streamId and
                    // nome are never null.
                    String streamId = obj.optString(PARAM_STRINGS[4]);
                    String nome = obj.optString(PARAM_STRINGS[5]);

                    // "stream_url" wins when it is present, and "url" is the fallback.
                    String streamUrl = obj.optString(PARAM_STRINGS[6], "");
                    if (streamUrl.isEmpty()) {
                        streamUrl = obj.optString(PARAM_STRINGS[7], "");
                    }

                    // Monta a URL manualmente se estiver vazia
                    if (streamUrl.isEmpty()) {
                        String username = getValueFromUrl(url, PARAM_STRINGS[8]);
                        String password = getValueFromUrl(url, PARAM_STRINGS[9]);
                        if (!streamId.isEmpty() && !username.isEmpty() && !password.isEmpty()) {
                            // Example: username "u", password "p" and stream 42 give BaseConfig.apiBaseUrl +
                            // "/live/u/p/42.ts". If any of the three is empty, streamUrl stays "".
                            streamUrl = BaseConfig.apiBaseUrl
                                    + PARAM_STRINGS[10]
                                    + username
                                    + separator
                                    + password
                                    + separator
                                    + streamId
                                    + PARAM_STRINGS[11];
                        }
                    }

                    String icone = obj.optString(PARAM_STRINGS[12], "");
                    String epgId = obj.optString(PARAM_STRINGS[13], "");

                    canais.add(new Canal(streamId, nome, streamUrl, icone, epgId));
                }

                Log.d(PARAM_STRINGS[14], PARAM_STRINGS[15] + canais.size());

                // The list is complete before it is posted, and the callback runs on the main
                // thread, so the caller may update views directly.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> callback.onResult(canais));

            } catch (Exception e) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> callback.onError(e));
            }
        }).start();
    }

    public interface EpgCallback {
        void onResult(Map<String, List<EpgEvent>> epgMap);
        void onError(Exception e);
    }

    public static void buscarEpg(String url, EpgCallback callback) {
        new Thread(() -> {
            // Keys come from each programme's channel attribute, and each list keeps its events in
            // document order.
            Map<String, List<EpgEvent>> epgMap = new HashMap<>();
            try {
                URL urlObj = new URL(url);
                HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();
                con.setRequestMethod(PARAM_STRINGS[3]);
                con.setConnectTimeout(15000);
                con.setReadTimeout(20000);

                InputStream is = con.getInputStream();
                XmlPullParser parser = Xml.newPullParser();
                // A null encoding lets the parser choose the encoding itself, for example from the
                // XML declaration.
                parser.setInput(is, null);
                int eventType = parser.getEventType();

                // These hold the fields of the programme being read. Title and desc are reset at
                // each programme start tag, so the values of the previous programme cannot carry
                // over.
                String id = null, start = null, stop = null, title = null, desc = null;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // getName() is null for text events, so the name checks below do not match
                    // them.
                    String name = parser.getName();
                    if (eventType == XmlPullParser.START_TAG) {
                        if (PARAM_STRINGS[16].equals(name)) {
                            id = parser.getAttributeValue(null, PARAM_STRINGS[17]);
                            start = parser.getAttributeValue(null, PARAM_STRINGS[18]);
                            stop = parser.getAttributeValue(null, PARAM_STRINGS[19]);
                            title = null;
                            desc = null;
                        } else if (PARAM_STRINGS[20].equals(name)) {
                            // next() steps onto the element's text. If the element is empty, the
                            // event is END_TAG instead and title stays null. The loop's own next()
                            // then continues from this position.
                            if (parser.next() == XmlPullParser.TEXT) title = parser.getText();
                        } else if (PARAM_STRINGS[21].equals(name)) {
                            if (parser.next() == XmlPullParser.TEXT) desc = parser.getText();
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A programme is stored only at its end tag, and only when it has a
                        // channel id and a title. Example: two titled programmes for channel "a"
                        // give {"a": [first, second]}.
                        if (PARAM_STRINGS[16].equals(name) && id != null && title != null) {
                            if (!epgMap.containsKey(id)) epgMap.put(id, new ArrayList<>());
                            epgMap.get(id).add(new EpgEvent(start, stop, title, desc, id));
                        }
                    }
                    eventType = parser.next();
                }
                // Only the complete map is delivered. If parsing fails part way, the events read
                // so far are dropped and onError runs instead.
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(epgMap));
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(e));
            }
        }).start();
    }

    private static String getValueFromUrl(String url, String key) {
        String separator = PARAM_STRINGS[0];
        try {
            for (String part : url.split(PARAM_STRINGS[1])) {
                if (part.startsWith(key + separator)) {
                    // All the text after the first '=' is returned, so a value holding '=' stays
                    // whole. "username=" with no value gives "".
                    return part.split(separator, 2)[1];
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
