/*
 * Shows the cached novela list as a seven-column grid, opens the detail screen when an item is
 * tapped, and filters the grid by name. onCreateView reads a one-time return ID from the arguments
 * and builds the adapter over listaNovelas. Only when the cache is populated does it copy the data
 * in and schedule a delayed scroll-and-focus on that ID. The search box then rebuilds listaNovelas
 * from the full cached copy on each search.
 */
package com.bravaren.uni.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.DetalhesNovelaActivity;
import com.bravaren.uni.R;
import com.bravaren.uni.adapters.SeriesAdapter;
import com.bravaren.uni.models.Serie;

import java.util.ArrayList;
import java.util.List;

public class NovelasFragment extends Fragment {

    private RecyclerView recyclerView;
    private SeriesAdapter adapter;
    /**
     * Shared with the adapter and changed in place by preencherComCache and filtrarNovelas, which
     * call setSeries after each change.
     */
    private List<Serie> listaNovelas = new ArrayList<>();
    private ProgressBar progressBar;

    private ImageView botaoBusca;
    private EditText campoBusca;
    /**
     * Full unfiltered copy of the cache; searches read from it but never change it, so clearing
     * the search can always restore every item.
     */
    private List<Serie> listaNovelasOriginaisFiltradas = new ArrayList<>();

    // ID da novela a ser focada ao voltar para esta tela
    private String novelaRetornoId = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_novelas, container, false);

        recyclerView = view.findViewById(R.id.recycler_novelas_grid);
        progressBar = view.findViewById(R.id.progressBarNovelas);
        campoBusca = view.findViewById(R.id.campoBuscaNovela);
        botaoBusca = view.findViewById(R.id.botaoBuscaNovela);

        // Verifica se foi passada uma novela de retorno para focar
        if (getArguments() != null) {
            novelaRetornoId = getArguments().getString("novela_retorno_id");
            // Clearing the arguments after reading them means a recreated view does not jump to
            // the same novela again.
            getArguments().clear(); // Limpa os argumentos já lidos
        }

        // Grade com 7 colunas
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));

        recyclerView.setClipToPadding(false);
        // Padding is in pixels; with setClipToPadding(false), items scroll into the padded edges
        // instead of being cut off at them.
        recyclerView.setPadding(32, 0, 32, 0);

        adapter = new SeriesAdapter(listaNovelas, serie -> {
            Intent intent = new Intent(getContext(), DetalhesNovelaActivity.class);
            intent.putExtra("extra_serie", serie);
            // Passa o ID da série para a Activity de detalhes
            intent.putExtra("novela_retorno_id", serie.getId());
            startActivity(intent);
        });

        recyclerView.setAdapter(adapter);

        // If the cache is not ready, the list stays empty and nothing in this class fills it
        // later.
        if (ConteudoCache.isObjectCachePopulated) {
            preencherComCache();

            // Aguarda 300 ms e depois foca a novela de retorno
            view.postDelayed(this::focarNaNovelaDeRetorno, 300);

        } else {
            // The spinner is hidden even without data, so the user sees an empty grid plus the
            // toast.
            progressBar.setVisibility(View.GONE);
            if (isAdded()) {
                Toast.makeText(getContext(), "Carregando dados... Por favor, aguarde.", Toast.LENGTH_SHORT).show();
            }
        }

        configurarBusca();

        return view;
    }

    private void preencherComCache() {
        Log.d("NovelasFragment", "Dados já em cache, preenchendo a lista.");
        listaNovelas.clear();
        listaNovelas.addAll(ConteudoCache.listaSeriesNovelas);

        // Salva a lista original para poder voltar depois da pesquisa
        listaNovelasOriginaisFiltradas.clear();
        listaNovelasOriginaisFiltradas.addAll(ConteudoCache.listaSeriesNovelas);

        adapter.setSeries(listaNovelas);

        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    // Foca automaticamente a novela de retorno na grade de 7 colunas
    private void focarNaNovelaDeRetorno() {
        // An early return here leaves novelaRetornoId set; otherwise it is cleared after a single
        // attempt, whether or not a match was found.
        if (novelaRetornoId == null || listaNovelas.isEmpty()) return;

        int positionToFocus = -1;
        for (int i = 0; i < listaNovelas.size(); i++) {
            if (listaNovelas.get(i).getId().equals(novelaRetornoId)) {
                positionToFocus = i;
                break;
            }
        }

        if (positionToFocus != -1) {
            final int finalPosition = positionToFocus;

            // Rola a tela até a posição (offset de 20)
            recyclerView.post(() -> {
                // The outer post runs after layout so the grid can scroll; the offset keeps the
                // target row 20 px below the top edge.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(finalPosition, 20);
                }

                // Dá foco ao item
                recyclerView.post(() -> {
                    // A second post waits for the scroll to bind the row, because
                    // findViewHolderForAdapterPosition returns null for positions that have no
                    // bound view.
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(finalPosition);
                    if (holder != null && holder.itemView != null) {
                        holder.itemView.requestFocus();
                    }
                });
            });

        }

        // Limpa o ID de retorno
        novelaRetornoId = null;
    }

    private void configurarBusca() {
        botaoBusca.setOnClickListener(v -> {
            // Ao clicar na lupa, mostra a caixa, joga o cursor lá dentro e limpa o texto antigo!
            campoBusca.setVisibility(View.VISIBLE);
            campoBusca.requestFocus();
            // Clearing the text does not reset the grid; the previous filter stays until a new
            // search is submitted.
            campoBusca.setText("");
        });

        campoBusca.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                // For example, "  Amor " becomes "amor" and matches any name containing "amor" in
                // any case; lowercasing uses the default locale.
                String termo = campoBusca.getText().toString().trim().toLowerCase();
                filtrarNovelas(termo);
                return true;
            }
            return false;
        });
    }

    private void filtrarNovelas(String termo) {
        listaNovelas.clear();
        // A term made only of spaces is empty after trimming, so it brings back the full list.
        if (termo.isEmpty()) {
            // Se a busca estiver vazia, traz todas as novelas de volta
            listaNovelas.addAll(listaNovelasOriginaisFiltradas);
        } else {
            for (Serie s : listaNovelasOriginaisFiltradas) {
                if (s.getNome().toLowerCase().contains(termo)) {
                    listaNovelas.add(s);
                }
            }
        }
        adapter.setSeries(listaNovelas);

        // Positions shift after filtering, so the grid jumps back to the first result.
        recyclerView.scrollToPosition(0);
    }
}
