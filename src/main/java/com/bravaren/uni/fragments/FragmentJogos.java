/*
 * Shows a web page inside a WebView with JavaScript turned on, loading the single address held in
 * urlJogos each time the view is created.
 */
package com.bravaren.uni.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.arch.core.util.strings.a2;
import androidx.arch.core.util.strings.a4;
import androidx.fragment.app.Fragment;

import com.bravaren.uni.R;

import java.lang.reflect.Array;

public class FragmentJogos extends Fragment {
    /**
     * Computed once, when the class loads; the array has exactly one entry, which onCreateView
     * reads back at index 0.
     */
    private static String[] urlJogos = { a4.buildApiUrl(a2.iZDXDʿⁱʼﹳʾᵎʿᐧﹶʼיⁱʿʾʿٴEdIRC()) };
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jogos, container, false);

        webView = view.findViewById(R.id.webViewJogos);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(Array.get(urlJogos, 0).toString());

        return view;
    }
}
