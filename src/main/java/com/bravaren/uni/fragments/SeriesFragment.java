/*
 * Shows a browser for series: a horizontal row of categories above a seven-column grid, filled
 * from ConteudoCache when that cache is populated. Picking a category, searching by name, or
 * pressing Back in the search field rebuilds listaSeriesExibidas from listaSeriesGeral and passes
 * it to the grid adapter. Tapping a series opens DetalhesSerieActivity with the series, the
 * selected category id and the series id. When the arguments carry a category id and series id
 * under those same keys, the fragment reselects that category and then scrolls to and focuses that
 * series.
 */
package com.bravaren.uni.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.DetalhesSerieActivity;
import com.bravaren.uni.R;
import com.bravaren.uni.adapters.CategoriasSeriesAdapter;
import com.bravaren.uni.adapters.SeriesAdapter;
import com.bravaren.uni.models.CategoriaSerie;
import com.bravaren.uni.models.Serie;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SeriesFragment extends Fragment {

    private RecyclerView recyclerVodCategorias, recyclerVodSeriesGrid;
    private ProgressBar progressBarGridSeries;
    private CategoriasSeriesAdapter categoriasAdapter;
    private SeriesAdapter seriesAdapter;
    private List<CategoriaSerie> listaCategorias = new ArrayList<>();
    /**
     * Full series list copied from the cache in reversed order; every filter reads from it and
     * never changes it.
     */
    private List<Serie> listaSeriesGeral = new ArrayList<>();
    /**
     * List the grid currently shows; each filter clears it and refills it in place.
     */
    private List<Serie> listaSeriesExibidas = new ArrayList<>();
    /**
     * Replaced with a fresh copy on every load, so the set returned by SharedPreferences is never
     * modified here.
     */
    private Set<String> seriesFavoritasIds = new HashSet<>();
    private EditText campoBusca;
    private ImageView botaoBusca;
    /**
     * Return ids read from the arguments; both are set back to null after the first focus attempt,
     * and picking a category also drops serieRetornoId.
     */
    private String categoriaRetornoId = null;
    private String serieRetornoId = null;
    /**
     * Entries are read by index everywhere: 0 prefs file, 1 favorites key, 2 and 3 special
     * category ids, 4 and 8 toast texts, 5 to 7 intent and argument keys; reordering them changes
     * every lookup.
     */
    private static final String[] keys = {
            "prefs",
            "favorite_series_ids",
            "all",
            "favorites",
            "Nenhuma série encontrada com:",
            "extra_serie",
            "categoria_serie_retorno_id",
            "serie_retorno_id",
            "Conteúdo ainda não carregado..."
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series, container, false);

        recyclerVodCategorias = view.findViewById(R.id.recycler_categorias_series);
        recyclerVodSeriesGrid = view.findViewById(R.id.recycler_series_grid);
        progressBarGridSeries = view.findViewById(R.id.progressBarGridSeries);
        campoBusca = view.findViewById(R.id.campoBusca);
        botaoBusca = view.findViewById(R.id.botaoBusca);

        if (getArguments() != null) {
            categoriaRetornoId = getArguments().getString(Array.get(keys, 6).toString());
            serieRetornoId = getArguments().getString(Array.get(keys, 7).toString());
            // Clearing the bundle keeps these ids from being read again from the same arguments.
            getArguments().clear();
        }

        recyclerVodCategorias.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // On a category click, the grid is refiltered and scrolled to the top, then focus is moved
        // to the chosen chip.
        categoriasAdapter = new CategoriasSeriesAdapter(new ArrayList<>(), (categoria, position) -> {
            serieRetornoId = null;
            filtrarSeriesPorCategoria(categoria.getId());
            categoriasAdapter.setSelectedPosition(position);
            recyclerVodSeriesGrid.scrollToPosition(0);

            // Espera a lista de categorias desenhar
            recyclerVodCategorias.post(() -> {
                // Pega a view da posição selecionada
                RecyclerView.LayoutManager layoutManager = recyclerVodCategorias.getLayoutManager();
                if (layoutManager != null) {
                    // findViewByPosition gives null for an item that is not laid out, which is why
                    // the null check below is needed.
                    View viewQueDeveFocar = layoutManager.findViewByPosition(categoriasAdapter.getSelectedPosition());

                    // Garante que a view existe antes de roubar o foco
                    if (viewQueDeveFocar != null) {
                        viewQueDeveFocar.requestFocus();
                    }
                }
            });
        });
        recyclerVodCategorias.setAdapter(categoriasAdapter);

        recyclerVodSeriesGrid.setLayoutManager(new GridLayoutManager(getContext(), 7));
        seriesAdapter = new SeriesAdapter(new ArrayList<>(), serie -> {
            Intent intent = new Intent(getContext(), DetalhesSerieActivity.class);
            // This putExtra overload needs Serie to be Parcelable or Serializable.
            intent.putExtra(Array.get(keys, 5).toString(), serie);
            // The current category goes along so that it can be reselected when this screen is
            // rebuilt with the return ids.
            String selectedCategoryId = categoriasAdapter.getSelectedCategoryId();
            intent.putExtra(Array.get(keys, 6).toString(), selectedCategoryId);
            intent.putExtra(Array.get(keys, 7).toString(), serie.getId());
            startActivity(intent);
        });
        recyclerVodSeriesGrid.setAdapter(seriesAdapter);

        // Favorites are loaded before any filter runs; filtrarSeriesPorCategoria reloads them each
        // time as well.
        carregarSeriesFavoritasIds();
        setupSearchListeners();

        if (ConteudoCache.isObjectCachePopulated) {
            preencherListasComCache();
            selecionarCategoriaEFiltrar();
            // The 200 ms delay gives the grid time to bind its items before the return series is
            // looked up.
            view.postDelayed(this::focarNaSerieDeRetorno, 200);
        } else {
            // In this branch nothing in this method fills the lists, so only the toast and spinner
            // show.
            Toast.makeText(getContext(), Array.get(keys, 8).toString(), Toast.LENGTH_SHORT).show();
            progressBarGridSeries.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void setupSearchListeners() {
        botaoBusca.setOnClickListener(v -> {
            campoBusca.setVisibility(View.VISIBLE);
            campoBusca.requestFocus();
            campoBusca.setText("");
        });

        // Busca ao clicar no botão "✔" do teclado
        campoBusca.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME search action or a hardware Enter key-down; event is null for IME
            // actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                filtrarSeriesPorNome(campoBusca.getText().toString());
                return true;
            }
            return false;
        });

        // Recuo do usuário ao apertar "Voltar"
        campoBusca.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down is handled, so one Back press runs this once; the category filter
            // is then restored and focus goes back to the search button.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                campoBusca.setText("");
                campoBusca.setVisibility(View.GONE);
                filtrarSeriesPorCategoria(categoriasAdapter.getSelectedCategoryId());
                botaoBusca.requestFocus();
                return true;
            }
            return false;
        });
    }

    /**
     * Copies the cache lists into this fragment's own lists so later clears here do not touch the
     * cache.
     */
    private void preencherListasComCache() {
        if (!isAdded()) return;
        listaCategorias.clear();
        listaCategorias.addAll(ConteudoCache.listaCategoriasSeries);
        listaSeriesGeral.clear();
        listaSeriesGeral.addAll(ConteudoCache.listaSeriesGeral);

        // Reversing shows the cache's last entries first, e.g. cache [A, B, C] appears as [C, B,
        // A] under "all".
        java.util.Collections.reverse(listaSeriesGeral);

        categoriasAdapter.setCategorias(listaCategorias);
        progressBarGridSeries.setVisibility(View.GONE);
        recyclerVodSeriesGrid.setVisibility(View.VISIBLE);
    }

    /**
     * A return category that is found is selected, scrolled to and filtered; a null id or an
     * unknown id falls back to the default category.
     */
    private void selecionarCategoriaEFiltrar() {
        if (!isAdded()) return;
        if (categoriaRetornoId != null) {
            int position = -1;
            for (int i = 0; i < listaCategorias.size(); i++) {
                if (listaCategorias.get(i).getId().equals(categoriaRetornoId)) {
                    position = i; break;
                }
            }
            if (position != -1) {
                categoriasAdapter.setSelectedPosition(position);
                recyclerVodCategorias.scrollToPosition(position);
                filtrarSeriesPorCategoria(categoriaRetornoId);
            } else {
                definirCategoriaPadrao();
            }
        } else {
            definirCategoriaPadrao();
        }
    }

    private void definirCategoriaPadrao() {
        // Não faz nada se o fragment não está anexado ou a lista está vazia.
        if (!isAdded() || listaCategorias.isEmpty()) {
            return;
        }

        // Finds the "all" entry ignoring case, e.g. ids ["favorites", "ALL", "12"] give position
        // 1.
        int posTodos = -1;
        for (int i = 0; i < listaCategorias.size(); i++) {
            if (Array.get(keys, 2).toString().equalsIgnoreCase(listaCategorias.get(i).getId())) {
                posTodos = i;
                break;
            }
        }

        if (posTodos != -1) {
            categoriasAdapter.setSelectedPosition(posTodos);
            filtrarSeriesPorCategoria(listaCategorias.get(posTodos).getId());
        } else {
            // Without an "all" entry the first category is used; the empty case already returned
            // above.
            categoriasAdapter.setSelectedPosition(0);
            filtrarSeriesPorCategoria(listaCategorias.get(0).getId());
        }
    }

    private void focarNaSerieDeRetorno() {
        // Runs only with a return series id, a non-empty grid and an attached fragment.
        if (serieRetornoId != null && !listaSeriesExibidas.isEmpty() && isAdded()) {
            int positionToFocus = -1;

            for (int i = 0; i < listaSeriesExibidas.size(); i++) {
                if (listaSeriesExibidas.get(i).getId().equals(serieRetornoId)) {
                    positionToFocus = i;
                    break;
                }
            }

            if (positionToFocus != -1) {
                final int finalPosition = positionToFocus;

                recyclerVodSeriesGrid.post(() -> {
                    if (!isAdded()) return;

                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerVodSeriesGrid.getLayoutManager();
                    if (layoutManager != null) {
                        // Scrolls the item into view 20 px from the top so that its holder can be
                        // bound.
                        layoutManager.scrollToPositionWithOffset(finalPosition, 20);
                    }
                    // Null when the item has no bound view yet; then the grid scrolls but focus is
                    // not moved.
                    RecyclerView.ViewHolder viewHolder = recyclerVodSeriesGrid.findViewHolderForAdapterPosition(finalPosition);
                    if (viewHolder != null && viewHolder.itemView != null) {
                        viewHolder.itemView.requestFocus();
                    }
                });
            }

            // Cleared whether or not the series was found, so this focus happens only once.
            serieRetornoId = null;
            categoriaRetornoId = null;
        }
    }

    /**
     * "all" shows every series, "favorites" shows those whose ids are stored, both matched
     * ignoring case; any other id needs an exact match with the series' category id.
     */
    private void filtrarSeriesPorCategoria(String categoryId) {
        if (!isAdded()) return;
        // Reloaded on each call so favorites changed on other screens show up.
        carregarSeriesFavoritasIds();
        listaSeriesExibidas.clear();
        if (Array.get(keys, 2).toString().equalsIgnoreCase(categoryId)) {
            listaSeriesExibidas.addAll(listaSeriesGeral);
        } else if (Array.get(keys, 3).toString().equalsIgnoreCase(categoryId)) {
            for (Serie serie : listaSeriesGeral) {
                if (seriesFavoritasIds.contains(serie.getId())) listaSeriesExibidas.add(serie);
            }
        } else {
            for (Serie serie : listaSeriesGeral) {
                if (serie.getCategoryId().equals(categoryId)) listaSeriesExibidas.add(serie);
            }
        }
        seriesAdapter.setSeries(listaSeriesExibidas);
    }

    /**
     * Searches all series regardless of the selected category, by case-insensitive substring: "ca"
     * matches "Casa".
     */
    private void filtrarSeriesPorNome(String termo) {
        if (!isAdded()) return;
        listaSeriesExibidas.clear();

        // An empty term restores the selected category's list instead of showing nothing.
        if (termo.isEmpty()) {
            filtrarSeriesPorCategoria(categoriasAdapter.getSelectedCategoryId());
            return;
        }

        String termoLower = termo.toLowerCase();
        for (Serie s : listaSeriesGeral) {
            if (s.getNome().toLowerCase().contains(termoLower)) {
                listaSeriesExibidas.add(s);
            }
        }

        seriesAdapter.setSeries(listaSeriesExibidas);
        if (listaSeriesExibidas.isEmpty() && getContext() != null) {
            // The toast joins the prefix and the term, e.g. the text ending with "xyz".
            Toast.makeText(getContext(), Array.get(keys, 4).toString() + termo, Toast.LENGTH_SHORT).show();
        }
        recyclerVodSeriesGrid.scrollToPosition(0);
    }

    private void carregarSeriesFavoritasIds() {
        // requireActivity throws when the fragment is detached, so this guard keeps that call from
        // running.
        if (isAdded() && getActivity() != null) {
            SharedPreferences prefs = requireActivity().getSharedPreferences(Array.get(keys, 0).toString(), Context.MODE_PRIVATE);
            Set<String> defValue = new HashSet<>();
            // A missing key yields the empty default set, so no favorites match.
            Set<String> savedIds = prefs.getStringSet(Array.get(keys, 1).toString(), defValue);
            seriesFavoritasIds = new HashSet<>(savedIds);
        }
    }
}
