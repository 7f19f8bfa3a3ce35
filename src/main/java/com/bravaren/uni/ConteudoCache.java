/*
 * Holds the app's live channels, movies, series, their category lists and one day of programme
 * guide in static memory, and refreshes them from the configured API. startBackgroundUpdate reads
 * the saved login and the stored timestamps and decides whether the VOD/live data, the guide or
 * both are due. It then downloads them on a shared four-thread pool: raw JSON bodies go into the
 * static string fields and parsed guide events go into mapEpgEventos, while a latch makes the
 * coordinating task wait for every download. Afterwards parseAllCachedContent is posted to the
 * main thread, where it rebuilds the object lists and the keyword-based thematic sublists, and the
 * registered listener is told the outcome. Separate helpers drop items whose category id is in the
 * blocked set kept in SharedPreferences.
 */
package com.bravaren.uni;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.arch.core.util.strings.a2;
import androidx.arch.core.util.strings.a4;

import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.Categoria;
import com.bravaren.uni.models.CategoriaFilme;
import com.bravaren.uni.models.CategoriaSerie;
import com.bravaren.uni.models.EpgEvent;
import com.bravaren.uni.models.Filme;
import com.bravaren.uni.models.Serie;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * All members are static, so every caller in the process shares one set of lists, one guide map,
 * one listener and one download pool.
 */
public class ConteudoCache {

