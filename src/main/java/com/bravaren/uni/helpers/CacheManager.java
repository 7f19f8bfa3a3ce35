/*
 * Stores a channel list as JSON text and an EPG as XML text in one private SharedPreferences file,
 * and reads them back. Each save replaces the earlier value and is written in the background
 * through apply(). Each getter returns null when nothing has been saved.
 */
package com.bravaren.uni.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheManager {

    /**
     * Index 0 is the preferences file name and indexes 1 and 2 are the keys inside it. The three
     * fields below copy them once, when the class loads.
     */
    private static String[] PREF_KEYS = { "cache_prefs", "epg_xml", "canais_json" };
    private static String PREF_NAME = PREF_KEYS[0];
    private static String KEY_EPG_XML = PREF_KEYS[1];
    private static String KEY_CANAIS_JSON = PREF_KEYS[2];

    public static void salvarCanaisJson(Context context, String json) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_CANAIS_JSON, json).apply();
    }

    public static String getCanaisJson(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(KEY_CANAIS_JSON, null);
    }

    public static void salvarEpgXml(Context context, String xml) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_EPG_XML, xml).apply();
    }

    public static String getEpgXml(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(KEY_EPG_XML, null);
    }

    public static void limparCache(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // clear() removes every key in the file, so both cached payloads go and both getters
        // return null afterwards.
        prefs.edit().clear().apply();
    }
}
