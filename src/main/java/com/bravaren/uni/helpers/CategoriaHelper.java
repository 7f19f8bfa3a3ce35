/*
 * Fetches a JSON array of categories with HTTP GET on a new thread and turns each element's
 * category_id and category_name into a Categoria. Unlike CanalHelper, this helper calls both
 * callbacks directly on that worker thread rather than posting them to the main looper.
 */
package com.bravaren.uni.helpers;

import com.bravaren.uni.models.Categoria;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoriaHelper {
    public interface CategoriaListCallback {
        void onResult(List<Categoria> categorias);
        void onError(Exception e);
    }

    /**
     * Index 0 is the HTTP method, and indexes 1 and 2 are the JSON field names.
     */
    private static String[] JSON_KEYS = new String[] { "GET", "category_id", "category_name" };

    public static void buscarCategorias(String url, CategoriaListCallback callback) {
        new Thread(() -> {
            try {
                URL urlObj = new URL(url);
                HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();
                con.setRequestMethod(JSON_KEYS[0]);
                con.setConnectTimeout(10000);
                con.setReadTimeout(15000);

                BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();

                JSONArray jsonArray = new JSONArray(response.toString());
                List<Categoria> categorias = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // optString returns "" for a missing key and turns a number into its text, so
                    // an id of 5 becomes "5".
                    String id = obj.optString(JSON_KEYS[1]);
                    String nome = obj.optString(JSON_KEYS[2]);
                    categorias.add(new Categoria(id, nome));
                }
                // onResult runs on the background thread started above, so a caller must switch to
                // the main thread before it touches views.
                callback.onResult(categorias);
            } catch (Exception e) {
                // This catch also covers exceptions thrown inside onResult, so a failing onResult
                // leads to onError being called as well.
                callback.onError(e);
            }
        }).start();
    }
}