    // Tabela de textos da classe, resolvidos em tempo de execução
    private static String[] strings = {a2.FXAuYﹳˈˈﹶﹳᵢʽᐧˋﹳToqcF(),
            a2.JyxUNᵔﹶٴˎʾﾞʿʻᐧʼᴵˏˉﾞʼʽﾞⁱtnMfi(),
            a2.ZnlVnˑיˎٴʽיᵢᵔʼˋـˎˆﾞˏⁱʿٴˎˏAJHnN(),
            a2.kulevٴʾיˊˈˑʽʿⁱʽﹳʿˎﹳـᴵˎˏqEeAt(), a2.vLLOFᴵᵢᴵˊˉﾞˑٴـʻʼʿObDTe(),
            a2.uUOaCﹳˋﾞʻᐧʿʿﾞʿˏⁱᵢʼˏZdlCr(), a2.mgMWAᵔᵢᴵʿˏﾞᵔᐧˋـᐧˎaAhNe(),
            a2.cCbgMᵔיᴵﹳʾʾʿٴʻʻˉᵢOfTyD(), a2.jKRtvᴵﹶــᵎˏʿʻᵔᐧﾞˑPkvKH(),
            a2.UbIeqˊٴⁱˎـᐧﾞٴיﹳﾞˑˊـqbDOU(), a2.VTPkl_ʿˏʼˎʿˈᵎٴﾞʻʼʽˎﹶـˆˊgoGeA(),
            a2.vKeZFˑـʾʼˆـٴˈˊיʾﹶˑﹳٴᵢﾞﹶZQQSZ(),
            a2.cpLgaʼˊﹳᵎʽﹳˏʻˏʼʻˉᴵᴵיˋGvOgZ(),
            a2.LyzMuʼˋᴵﹶˊʿˋיⁱˈˉᵢˆﹳˑWyHNy(), a2.EuySQʻﹶᵢⁱʾˏʻʼDaXHF(),
            a2.yMrECˆᴵـˉﹳٴᵢˊᵔיˈיNRevy(), a2.xcvIpٴʽיᵔٴˊˎﹶʻיᵢˋʾʿﹳᵎʽˎˑCYYms(),
            a2.zyTMbˏˑʾʼⁱʾˏˉᵔـuyUMd(), a2.cXGoQᴵʽˏʽᐧᵢﹳˎˈˋˆˏᵢיٴˊJXfCy(),
            a2.yDyZpˆⁱˎـᵔﹳˏˉˆˆLhhjj(), a2.USVfmיˉʿʼˋᵢיﹶﹳﾞˉˈˊᵎˉˊٴˊfKWYK(),
            a2.QVhnmˈˑⁱˆᐧʻˈיʻʼJbRtT(), a2.nsTlvˋʾـˋˎٴـˑˑˑـˊʻˑⁱyNtMb(),
            a2.tWWYnⁱـˋˏˆˈᵎsrmNc(), a2.bnUuEᵔˆʾˎˎˉˆᵢʼיˉٴˋˋـˋˊʾwRoRo(),
            a2.mldTkיᴵˏˑⁱˎﹳـAhMjq(), a2.YXiGvˈˏʻיᵎᵢˎˏﾞᵎיˆיٴRjvWJ(),
            a2.dNgizˈˋˑʼʾᵎـʼᵢـlzZlJ(), a2.bhyITˎﾞˊﾞⁱᵔˉˑﾞᵎJKvWi(),
            a2.rkYybˊʼᵎᵔⁱﹳˆʻᐧᴵVMDtV(),
            a2.zBvnFᵢˎᵔᵢˋˊˋᵢٴﹳﹳˑˎⁱˋʻᵔʾᵎٴmKXEG(),
            a2.ljroUˑٴﾞˏٴיٴʾᵎˋᵎﹶGbgdY(),
            a2.RojHdˑᴵʾـʼˑˑﹳﾞᵢᵢᵔᵎˆʾﾞⁱʿaXDSE(),
            a2.nqmUMᵎˑʽʿᴵיـﹶᴵˊʿﹶˎˎˆˊـˊpPAqX(),
            a2.hnjPDᐧיᵢᵎˎᴵˑˉـיٴˎˊᵎJkWMD(), a2.eGxchˎˊʿˏˏˎʿˈᵢⁱTBoJP(),
            a2.oKtLKיʽˏˈᵢˈˉᴵˏʻˑˆﾞʽTpUfz(), a2.XTqXXˉˑיᐧˏـʿᐧᵔʻﾞʽXgaSG(),
            a2.DZHgcʻˑיﹳᵔˈᵔـיˋˑᵔˈᵔzUzvr(),
            a2.IEzXKـˎʽˈˊᵢᵎˆʾᵔˉˆʿٴˈˋיʼᵔʿˈʿᵔˈGpplE(),
            a2.WvJmIᵔᵔˑˆˈʼʻᐧᵢʽʾˋgLqGK(), a2.QlqjoˈˊˏﹶﹳʾـʽٴᴵˏʽייisPSs(),
            a2.HptWiᵢᐧˎˈﾞʽʽʻʻˑˎـˎᵢˊˊQPexc(),
            a2.uaTCNﹶʼʽᐧˊﹳᵎˋᵢˈˈᵎᴵˈⁱٴbtglj(),
            a2.tmuBUʽᵔﹳﹶٴˆᴵˏˋﹶˋᵔᵢᵔٴᵎKUZBu(), a2.KtlyXʽˋᵎˎˊˊʻᵢᵢᵢKFRvN(),
            a2.AcOHOˏʾˉᐧʻʻᐧʼיˊᵎˉﹶـˑʿgIJbn(),
            a2.wsrhaـˈᵎᵔʻʾʻˊʿﹶﹶﹶˏʻﹳיᴵﹶuIjXJ(),
            a2.DvImxˈـʼˑᴵʽـᴵᵎʼʾﹳʼⁱﹶﹶBFGTH(), a2.KQrWhˆᵢˆᵢˆˉᐧᵔˆˑsnGmQ(),
            a2.xwBRlᵎˊˊⁱˑⁱᵔʼﾞـˋʻˉᵔﾞˏysxHb(), a2.XGHgZיˎᵎˋٴʻˆﾞיʾʾᵔrGuBL(),
            a2.MXnbUʻˋˉʽˊייˑⁱˏʻʼʼᵢـᐧᴵﹳQlzNv(),
            a2.ydcsKʼﾞˋٴˏˆᵢʼˊᵔᵢˈʿᵢˉיJtkli(), a2.qhlFtˈᐧﾞⁱˆˆʿـˎʻᵔwDxCL(),
            a2.ywCHyﾞʾˊˑcOmXD(), a2.ppURbـᵢˆﹶˏٴᵔᵔˉﹶיᵢᐧᵔʼʼIdmWB(),
            a2.aJCWFˆˎˎʻˊⁱˑـᵎـˆᵢʻʼxBYvc(),
            a2.ESBRbᐧᵎʿـᵔˊٴˑˋᐧᴵᴵʻᴵˎʾᵔʿᵎˉbmtsT(),
            a4.buildApiUrl(a2.oVXagᵔˊʻﹳˊᵔᴵʻﾞˋˉⁱˆʿᴵˆﹶˏʼʼGsfsw()),
            a2.frMCOʾˑᵎᵢˊˑⁱʻˆʾˉᵔʻʻˆʾˏˋybSex(),
            a2.TVqLWᵎʽʻٴˊˋٴʿﾞʻˋˏـﹳˋٴᵢʼˎˆFDTfR(),
            a2.LAJwuﾞﹶˏˉﹶʻʽʿﹳـˆיʽﾞʼᵢᐧʻefcXy(),
            a2.FIMYMﹶᵔˊˉˎﾞˎʽˊיﹶˋᐧˑⁱʻmbVpQ(),
            a2.VczdYᴵʾﹶᐧᐧﹶﹳˎˆﾞˉﹶʾⁱיʾᵔLgmEX(),
            a2.qeytTʿⁱـˈʽˉᴵˊᴵᵔʾʿʻˉgyXay(), a2.sBCyzᵔᴵʿʿˊʼʾˆٴˋʼˈﾞˋrodSN(),
            a2.jnjKEʿˎˏˈᴵˊﾞᵢʽˊʾﾞaWzXz(), a2.rjERSٴᴵᴵʾʾˎᵢᐧˆʿʿיʻˋᴵﾞWLyBr(),
            a2.UsdpcـⁱʽٴᵢᴵᵢﹶᵎـˈᵢﹳﾞgmVOu(),
            a2.fCHJFˏˊـᵎﹳـﹶʽʻˊˏˆᵎʿـᴵˑˊFUsJd(),
            a2.xbQzZʼﹶᴵᵎʾـˈᵎˊⁱᴵʽﹶˏﾞʽٴᵔIBiCh(),
            a2.PYGumﹳﾞˈᵢᵎﹶⁱʾـﹳٴˑˈʽˉˎˋˏYDMkk(),
            a2.GTufaˎⁱˋٴˉⁱⁱﹳיᵢﹳʻZTyXr(),
            a2.wWLsdᐧˏᴵⁱˏﹳᐧⁱᵔـᐧˊˑˋˆˆˋʼHpgFP(),
            a2.YsBmTˆᐧⁱᵔʿיˑᵔﾞיʾˊـˏʼٴˋˏˋˆOMvgm(),
            a2.hNYGXᵔˉˉᵎˈﹶٴʽˊﹶˏˎcMnXo(), a2.pFnJiˋﹶⁱᴵˎـᴵٴʽˊᐧˑﹶⁱqhrte(),
            a2.gzSWfˆʼˆᴵᵔיʼˎﹳʼˎـˑˉٴיfIMku(), a2.ouVpqʾʼ_ʿٴﹳˎﾞʾˉᐧʿˑˈﹳᵎaiFNL(),
            a2.sQTUnˋˑᵢˈﾞᴵᵎᐧיˆﹶˊᵔʿיˆʿHcuHm(),
            a2.EphgAﾞᵎˊᵔᐧיʼˎˉʾˑʻˊـᵎYXAVu(),
            a2.HvhPsˉʻˆʻﹳʼﹶᵎˏˏˎˏⁱﹶᐧʻJTWJl(), a2.pUWOeⁱʿٴﹳˋٴﾞˈﹳﹳhsvuq(),
            a2.IIOvOᵔʽٴˉʻⁱˋـʾˋˆˏuCmdG(), a2.GwYqgˉﹶʽˆˆʾʾˏˆˊʼTEZeZ(),
            a2.oqOjfᴵʽᴵﹳᐧᵎʿٴˋʻˆˊⁱיﾞˉʼיʽᵔˑˑidrmk(),
            a2.wbkVcᵔᵔˉˆﹶˉﹳˎᵎʻˉיˋᵔﹳⁱˊיᵔʻʽⁱwMDjY(),
            a2.JACeHיᐧﹶᵢⁱʻˈᵢﾞʻˎʼﹶﹳٴˆⁱﹳᵔʽhBdMB(),
            a2.JwoJhˆﾞᐧˎʿﹳˋˑﾞʿˉˊˊˊٴˋٴˆˉʽbyfuQ(),
            a2.AnkKNʾᵎــˎٴˑﹳᵎʽᴵˑⁱˋʽﾞᵢˎˈᵔٴᵎZmXcg(),
            a2.WfjQPˆˑˎᐧˊʻﾞﾞˏʿﹳٴᵢˆˈʻwyOGV(), a2.KlULDᵔﹳˑᐧˋʻﾞᵔˉˎWgIdU(),
            a2.PFOgiــˏˈˏˉˏﹳﾞˏwbnnY(), a2.eqYQIˆˊʽˉˑʽˎᵢˉˆⁱᵎˋˆᐧˋˏˋʿʽrPBpg(),
            a2.cqFwkיᵢʾʼٴᵔˋﾞⁱˑˏʼᵔⁱᵔⁱJZbMb(),
            a2.vnTStﹳˑⁱᴵٴˑʾˆˈˆᵎٴﹶـpVZDR(), a2.PmzzRᵢˏˆˏˋˈʿʻʿᐧKrZGZ(),
            a2.lksNtʾﾞᵢᴵⁱᐧˉʾᐧˋʽʾˆᵢʿʽﾞـᐧˎFyhNw(),
            a2.LYuXzˊˎʿˋﹶˏـˎᐧﹳʼˋzhcHt(), a2.hyIMMᐧﾞˏᵎᴵʼʽʾᴵⁱʿיʽⁱʾʿesbIv(),
            a2.rqlGYʾˋˑﹳᵔʻᵢˏיˆᵢﹳٴᵢⁱﾞᵔـMYHzd(),
            a2.soEbNיˋـˆʼˋˊʿᴵʼـʽᵔـʾᴵqEwbX(), a2.AyKpOˈʾˋʾᵢʿˈʽיﹳﹳᵢMWvpV(),
            a2.pcgTqˏˑᵔʻﾞٴʽᵢʽˆـˑˊʾGMxxM(),
            a2.buTvhٴʽˊᐧᵔٴᵔﾞᐧﹳיˋˊˋʼˉᴵˊᵢdySkd(),
            a2.xOeKuיᴵᵔـˏᐧʽˉـᐧﹶˋﾞˉᐧFirKO(),
            a2.lparxʼˎʽـˆⁱˊˈיᵔˏיﹶᵎˎˑbgUdv(), a2.wbLuzᴵʼˉˋיˈٴᵎˎˆﾞgbzMN(),
            a2.FZlgYˈˊˈʼˎʿˏˏיᵎʿٴˆʾʻـfJdjb()};

