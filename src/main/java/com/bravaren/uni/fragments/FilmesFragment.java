/*
 * Shows the movie catalogue as a horizontal category strip above a seven-column grid, built from
 * the lists held in ConteudoCache. Every view update flows through one of two filters, by category
 * or by name, into listaFilmesExibidos, which is then handed to the grid adapter. Opening a movie
 * passes the selected category and movie ID under the same keys this fragment reads from its
 * arguments, so a later instance can reselect that category and refocus that movie. Favourites
 * come from SharedPreferences and are reloaded before each category filter.
 */
package com.bravaren.uni.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.DetalhesFilmeActivity;
import com.bravaren.uni.R;
import com.bravaren.uni.adapters.CategoriasFilmesAdapter;
import com.bravaren.uni.adapters.FilmesAdapter;
import com.bravaren.uni.models.CategoriaFilme;
import com.bravaren.uni.models.Filme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilmesFragment extends Fragment {

    private RecyclerView recyclerCategorias, recyclerFilmes;
    private ProgressBar progressBar;
    private EditText campoBusca;
    private ImageView botaoBusca;

    private CategoriasFilmesAdapter categoriasAdapter;
    private FilmesAdapter filmesAdapter;

    /**
     * Working copy of the cached categories; it is the index space for the category adapter's
     * selected position.
     */
    private List<CategoriaFilme> listaCategorias = new ArrayList<>();
    /**
     * Cached movies after the block filter, in reversed cache order; both filters read from this
     * list.
     */
    private List<Filme> listaFilmesGeral = new ArrayList<>();
    /**
     * The subset currently shown in the grid; positions here are grid adapter positions.
     */
    private List<Filme> listaFilmesExibidos = new ArrayList<>();
    private Set<String> filmesFavoritosIds = new HashSet<>();

    /**
     * One-shot return targets read from the arguments; focarNoFilmeDeRetorno nulls both after its
     * first run.
     */
    private String categoriaRetornoId = null;
    private String filmeRetornoId = null;
    private static final String FAVORITES_PREFS = "prefs";
    private static final String FAVORITES_KEY = "favorite_movie_ids";
    private static final String ALL_CATEGORY_ID = "all";
    private static final String FAVORITES_CATEGORY_ID = "favorites";
    private static final String EXTRA_CATEGORIA_RETORNO = "categoria_retorno_id";
    private static final String EXTRA_FILME_RETORNO = "filme_retorno_id";
    private static final String EXTRA_FILME_OBJETO = "extra_filme";
    private static final String TAG = "FilmesFragment";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filmes, container, false);

        recyclerCategorias = view.findViewById(R.id.recycler_categorias_filmes);
        recyclerFilmes = view.findViewById(R.id.recycler_filmes_grid);
        progressBar = view.findViewById(R.id.progressBarGridFilmes);
        campoBusca = view.findViewById(R.id.campoBusca);
        botaoBusca = view.findViewById(R.id.botaoBusca);

        // The arguments are emptied after reading, so a later onCreateView on the same fragment
        // does not reapply an old return target.
        if (getArguments() != null) {
            categoriaRetornoId = getArguments().getString(EXTRA_CATEGORIA_RETORNO);
            filmeRetornoId = getArguments().getString(EXTRA_FILME_RETORNO);
            Log.d(TAG, "ARGUMENTOS RECEBIDOS -> Categoria ID:" + categoriaRetornoId + ", Filme ID:" + filmeRetornoId);
            getArguments().clear();
        }

        recyclerCategorias.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoriasAdapter = new CategoriasFilmesAdapter(new ArrayList<>(), (categoria, position) -> {
            // Clearing the return ID lets filtrarFilmesPorCategoria scroll the grid to the top for
            // a user-chosen category.
            filmeRetornoId = null;
            categoriasAdapter.setSelectedPosition(position);
            filtrarFilmesPorCategoria(categoria.getId());
            recyclerFilmes.scrollToPosition(0);

            // Posted so the strip has laid out its items; before layout findViewByPosition can
            // return null and focus would be lost.
            recyclerCategorias.post(() -> {
                RecyclerView.LayoutManager layoutManager = recyclerCategorias.getLayoutManager();
                if (layoutManager != null) {
                    View viewQueDeveFocar = layoutManager.findViewByPosition(categoriasAdapter.getSelectedPosition());
                    if (viewQueDeveFocar != null) {
                        viewQueDeveFocar.requestFocus();
                    }
                }
            });
        });
        recyclerCategorias.setAdapter(categoriasAdapter);


        recyclerFilmes.setLayoutManager(new GridLayoutManager(getContext(), 7));
        filmesAdapter = new FilmesAdapter(new ArrayList<>(), filme -> {
            Intent intent = new Intent(getContext(), DetalhesFilmeActivity.class);
            // The selected category and movie ID travel alongside the movie so they can come back
            // as this fragment's return arguments.
            intent.putExtra(EXTRA_FILME_OBJETO, filme);
            String selectedCategoryId = categoriasAdapter.getSelectedCategoryId();
            intent.putExtra(EXTRA_CATEGORIA_RETORNO, selectedCategoryId);
            intent.putExtra(EXTRA_FILME_RETORNO, filme.getId());
            startActivity(intent);
        });
        recyclerFilmes.setAdapter(filmesAdapter);

        setupSearchListeners();

        // When the cache is not ready, only the spinner is shown; nothing here loads data or
        // retries, and onResume fills the lists once the flag is set.
        if (ConteudoCache.isObjectCachePopulated) {
            preencherListasComCache();
            selecionarCategoriaEFiltrar();
            // Delayed so the grid has bound its new items; if onResume already ran
            // focarNoFilmeDeRetorno, the return ID is null and this call returns at once.
            view.postDelayed(this::focarNoFilmeDeRetorno, 200);
        } else {
            Toast.makeText(getContext(), "Conteúdo ainda não carregado...", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.VISIBLE);
        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (ConteudoCache.isObjectCachePopulated) {
            preencherListasComCache();
            selecionarCategoriaEFiltrar();
            // Runs right after onCreateView as well, so on first display the lists are rebuilt
            // twice and this call consumes the return target before the delayed one.
            focarNoFilmeDeRetorno();
        }
        carregarFilmesFavoritosIds();
    }

    private void setupSearchListeners() {
        botaoBusca.setOnClickListener(v -> {
            campoBusca.setVisibility(View.VISIBLE);
            campoBusca.requestFocus();
        });

        campoBusca.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action applies the name filter; typing alone changes
            // nothing in the grid.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filtrarFilmesPorNome(campoBusca.getText().toString());
                return true;
            }
            return false;
        });

        campoBusca.setOnKeyListener((v, keyCode, event) -> {
            // Back on the search field clears and hides it, restores the category view and returns
            // focus to the button; returning true stops the key from reaching the activity.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                campoBusca.setText("");
                campoBusca.setVisibility(View.GONE);
                filtrarFilmesPorCategoria(categoriasAdapter.getSelectedCategoryId());
                botaoBusca.requestFocus();
                return true;
            }
            return false;
        });
    }

    private void preencherListasComCache() {
        if (!isAdded() || getContext() == null) return;

        listaCategorias.clear();
        listaCategorias.addAll(ConteudoCache.listaCategoriasFilmes);

        listaFilmesGeral.clear();
        // The cache list is filtered with the current context, then reversed, so the last cached
        // movie comes first: cache [A, B, C] with none removed gives [C, B, A].
        listaFilmesGeral.addAll(ConteudoCache.filterBlockedMovies(
                ConteudoCache.listaFilmesGeral, requireContext()
        ));
        Collections.reverse(listaFilmesGeral);

        categoriasAdapter.setCategorias(listaCategorias);

        progressBar.setVisibility(View.GONE);
        recyclerFilmes.setVisibility(View.VISIBLE);
    }

    private void selecionarCategoriaEFiltrar() {
        if (!isAdded() || listaCategorias.isEmpty()) return;

        String targetCategoryId;

        // A return category takes priority; otherwise the category already selected in the adapter
        // is kept across resumes.
        if (categoriaRetornoId != null) {
            targetCategoryId = categoriaRetornoId;
        } else {
            targetCategoryId = categoriasAdapter.getSelectedCategoryId();
        }

        // Stays -1 when the target is null or no category ID matches exactly, and then the default
        // category is chosen.
        int positionToSelect = -1;
        if (targetCategoryId != null) {
            for (int i = 0; i < listaCategorias.size(); i++) {
                if (listaCategorias.get(i).getId().equals(targetCategoryId)) {
                    positionToSelect = i;
                    break;
                }
            }
        }

        if (positionToSelect == -1) {
            definirCategoriaPadrao();
        } else {
            categoriasAdapter.setSelectedPosition(positionToSelect);
            // Scrolling the strip keeps a restored selection visible when it sits beyond the first
            // screen of categories.
            recyclerCategorias.scrollToPosition(positionToSelect);
            filtrarFilmesPorCategoria(listaCategorias.get(positionToSelect).getId());
        }
    }

    private void definirCategoriaPadrao() {
        if (!isAdded() || listaCategorias.isEmpty()) return;
        int positionOfTodos = -1;
        for (int i = 0; i < listaCategorias.size(); i++) {
            // The "all" ID is matched ignoring case; without it the first category is used, which
            // the empty-list guard above makes safe.
            if (ALL_CATEGORY_ID.equalsIgnoreCase(listaCategorias.get(i).getId())) {
                positionOfTodos = i;
                break;
            }
        }
        if (positionOfTodos != -1) {
            categoriasAdapter.setSelectedPosition(positionOfTodos);
            filtrarFilmesPorCategoria(listaCategorias.get(positionOfTodos).getId());
        } else {
            categoriasAdapter.setSelectedPosition(0);
            filtrarFilmesPorCategoria(listaCategorias.get(0).getId());
        }
    }

    private void focarNoFilmeDeRetorno() {
        // Searches only the displayed list, so the movie must belong to the category just
        // filtered.
        if (filmeRetornoId == null || listaFilmesExibidos.isEmpty() || !isAdded()) return;
        int positionToFocus = -1;
        for (int i = 0; i < listaFilmesExibidos.size(); i++) {
            if (listaFilmesExibidos.get(i).getId().equals(filmeRetornoId)) {
                positionToFocus = i;
                break;
            }
        }
        if (positionToFocus != -1) {
            final int finalPosition = positionToFocus;

            // Posted so the grid sees the new adapter data before scrolling; the fragment may be
            // detached by then, hence the second isAdded check.
            recyclerFilmes.post(() -> {
                if (!isAdded()) return;

                GridLayoutManager layoutManager = (GridLayoutManager) recyclerFilmes.getLayoutManager();
                if (layoutManager != null) {
                    // The 20-pixel offset places the item slightly below the top edge instead of
                    // flush against it.
                    layoutManager.scrollToPositionWithOffset(finalPosition, 20);
                }

                RecyclerView.ViewHolder viewHolder = recyclerFilmes.findViewHolderForAdapterPosition(finalPosition);
                // Focus is requested only if the holder is already bound at this moment; otherwise
                // the scroll happens without a focus change.
                if (viewHolder != null && viewHolder.itemView != null) {
                    viewHolder.itemView.requestFocus();
                    Log.d(TAG, "Foco definido no filme de retorno, posição:" + finalPosition);
                }
            });
        }
        // Both return IDs are cleared whether or not the movie was found, so they apply at most
        // once.
        filmeRetornoId = null;
        categoriaRetornoId = null;
    }

    private void filtrarFilmesPorCategoria(String categoryId) {
        if (!isAdded() || getContext() == null) return;
        // Favourites are reloaded first so the favourites category reflects changes made on other
        // screens, such as the details screen.
        carregarFilmesFavoritosIds();
        listaFilmesExibidos.clear();

        // "all" and "favorites" are compared ignoring case, while every other category ID needs an
        // exact match with the movie's category.
        if (ALL_CATEGORY_ID.equalsIgnoreCase(categoryId)) {
            listaFilmesExibidos.addAll(listaFilmesGeral);
        } else if (FAVORITES_CATEGORY_ID.equalsIgnoreCase(categoryId)) {
            for (Filme filme : listaFilmesGeral) {
                if (filmesFavoritosIds.contains(filme.getId())) {
                    listaFilmesExibidos.add(filme);
                }
            }
        } else {
            for (Filme filme : listaFilmesGeral) {
                if (filme.getCategoryId().equals(categoryId)) {
                    listaFilmesExibidos.add(filme);
                }
            }
        }

        filmesAdapter.setFilmes(listaFilmesExibidos);

        if (listaFilmesExibidos.isEmpty() && getContext() != null) {
            // The message names the selected category, taken from the adapter rather than from
            // categoryId.
            Toast.makeText(getContext(), "Nenhum filme encontrado com o termo:" + categoriasAdapter.getSelectedCategoryName(), Toast.LENGTH_SHORT).show();
        }

        // While a return movie is pending, the scroll is left to focarNoFilmeDeRetorno so the grid
        // does not jump back to the top.
        if (filmeRetornoId == null && !listaFilmesExibidos.isEmpty()) {
            recyclerFilmes.scrollToPosition(0);
        }
    }

    private void filtrarFilmesPorNome(String termo) {
        if (!isAdded() || getContext() == null) return;
        listaFilmesExibidos.clear();
        // An empty term falls back to the selected category instead of showing every movie.
        if (termo.isEmpty()) {
            filtrarFilmesPorCategoria(categoriasAdapter.getSelectedCategoryId());
            return;
        }
        // The match is a case-insensitive substring test across all movies, ignoring the selected
        // category: the term "mat" matches a movie named "The Matrix".
        String termoLowerCase = termo.toLowerCase();
        for (Filme f : listaFilmesGeral) {
            if (f.getNome().toLowerCase().contains(termoLowerCase)) {
                listaFilmesExibidos.add(f);
            }
        }
        filmesAdapter.setFilmes(listaFilmesExibidos);
        if (listaFilmesExibidos.isEmpty() && getContext() != null) {
            Toast.makeText(getContext(), "Nenhum filme encontrado com o termo:" + termo, Toast.LENGTH_SHORT).show();
        }
        if (!listaFilmesExibidos.isEmpty()) {
            recyclerFilmes.scrollToPosition(0);
        }
    }

    private void carregarFilmesFavoritosIds() {
        if (!isAdded() || getActivity() == null) return;
        SharedPreferences prefs = requireActivity().getSharedPreferences(FAVORITES_PREFS, Context.MODE_PRIVATE);
        Set<String> defaultSet = new HashSet<>();
        // A missing key yields the empty default set, so no movie counts as a favourite.
        Set<String> savedIds = prefs.getStringSet(FAVORITES_KEY, defaultSet);
        // Copying gives the fragment its own mutable set, separate from the instance the
        // preferences return.
        filmesFavoritosIds = new HashSet<>(savedIds);
    }

    /**
     * Reapplies the block filter and then the current category filter. Like
     * preencherListasComCache, it reverses the list after the block filter, so the grid keeps the
     * same order.
     */
    public void refreshContentVisibility() {
        // Unlike preencherListasComCache, this also checks the cache flag, so a call before
        // loading leaves the lists untouched.
        if (!isAdded() || getContext() == null || !ConteudoCache.isObjectCachePopulated) {
            Log.w(TAG, "refreshContentVisibility: Fragmento não pronto ou cache vazio. Ignorando.");
            return;
        }
        Log.d(TAG, "refreshContentVisibility: Aplicando filtros de bloqueio e atualizando UI.");
        this.listaFilmesGeral.clear();
        this.listaFilmesGeral.addAll(ConteudoCache.filterBlockedMovies(
                ConteudoCache.listaFilmesGeral, requireContext()
        ));
        Collections.reverse(this.listaFilmesGeral);
        // Refiltering with the adapter's current selection keeps the user on the same category
        // after blocked movies change.
        filtrarFilmesPorCategoria(categoriasAdapter.getSelectedCategoryId());
    }
}
