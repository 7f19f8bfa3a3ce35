package com.bravaren.uni.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.arch.core.util.strings.a2;
import androidx.arch.core.util.strings.a4;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.R;
import com.bravaren.uni.adapters.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills three auto-scrolling banner carousels from the JSON held in ConteudoCache.novidadesJson.
 */
public class NovidadesFragment extends Fragment {
    // Textos e chaves usados pela tela
    private static String[] novidadesStrings = {
            a4.buildApiUrl(a2.czWITˏʿˏʾˉʿﾞᵎ_ʿˎˑJMRse()),
            a2.FXURwᵔˋʽᵎיᐧﾞﹶˋٴˋיﹶˈˎˊʽﹶShiNS(),

            // Chaves do JSON
            a2.bPnAlˑˊᵎʿˋⁱʾˈﹶˈᵢˑיˆˊﹳXgBwk(),
            a2.zQTPfـᐧﹶˎᵎﹳᵎᵎⁱᐧﾞﾞᵎᴵʼˑייⁱˆˋﹳPUGtw(),
            a2.JpYWyˊᴵﾞـˑʾʻٴᴵʻˏיwZSQj(),
            a2.ahuYMיٴᵔᐧˊⁱⁱـʼﹳⁱᴵـˈʾـˏˈᵔʻOquYo(),

            // Tags e mensagens de erro e log
            a2.fObjMˋʼᵔˎﾞـᵢʼˎˆⁱٴˑʽjvwTd(),
            a2.sqzWbˈˉᵢᐧᵢᐧʾʿˏـٴˎˆיʽˉʽʾvFeAB(),
            a2.zdReEˆˆʽٴʿˎˏـᵢʾˆʼⁱᴵJtuzc(),
            a2.JNMcpˋᵢˆᐧﹳᐧˉﾞʾˊʽᴵhjybT(),
            a2.ptwJKˈʼᐧˎˉʾـᵔˎˈﾞʾᐧˆorrnT(),
            a2.ywzjkᵢˊˈʻᵢʿʿʻᵔⁱˏˆˈˉˎʾᐧˑˎˑGkSDm()
    };

    private static final String IMAGE_BASE_URL = novidadesStrings[0];

    private ViewPager2 verticalSlider, topSlider, bottomSlider;
    // Holds the three auto-scroll loops, so onDestroyView can remove them.
    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_novidades, container, false);

        verticalSlider = view.findViewById(R.id.viewPagerVertical);
        topSlider = view.findViewById(R.id.viewPagerHorizontalTop);
        bottomSlider = view.findViewById(R.id.viewPagerHorizontalBottom);

        verticalSlider.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        topSlider.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bottomSlider.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        String jsonCache = ConteudoCache.novidadesJson;

        // Null is checked first, because isEmpty on a null cache would throw.
        if (jsonCache != null && !ConteudoCache.novidadesJson.isEmpty()) {
            Log.d(novidadesStrings[7], novidadesStrings[9]);
            processAndDisplayBanners(ConteudoCache.novidadesJson);
        } else {
            Log.w(novidadesStrings[7], novidadesStrings[10]);
            Toast.makeText(getContext(), novidadesStrings[11], Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView starts the loops again for the new view.
        autoScrollHandler.removeCallbacksAndMessages(null);
    }

    private void processAndDisplayBanners(String jsonString) {
        try {
            JSONObject mainJson = new JSONObject(jsonString);

            // O objeto vem dentro de uma lista, então pegamos o primeiro item da lista
            JSONArray novidadesArray = mainJson.getJSONArray(novidadesStrings[2]);
            // Only the first array element is read; an empty array throws, and the catch below
            // handles it.
            JSONObject novidadesObj = novidadesArray.getJSONObject(0);

            // Gera o timestamp único para esta execução
            long uniqueTimestamp = System.currentTimeMillis();

            // Passa o objeto de data E o timestamp para a função auxiliar
            List<String> verticalImages = getBannerUrls(novidadesObj, novidadesStrings[3], uniqueTimestamp);
            List<String> topImages = getBannerUrls(novidadesObj, novidadesStrings[4], uniqueTimestamp);
            List<String> bottomImages = getBannerUrls(novidadesObj, novidadesStrings[5], uniqueTimestamp);

            verticalSlider.setAdapter(new BannerAdapter(requireContext(), verticalImages));
            topSlider.setAdapter(new BannerAdapter(requireContext(), topImages));
            bottomSlider.setAdapter(new BannerAdapter(requireContext(), bottomImages));

            // Liga o auto-scroll a cada carrossel
            iniciarAutoScroll(verticalSlider, verticalImages, 4000);
            iniciarAutoScroll(topSlider, topImages, 5000);
            iniciarAutoScroll(bottomSlider, bottomImages, 6000);

        } catch (Exception e) {
            String mensagemErro = novidadesStrings[6] + e.getMessage();
            Log.e(novidadesStrings[7], mensagemErro);
            if (getContext() != null) {
                Toast.makeText(getContext(), novidadesStrings[8], Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads up to four keys: prefix, prefix1, prefix2, prefix3. With prefix "x" that is "x", "x1",
     * "x2", "x3". Missing keys are skipped, so the list has 0 to 4 URLs.
     */
    private List<String> getBannerUrls(JSONObject novidadesObj, String keyPrefix, long timestamp) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i <= 3; i++) {
            String jsonKey = (i == 0) ? keyPrefix : keyPrefix + i;
            if (novidadesObj.has(jsonKey)) {
                String imagePath = novidadesObj.optString(jsonKey);
                // Monta a URL final com o prefixo do caminho, o caminho da imagem, o sufixo e o timestamp
                String fullUrl = IMAGE_BASE_URL + imagePath + novidadesStrings[1] + timestamp;
                urls.add(fullUrl);
            }
        }
        return urls;
    }

    /**
     * Método auxiliar genérico para controlar o auto-scroll de um ViewPager2.
     *
     * @param viewPager O ViewPager2 a ser controlado.
     * @param urls      A lista de URLs das imagens para este ViewPager.
     * @param delay     O tempo em milissegundos entre cada troca de imagem.
     */
    private void iniciarAutoScroll(ViewPager2 viewPager, List<String> urls, long delay) {
        // Main-looper handler, because setCurrentItem changes views.
        final Handler handler = autoScrollHandler;

        final Runnable runnable = new Runnable() {
            private static String[] logStrings = {
                    "NovidadesFragment",                                      // Tag
                    "Parando auto-scroll. Fragmento não está mais 'vivo' ou lista está vazia." // Mensagem
            };
            // Starts from the page shown when the runnable is built and grows without bound; the
            // modulo wraps it. With 3 images, the pages go 1, 2, 0, 1.
            int currentIndex = viewPager.getCurrentItem();

            @Override
            public void run() {
                // The loop stops rescheduling on its first run after the fragment is detached or
                // when the list is empty.
                if (isAdded() && urls != null && !urls.isEmpty()) {
                    currentIndex++;
                    viewPager.setCurrentItem(currentIndex % urls.size(), true);
                    handler.postDelayed(this, delay);
                } else {
                    Log.w(logStrings[0], logStrings[1]);
                }
            }
        };

        // The first page change happens only after one full delay.
        handler.postDelayed(runnable, delay);
    }
}