    // Chaves para SharedPreferences
    private static String PREF_LAST_VOD_LIVE_UPDATE = strings[0];
    /**
     * Stores the time of the last successful guide download, read as a long with 0 when absent;
     * the VOD/live timestamp works the same way.
     */
    private static String PREF_LAST_EPG_UPDATE = strings[1];
    /**
     * One preferences file holds the saved login, both update timestamps and the blocked-category
     * set.
     */
    private static String PREFS_NAME = strings[2];
    private static String KEY_BLOCKED_CATEGORIES = strings[3];

    // Variáveis de cache para o JSON bruto (String)
    public static String canaisJson = null;
    /**
     * The raw bodies stay in memory after parsing, so parseAllCachedContent can rebuild every list
     * without the network. A failed download leaves the previous body in place, and null or empty
     * means that source is skipped when parsing.
     */
    public static String filmesJson = null;
    public static String seriesJson = null;
    public static String categoriasFilmesJson = null;
    public static String seriesCategoriasJson = null;
    public static String categoriasCanaisJson = null;
    public static String novidadesJson = null;

    // Listas de objetos do cache - Modelos principais
    public static List<Canal> listaCanais = new ArrayList<>();
    /**
     * These lists are cleared and refilled in place on each parse, so a reference a caller holds
     * keeps pointing at the current contents.
     */
    public static List<Categoria> listaCategoriasCanais = new ArrayList<>();
    public static List<Filme> listaFilmesGeral = new ArrayList<>();
    public static List<CategoriaFilme> listaCategoriasFilmes = new ArrayList<>();
    public static List<Serie> listaSeriesGeral = new ArrayList<>();
    public static List<CategoriaSerie> listaCategoriasSeries = new ArrayList<>();

    // Listas temáticas
    public static List<Filme> listaFilmesKids = new ArrayList<>();
    /**
     * Unlike the main lists, the thematic lists are replaced with new list objects on each parse,
     * so a reference taken earlier keeps the old contents.
     */
    public static List<Serie> listaSeriesNovelas = new ArrayList<>();

    // Dados EPG e canais esportivos
    public static java.util.Map<String, List<EpgEvent>> mapEpgEventos = new java.util.HashMap<>();
    /**
     * Also replaced on each parse. mapEpgEventos, by contrast, is filled only by the guide
     * download and is emptied only by clearCache.
     */
    public static List<Canal> listaCanaisEsportivos = new ArrayList<>();

    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms. The trailing L makes the last multiplication long.
     */
    private static final long VOD_LIVE_UPDATE_INTERVAL_MILLIS = 3 * 24 * 60 * 60 * 1000L;
    /**
     * 86,400,000 ms, so the guide becomes due again one day after the last successful download.
     */
    private static final long EPG_UPDATE_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * A single listener. Setting a new one replaces the previous one, and every callback is posted
     * to the main looper.
     */
    private static CacheUpdateListener updateListener;

    /**
     * Set before the worker is queued and cleared at the end of that worker, so a second call made
     * while a run is active returns at once.
     */
    private static boolean isUpdatingSilently = false;

    /**
     * Becomes true only after parseAllCachedContent reaches its end without a JSONException.
     * forceRefreshAndNotify refuses to run while it is false.
     */
    public static boolean isObjectCachePopulated = false;

    /**
     * Four threads are shared by the coordinating task, the seven JSON downloads and the guide
     * task. While the coordinator waits on the latch, it holds one of the four threads.
     */
    private static ExecutorService cacheDownloadExecutor = Executors.newFixedThreadPool(4);

    /**
     * Matched with contains against lower-cased category and movie names, so only lowercase
     * entries can ever match.
     */
    private static final String[] palavrasChaveKids = {
            strings[6],
            strings[7],
            strings[8],
            strings[9],
            strings[10],
            strings[11],
            strings[12],
            strings[13],
            strings[14],
            strings[15],
            strings[16],
            strings[4],
            strings[5]
    };

    /**
     * Used the same way as the kids keywords, but against series categories and series names.
     */
    private static final String[] palavrasChaveNovelas = {
            strings[19],
            strings[20],
            strings[21],
            strings[22],
            strings[23],
            strings[24],
            strings[25],
            strings[26],
            strings[27],
            strings[17],
            strings[18]
    };

    /**
     * Both callbacks are always delivered through the main looper.
     */
    public interface CacheUpdateListener {
        void onCacheUpdateStarted();
        void onCacheUpdateFinished(boolean success);
    }

    public static void setUpdateListener(CacheUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Wipes the raw JSON and the guide map as well. As a result, the next startBackgroundUpdate
     * treats both the VOD/live data and the guide as due, whatever the stored timestamps say.
     */
    public static void clearCache() {
        canaisJson = null;
        filmesJson = null;
        seriesJson = null;
        categoriasFilmesJson = null;
        seriesCategoriasJson = null;
        categoriasCanaisJson = null;
        novidadesJson = null;

        listaCanais.clear();
        listaCategoriasCanais.clear();
        listaFilmesGeral.clear();
        listaCategoriasFilmes.clear();
        listaSeriesGeral.clear();
        listaCategoriasSeries.clear();
        listaFilmesKids.clear();
        listaSeriesNovelas.clear();
        mapEpgEventos.clear();
        listaCanaisEsportivos.clear();

        isObjectCachePopulated = false;
        Log.d(strings[37], strings[38]);
    }

    /**
     * Keeps the raw JSON strings and mapEpgEventos, because parseAllCachedContent rebuilds the
     * lists from exactly those.
     */
    private static void clearObjectListsOnly() {
        listaCanais.clear();
        listaCategoriasCanais.clear();
        listaFilmesGeral.clear();
        listaCategoriasFilmes.clear();
        listaSeriesGeral.clear();
        listaCategoriasSeries.clear();
        listaFilmesKids.clear();
        listaSeriesNovelas.clear();
        listaCanaisEsportivos.clear();
        isObjectCachePopulated = false;
        Log.d(strings[37], strings[39]);
    }

    /**
     * Runs on whatever thread calls it; after a background update it runs on the main thread. Each
     * source is parsed only when its raw JSON is non-empty, and any source that is skipped is left
     * empty after the initial clear. The thematic lists are derived last, from the freshly filled
     * main lists.
     */
    public static void parseAllCachedContent(Context context) {
        clearObjectListsOnly();
        Log.d(strings[37], strings[72]);

        try {
            // CANAIS
            if (canaisJson != null && !canaisJson.isEmpty()) {
                // A body that is not a JSON array, or an element that is not an object, throws
                // JSONException and ends the whole parse at the catch.
                JSONArray canaisArray = new JSONArray(canaisJson);
                for (int i = 0; i < canaisArray.length(); i++) {
                    JSONObject entry = canaisArray.getJSONObject(i);
                    // The constructor arguments follow the Canal signature in this key order, and
                    // a missing key yields an empty string.
                    listaCanais.add(new Canal(
                            entry.optString(strings[74]),
                            entry.optString(strings[75]),
                            entry.optString(strings[78]),
                            entry.optString(strings[73]),
                            entry.optString(strings[79]),
                            entry.optString(strings[76])
                    ));
                }
                Log.d(strings[37], strings[77] + listaCanais.size() + strings[80]);
            }

            // CATEGORIAS CANAIS
            if (categoriasCanaisJson != null && !categoriasCanaisJson.isEmpty()) {
                JSONArray categoriasCanaisArray = new JSONArray(categoriasCanaisJson);
                // Two fixed entries from the string table are placed ahead of the server's
                // categories. Their ids, strings[83] and strings[82], are reused for the movie and
                // series category lists.
                listaCategoriasCanais.add(new Categoria(strings[84], strings[83]));
                listaCategoriasCanais.add(new Categoria(strings[85], strings[82]));
                for (int i = 0; i < categoriasCanaisArray.length(); i++) {
                    JSONObject entry = categoriasCanaisArray.getJSONObject(i);
                    listaCategoriasCanais.add(new Categoria(entry.optString(strings[76]), entry.optString(strings[81])));
                }
                Log.d(strings[37], strings[77] + listaCategoriasCanais.size() + strings[86]);
            }

            // FILMES
            if (filmesJson != null && !filmesJson.isEmpty()) {
                JSONArray filmesArray = new JSONArray(filmesJson);
                for (int i = 0; i < filmesArray.length(); i++) {
                    JSONObject entry = filmesArray.getJSONObject(i);
                    listaFilmesGeral.add(new Filme(
                            entry.optString(strings[74]),
                            entry.optString(strings[75]),
                            entry.optString(strings[73]),
                            entry.optString(strings[87], ""),
                            entry.optString(strings[88], ""),
                            entry.optString(strings[76], ""),
                            entry.optString(strings[89], "")
                    ));
                }
                Log.d(strings[37], strings[77] + listaFilmesGeral.size() + strings[90]);
            }

            // CATEGORIAS FILMES
            if (categoriasFilmesJson != null && !categoriasFilmesJson.isEmpty()) {
                JSONArray categoriasFilmesArray = new JSONArray(categoriasFilmesJson);
                listaCategoriasFilmes.add(new CategoriaFilme(strings[92], strings[83]));
                listaCategoriasFilmes.add(new CategoriaFilme(strings[91], strings[82]));
                for (int i = 0; i < categoriasFilmesArray.length(); i++) {
                    JSONObject entry = categoriasFilmesArray.getJSONObject(i);
                    listaCategoriasFilmes.add(new CategoriaFilme(entry.optString(strings[76]), entry.optString(strings[81])));
                }
                Log.d(strings[37], strings[77] + listaCategoriasFilmes.size() + strings[93]);
            }

            // SÉRIES
            if (seriesJson != null && !seriesJson.isEmpty()) {
                JSONArray seriesArray = new JSONArray(seriesJson);
                for (int i = 0; i < seriesArray.length(); i++) {
                    JSONObject entry = seriesArray.getJSONObject(i);
                    // Series take their id from a different key than channels and movies. The
                    // third field falls back to a second key, then to an empty string, when the
                    // first key is missing.
                    listaSeriesGeral.add(new Serie(
                            entry.optString(strings[94]),
                            entry.optString(strings[75]),
                            entry.optString(strings[95], entry.optString(strings[96], "")),
                            entry.optString(strings[87], ""),
                            entry.optString(strings[76], "")
                    ));
                }
                Log.d(strings[37], strings[77] + listaSeriesGeral.size() + strings[97]);
            }

            // CATEGORIAS SÉRIES
            if (seriesCategoriasJson != null && !seriesCategoriasJson.isEmpty()) {
                JSONArray categoriasSeriesArray = new JSONArray(seriesCategoriasJson);
                listaCategoriasSeries.add(new CategoriaSerie(strings[92], strings[83]));
                listaCategoriasSeries.add(new CategoriaSerie(strings[91], strings[82]));
                for (int i = 0; i < categoriasSeriesArray.length(); i++) {
                    JSONObject entry = categoriasSeriesArray.getJSONObject(i);
                    listaCategoriasSeries.add(new CategoriaSerie(entry.optString(strings[76]), entry.optString(strings[81])));
                }
                Log.d(strings[37], strings[77] + listaCategoriasSeries.size() + strings[98]);
            }

            // NOVIDADES
            if (novidadesJson != null && !novidadesJson.isEmpty()) {
                // The novidades body is not turned into objects here; only its presence is logged.
                Log.d(strings[37], strings[99]);
            }

            // EPG
            if (!mapEpgEventos.isEmpty()) {
                // The guide is already parsed and filtered to today by the download task, so here
                // it is only reported.
                Log.d(strings[37], strings[100] + mapEpgEventos.size() + strings[101]);
            } else {
                Log.d(strings[37], strings[102]);
            }

            // TEMÁTICOS
            listaFilmesKids = filterMoviesKids(listaFilmesGeral, listaCategoriasFilmes);
            // These filters match categories through the lists built above, including the two
            // fixed entries, so they must run after all category lists are filled.
            listaSeriesNovelas = filterSeriesNovelas(listaSeriesGeral, listaCategoriasSeries);
            listaCanaisEsportivos = filterCanaisEsportivos(listaCanais, listaCategoriasCanais);

            isObjectCachePopulated = true;
            Log.d(strings[37], strings[103]);

        } catch (JSONException e) {
            // Lists filled before the failing source keep their items, and the flag stays false.
            // forceRefreshAndNotify then reports failure until a later parse succeeds.
            Log.e(strings[37], strings[104] + e.getMessage());
            isObjectCachePopulated = false;
        }
    }

    /**
     * Returns quickly on the calling thread. All network work and the wait happen on
     * cacheDownloadExecutor. The listener gets onCacheUpdateStarted only when something is
     * actually due, and gets onCacheUpdateFinished on every path except the in-progress and
     * nothing-due early returns.
     */
    public static void startBackgroundUpdate(Context context) {
        if (isUpdatingSilently) {
            Log.d(strings[37], strings[105]);
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String username = prefs.getString(strings[106], null);
        String password = prefs.getString(strings[107], null);

        // A missing or empty login ends the run before any flag is set, with
        // onCacheUpdateFinished(false).
        if (username == null || password == null || username.isEmpty() || password.isEmpty()) {
            Log.e(strings[37], strings[109]);
            if (updateListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> updateListener.onCacheUpdateFinished(false));
            }
            return;
        }

        long currentTime = System.currentTimeMillis();
        // A missing timestamp reads as 0, so the first run on a device is always older than both
        // intervals and downloads everything. A source with nothing in memory, as after the
        // process restarted, is due whatever its timestamp says.
        long lastEpgUpdate = prefs.getLong(PREF_LAST_EPG_UPDATE, 0);
        long lastVodLiveUpdate = prefs.getLong(PREF_LAST_VOD_LIVE_UPDATE, 0);

        // Example: if the guide was saved 25 hours ago, 90,000,000 ≥ 86,400,000 and the guide is
        // due. If the VOD/live data was saved 2 days ago with canaisJson loaded, 172,800,000 <
        // 259,200,000 and it is not due.
        boolean shouldUpdateEpg = mapEpgEventos.isEmpty() || (currentTime - lastEpgUpdate) >= EPG_UPDATE_INTERVAL_MILLIS;
        boolean shouldUpdateVodLive = canaisJson == null || (currentTime - lastVodLiveUpdate) >= VOD_LIVE_UPDATE_INTERVAL_MILLIS;

        // Neither due means no started or finished callback, and isUpdatingSilently is never set.
        if (!shouldUpdateEpg && !shouldUpdateVodLive) {
            Log.d(strings[37], strings[108]);
            return;
        }

        isUpdatingSilently = true;
        if (updateListener != null) {
            new Handler(Looper.getMainLooper()).post(updateListener::onCacheUpdateStarted);
        }

        // A one-element array, so the worker lambdas can flip the shared flag from other threads.
        // EPG problems, a failed JSON download or an interrupted or failed wait mark the run as
        // failed.
        final boolean[] success = {true};
        // Cleared by a failed VOD/live download, which keeps its previous JSON; the VOD/live
        // timestamp is stored only when none failed, so the next run tries again.
        final boolean[] vodLiveOk = {true};
        // username, password, prefs and currentTime are captured from this call. All timestamps
        // written by this run therefore carry the time the run began, not the time it finished.
        cacheDownloadExecutor.execute(() -> {
            // The login is URL-encoded into the query for both the VOD/live base and the guide
            // endpoint.
            String baseEndpointUrl = BaseConfig.apiBaseUrl + strings[48] + Uri.encode(username) + strings[49] + Uri.encode(password);
            String epgEndpointUrl = BaseConfig.apiBaseUrl + strings[50] + Uri.encode(username) + strings[49] + Uri.encode(password);

            // One count per task that will be queued: 7 JSON downloads and 1 guide task. Both due
            // gives 8, guide only gives 1 and VOD/live only gives 7. At least one is due here, so
            // the count is never 0.
            CountDownLatch latch = new CountDownLatch((shouldUpdateVodLive ? 7 : 0) + (shouldUpdateEpg ? 1 : 0));

            if (shouldUpdateVodLive) {
                Log.d(strings[37], strings[52]);
                downloadContentFromApi(baseEndpointUrl + strings[53], content -> canaisJson = content, latch, vodLiveOk);
                downloadContentFromApi(baseEndpointUrl + strings[54], content -> categoriasCanaisJson = content, latch, vodLiveOk);
                downloadContentFromApi(baseEndpointUrl + strings[55], content -> filmesJson = content, latch, vodLiveOk);
                downloadContentFromApi(baseEndpointUrl + strings[56], content -> categoriasFilmesJson = content, latch, vodLiveOk);
                downloadContentFromApi(baseEndpointUrl + strings[57], content -> seriesJson = content, latch, vodLiveOk);
                downloadContentFromApi(baseEndpointUrl + strings[58], content -> seriesCategoriasJson = content, latch, vodLiveOk);
                // This address is taken whole from the string table. It does not build on
                // baseEndpointUrl and carries no login, but it still shares vodLiveOk and the
                // latch.
                downloadContentFromApi(strings[59], content -> novidadesJson = content, latch, vodLiveOk);
                Log.d(strings[37], strings[60]);
            } else {
                // Remaining wait in minutes. With the last update 2 days ago: (259,200,000 −
                // 172,800,000) / 1000 / 60 = 1440.
                Log.d(strings[37], strings[61] + (VOD_LIVE_UPDATE_INTERVAL_MILLIS - (currentTime - lastVodLiveUpdate)) / 1000 / 60 + strings[51]);
            }

            if (shouldUpdateEpg) {
                Log.d(strings[37], strings[62]);
                // Queued behind any pending JSON downloads on the same pool. It counts down the
                // latch in finally, so a thrown exception cannot leave the coordinator waiting.
                cacheDownloadExecutor.execute(() -> {
                    try {
                        Map<String, List<EpgEvent>> newEpgData = baixarEProcessarEpg(epgEndpointUrl);
                        // A null or empty result, including a guide with no programme starting
                        // today, keeps the old map and writes no timestamp. That makes the guide
                        // due again on the next run.
                        if (newEpgData != null && !newEpgData.isEmpty()) {
                            // Cleared and refilled in place rather than replaced, so holders of
                            // the map reference see the new events.
                            mapEpgEventos.clear();
                            mapEpgEventos.putAll(newEpgData);
                            Log.d(strings[37], strings[66] + newEpgData.size() + strings[67]);
                            prefs.edit().putLong(PREF_LAST_EPG_UPDATE, currentTime).apply();
                            Log.d(strings[37], strings[68]);
                        } else {
                            Log.w(strings[37], strings[69]);
                            success[0] = false;
                        }
                    } catch (Exception e) {
                        Log.e(strings[37], strings[70] + e.getMessage());
                        success[0] = false;
                    } finally {
                        latch.countDown();
                    }
                });
            } else {
                Log.d(strings[37], strings[63] + (EPG_UPDATE_INTERVAL_MILLIS - (currentTime - lastEpgUpdate)) / 1000 / 60 + strings[51]);
            }

            try {
                // Returns once every queued task has counted down. This also makes the writes to
                // success, vodLiveOk and the JSON fields from the workers visible to this thread.
                latch.await();
                // Written only when the VOD/live downloads were attempted in this run and none of
                // them failed.
                if (shouldUpdateVodLive && vodLiveOk[0]) {
                    prefs.edit().putLong(PREF_LAST_VOD_LIVE_UPDATE, currentTime).apply();
                }
                success[0] = success[0] && vodLiveOk[0];
                // Posted before the finished callback on the same main looper, so the listener
                // runs after the lists are rebuilt. A failed run still reparses, using whatever
                // JSON it already had.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Log.d(strings[37], strings[71]);
                    parseAllCachedContent(context);
                });
            } catch (InterruptedException e) {
                // Restores the interrupt status. Without completing the wait, no reparse is posted
                // and the run reports failure.
                Thread.currentThread().interrupt();
                Log.e(strings[37], strings[65]);
                success[0] = false;
            } catch (Exception e) {
                Log.e(strings[37], strings[64] + e.getMessage());
                success[0] = false;
            }

            // Cleared on every exit from the worker, so a new run can start even after a failure.
            isUpdatingSilently = false;
            if (updateListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> updateListener.onCacheUpdateFinished(success[0]));
            }
        });
    }

    /**
     * Reparses synchronously on the caller's thread, from the JSON already in memory, without
     * touching the network.
     */
    public static void forceRefreshAndNotify(Context context) {
        if (!isObjectCachePopulated) {
            Log.w(strings[37], strings[44]);
            if (updateListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> updateListener.onCacheUpdateFinished(false));
            }
            return;
        }
        Log.d(strings[37], strings[45]);
        parseAllCachedContent(context);
        if (updateListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> updateListener.onCacheUpdateFinished(true));
        }
    }

    /**
     * Loads live categories (Todos, Favoritos and Agendados first), channels and today's guide into
     * this cache for the player's cold start, with the credentials saved at login. Runs on the
     * caller's background thread through the player's own ChannelDataLoadTask.
     */
    public static void carregarTudo(FullscreenPlayerActivity activity) throws Exception {
        // doInBackground is called directly on the current thread, and its false result becomes
        // the exception below.
        if (!new ChannelDataLoadTask(activity).doInBackground()) {
            throw new Exception("Não foi possível carregar canais e guia. Verifique sua conexão.");
        }
    }

    interface JsonDownloadCallback {
        void onDownloadComplete(String json);
    }

    /**
     * Runs the download on the shared pool. The callback fires with the body on success; on any
     * exception it does not fire, so the previous JSON stays, and ok[0] is cleared instead. The
     * latch is counted down in finally, so a failed download cannot block the waiting task.
     */
    private static void downloadContentFromApi(String url, JsonDownloadCallback callback, CountDownLatch latch, boolean[] ok) {
        cacheDownloadExecutor.execute(() -> {
            try {
                String downloadedJson = baixarConteudo(url);
                callback.onDownloadComplete(downloadedJson);
            } catch (Exception e) {
                // A URL leva as credenciais do usuário, por isso não vai para o log
                Log.e(strings[37], strings[46] + strings[47] + e.getMessage());
                ok[0] = false;
            } finally {
                latch.countDown();
            }
        });
    }

    /**
     * Blocking call with a 10-second connect timeout and a 15-second read timeout, so it must run
     * off the main thread. Any status other than 200, including other 2xx codes, throws
     * IOException with the code and message.
     */
    public static String baixarConteudo(String endereco) throws Exception {
        URL url = new URL(endereco);
        HttpURLConnection conexao = (HttpURLConnection) url.openConnection();
        conexao.setConnectTimeout(10000);
        conexao.setReadTimeout(15000);
        conexao.connect();

        int statusCode = conexao.getResponseCode();
        if (statusCode != HttpURLConnection.HTTP_OK) {
            throw new IOException(strings[28] + statusCode + strings[29] + conexao.getResponseMessage());
        }
        // The InputStreamReader uses the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(conexao.getInputStream()));
        StringBuilder sb = new StringBuilder();
        String linha;
        // Lines are appended without separators, so every line break in the body is dropped.
        while ((linha = reader.readLine()) != null) {
            sb.append(linha);
        }
        reader.close();
        return sb.toString();
    }

    private static List<Filme> filterMoviesKids(List<Filme> todosFilmes, List<CategoriaFilme> todasCategoriasFilmes) {
        List<Filme> filmesKids = new ArrayList<>();
        java.util.Set<String> idsCategoriasInfantis = new java.util.HashSet<>();
        for (CategoriaFilme categoria : todasCategoriasFilmes) {
            // Category names are lower-cased with the device's default locale before matching, so
            // results can differ by locale.
            String nomeCategoria = categoria.getNome().toLowerCase(Locale.getDefault());
            for (String palavra : palavrasChaveKids) {
                if (nomeCategoria.contains(palavra)) {
                    idsCategoriasInfantis.add(categoria.getId());
                    break;
                }
            }
        }
        for (Filme filme : todosFilmes) {
            String categoryId = filme.getCategoryId();
            String nomeFilme = filme.getNome().toLowerCase(Locale.getDefault());
            boolean isKidsMedia = false;
            // The category check runs first, and the name scan runs only when it fails.
            if (idsCategoriasInfantis.contains(categoryId)) {
                isKidsMedia = true;
            } else {
                for (String palavra : palavrasChaveKids) {
                    if (nomeFilme.contains(palavra)) {
                        isKidsMedia = true;
                        break;
                    }
                }
            }
            if (isKidsMedia) {
                filmesKids.add(filme);
            }
        }
        return filmesKids;
    }

    /**
     * Same two-step rule as filterMoviesKids, applied to series with the novela keywords.
     */
    private static List<Serie> filterSeriesNovelas(List<Serie> todasSeries, List<CategoriaSerie> todasCategoriasSeries) {
        List<Serie> seriesNovelas = new ArrayList<>();
        java.util.Set<String> idsCategoriasNovelas = new java.util.HashSet<>();
        for (CategoriaSerie categoria : todasCategoriasSeries) {
            String nomeCategoria = categoria.getNome().toLowerCase(Locale.getDefault());
            for (String palavra : palavrasChaveNovelas) {
                if (nomeCategoria.contains(palavra)) {
                    idsCategoriasNovelas.add(categoria.getId());
                    break;
                }
            }
        }
        for (Serie serie : todasSeries) {
            String categoryId = serie.getCategoryId();
            String nomeSerie = serie.getNome().toLowerCase(Locale.getDefault());
            boolean isNovela = false;
            if (idsCategoriasNovelas.contains(categoryId)) {
                isNovela = true;
            } else {
                for (String palavra : palavrasChaveNovelas) {
                    if (nomeSerie.contains(palavra)) {
                        isNovela = true;
                        break;
                    }
                }
            }
            if (isNovela) {
                seriesNovelas.add(serie);
            }
        }
        return seriesNovelas;
    }

    /**
     * Matches categories only, against the four fixed substrings strings[40] to strings[43].
     * Unlike the kids and novela filters, a channel's own name is never checked.
     */
    public static List<Canal> filterCanaisEsportivos(List<Canal> todosCanais, List<Categoria> todasCategorias) {
        List<Canal> canaisEsportivos = new ArrayList<>();
        java.util.Set<String> idsCategoriasEsportivas = new java.util.HashSet<>();
        for (Categoria categoria : todasCategorias) {
            String nomeCategoria = categoria.getNome().toLowerCase(Locale.getDefault());
            if (nomeCategoria.contains(strings[40]) ||
                    nomeCategoria.contains(strings[41]) ||
                    nomeCategoria.contains(strings[42]) ||
                    nomeCategoria.contains(strings[43])) {
                idsCategoriasEsportivas.add(categoria.getId());
            }
        }
        for (Canal canal : todosCanais) {
            if (idsCategoriasEsportivas.contains(canal.getCategoryId())) {
                canaisEsportivos.add(canal);
            }
        }
        return canaisEsportivos;
    }

    /**
     * Streams the XML guide with a pull parser, with a 10-second connect timeout and a 30-second
     * read timeout. It groups the events by channel id and keeps only those starting today, as
     * filterEpgEventsForToday defines it. Any status other than 200 throws IOException before
     * parsing.
     */
    public static java.util.Map<String, List<EpgEvent>> baixarEProcessarEpg(String epgUrlString) throws Exception {
        URL url = new URL(epgUrlString);
        HttpURLConnection conexao = (HttpURLConnection) url.openConnection();
        conexao.setConnectTimeout(10000);
        conexao.setReadTimeout(30000);
        conexao.connect();

        Map<String, List<EpgEvent>> epgData = new java.util.HashMap<>();

        if (conexao.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(strings[36] + conexao.getResponseCode() + strings[29] + conexao.getResponseMessage());
        }

        InputStream inputStream = conexao.getInputStream();
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        // A null encoding lets the pull parser detect the document's encoding itself.
        parser.setInput(inputStream, null);

        int eventType = parser.getEventType();
        // Holds the fields of one programme element at a time, between its start and end tags.
        String currentChannelId = null;
        String startTime = null;
        String endTime = null;
        String title = null;
        String description = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name = null;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    // The channel id and both times come from attributes of the programme start
                    // tag.
                    if (name.equals(strings[30])) {
                        currentChannelId = parser.getAttributeValue(null, strings[33]);
                        startTime = parser.getAttributeValue(null, strings[34]);
                        endTime = parser.getAttributeValue(null, strings[35]);
                    } else if (name.equals(strings[31])) {
                        // next() is called here to read the child's text, so that event is
                        // consumed. The loop's own next() then moves past it.
                        if (parser.next() == XmlPullParser.TEXT) {
                            title = parser.getText();
                        }
                    } else if (name.equals(strings[32])) {
                        if (parser.next() == XmlPullParser.TEXT) {
                            description = parser.getText();
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    if (name.equals(strings[30])) {
                        // A programme without a channel id or title is dropped. Start, end and
                        // description may be null.
                        if (currentChannelId != null && title != null) {
                            epgData.computeIfAbsent(currentChannelId, k -> new ArrayList<>())
                                    .add(new EpgEvent(startTime, endTime, title, description, currentChannelId));
                        }
                        // Reset so that a later programme missing a title or description does not
                        // inherit values from the previous one.
                        currentChannelId = null;
                        startTime = null;
                        endTime = null;
                        title = null;
                        description = null;
                    }
                    break;
            }
            eventType = parser.next();
        }
        inputStream.close();
        // The raw map is discarded after filtering, so events outside today are never kept in
        // memory.
        return filterEpgEventsForToday(epgData);
    }

    /**
     * Each channel's events are kept only when their start falls within today's bounds, inclusive
     * at both ends, and are then sorted by start time. Example: a programme starting at 23:30
     * yesterday and running into today is dropped, because only the start is tested.
     */
    private static Map<String, List<EpgEvent>> filterEpgEventsForToday(Map<String, List<EpgEvent>> originalEpgData) {
        Map<String, List<EpgEvent>> filteredEpgData = new HashMap<>();
        long startOfToday = getStartOfDayMillis();
        long endOfToday = getEndOfDayMillis();

        for (Map.Entry<String, List<EpgEvent>> entry : originalEpgData.entrySet()) {
            String channelId = entry.getKey();
            List<EpgEvent> events = entry.getValue();
            List<EpgEvent> eventsForToday = new ArrayList<>();

            for (EpgEvent event : events) {
                if (event.getStartTimeMillis() >= startOfToday && event.getStartTimeMillis() <= endOfToday) {
                    eventsForToday.add(event);
                }
            }

            Collections.sort(eventsForToday, Comparator.comparingLong(EpgEvent::getStartTimeMillis));

            // Channels left with no events are omitted, so an empty result can mean a valid guide
            // with nothing scheduled today.
            if (!eventsForToday.isEmpty()) {
                filteredEpgData.put(channelId, eventsForToday);
            }
        }
        return filteredEpgData;
    }

    /**
     * Midnight at the start of the current day in the default time zone, as epoch milliseconds.
     */
    private static long getStartOfDayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of the current day in the default time zone. Together with getStartOfDayMillis
     * it makes an inclusive one-day window.
     */
    private static long getEndOfDayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * Reads the blocked set on each call. It always returns a new list, a plain copy when nothing
     * is blocked, so callers may change the result without touching the input.
     */
    public static List<Canal> filterBlockedChannels(List<Canal> todosCanais, Context context) {
        java.util.Set<String> blockedIds = getBlockedCategories(context);
        if (blockedIds.isEmpty()) {
            return new ArrayList<>(todosCanais);
        }
        return todosCanais.stream()
                .filter(canal -> !blockedIds.contains(canal.getCategoryId()))
                .collect(java.util.stream.Collectors.toList());
    }

    /**
     * Same rule as filterBlockedChannels, applied to movies by category id.
     */
    public static List<Filme> filterBlockedMovies(List<Filme> todosFilmes, Context context) {
        java.util.Set<String> blockedIds = getBlockedCategories(context);
        if (blockedIds.isEmpty()) {
            return new ArrayList<>(todosFilmes);
        }
        return todosFilmes.stream()
                .filter(filme -> !blockedIds.contains(filme.getCategoryId()))
                .collect(java.util.stream.Collectors.toList());
    }

    /**
     * Same rule as filterBlockedChannels, applied to series by category id.
     */
    public static List<Serie> filterBlockedSeries(List<Serie> todasSeries, Context context) {
        java.util.Set<String> blockedIds = getBlockedCategories(context);
        if (blockedIds.isEmpty()) {
            return new ArrayList<>(todasSeries);
        }
        return todasSeries.stream()
                .filter(serie -> !blockedIds.contains(serie.getCategoryId()))
                .collect(java.util.stream.Collectors.toList());
    }

    public static java.util.Set<String> getBlockedCategories(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The set returned by getStringSet is handed to the caller without making a copy. An empty
        // HashSet is returned when the key is absent.
        java.util.Set<String> blocked = prefs.getStringSet(KEY_BLOCKED_CATEGORIES, new java.util.HashSet<>());
        return blocked;
    }

}
