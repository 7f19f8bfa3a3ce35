/*
 * Shows children's content taken from the shared ConteudoCache. It keeps each movie whose category
 * name or own name contains one of a fixed set of keywords, and lays the matches out in a
 * seven-column grid. A name search narrows that set, and clicking a movie opens
 * DetalhesKidsActivity. listaOriginalFilmesKids holds every match from the last cache filter.
 * listaFilmesExibidos is the list passed to the adapter; both filters clear it and refill it in
 * place. When the arguments carry a movie id, focus is moved to that movie after a delay, once the
 * grid has been filled.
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

import com.google.android.material.tabs.TabLayout;
import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.DetalhesKidsActivity;
import com.bravaren.uni.R;
import com.bravaren.uni.adapters.FilmesAdapter;
import com.bravaren.uni.models.CategoriaFilme;
import com.bravaren.uni.models.Filme;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KidsFragment extends Fragment {

    /**
     * Filled by the static block and read only by fixed index: 0–12 are keywords, 13–19 are log
     * and toast text, 15 is the log tag, 20 and 21 are extra and argument keys, and 22–24 are load
     * messages. Reordering the array silently breaks every lookup.
     */
    private static String[] kidsStrings;

    // Palabras-chave para encontrar categorias e conteúdo infantil.
    private final String[] palavrasChave;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private FilmesAdapter filmesAdapter;
    private EditText campoBusca;
    private ImageView botaoBusca;

    /**
     * The same instance is given to the adapter's constructor and to every setFilmes call.
     */
    private List<Filme> listaFilmesExibidos = new ArrayList<>();
    /**
     * Search results are drawn only from here, so an empty search term restores this full set.
     */
    private List<Filme> listaOriginalFilmesKids = new ArrayList<>();

    // Textos do fragmento: palavras-chave, mensagens de log e chaves de extras
    static {
        // Accented and unaccented spellings are both listed because matching is a plain substring
        // test with no accent folding.
        kidsStrings = new String[] {
                "crianca", "animados", "infantil", "infantis", "anima\u00e7\u00e3o", "animacao", "desenho",
                "kids", "cartoon", "disney", "nickelodeon", "infancia", "crian\u00e7a", "Filtro conclu\u00eddo.",
                "filmes infantis encontrados.", "KidsFragment", "Nenhum resultado para:",
                "Restaurando o foco para a aba 'Kids'.", "Foco restaurado no item:",
                "ViewHolder nulo para focar na posi\u00e7\u00e3o:", "extra_filme", "filme_retorno_id",
                "Cache geral populado. Filtrando conte\u00fado Kids...",
                "Cache de objetos n\u00e3o populado! N\u00e3o \u00e9 poss\u00edvel exibir conte\u00fado Kids.",
                "Erro: Conte\u00fado principal n\u00e3o foi carregado."
        };
    }

    /**
     * The static block has already filled kidsStrings before any instance exists. The keywords are
     * lowercase, so they can be matched directly against lowercased names.
     */
    public KidsFragment() {
        // Holds the same 13 entries as indexes 0–12, only reordered. Both matching loops stop at
        // the first hit and record just an id or a flag, so the order does not change the results.
        palavrasChave = new String[] {
                kidsStrings[2], kidsStrings[3], kidsStrings[4], kidsStrings[5],
                kidsStrings[6], kidsStrings[7], kidsStrings[8], kidsStrings[9],
                kidsStrings[10], kidsStrings[11], kidsStrings[12], kidsStrings[0],
                kidsStrings[1]
        };
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kids, container, false);
        recyclerView = view.findViewById(R.id.recycler_kids_filmes);
        progressBar = view.findViewById(R.id.progressBarKids);
        campoBusca = view.findViewById(R.id.campoBuscaKids);
        botaoBusca = view.findViewById(R.id.botaoBuscaKids);

        // The adapter must exist before the cache filter below runs. Otherwise its null-checked
        // setFilmes call is skipped and the grid stays empty.
        setupRecyclerView();
        setupSearch();

        // The spinner shows and the grid stays hidden until filtrarEExibirConteudoKids swaps them.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // If the cache is not populated, only an error toast is shown and the grid stays hidden;
        // nothing retries the load.
        if (ConteudoCache.isObjectCachePopulated) {
            Log.d(kidsStrings[15], kidsStrings[22]);
            filtrarEExibirConteudoKids();
        } else {
            Log.e(kidsStrings[15], kidsStrings[23]);
            progressBar.setVisibility(View.GONE);
            if (isAdded()) {
                Toast.makeText(getContext(), kidsStrings[24], Toast.LENGTH_LONG).show();
            }
        }

        Bundle args = getArguments();
        if (args != null) {
            String filmeIdParaFocar = args.getString(kidsStrings[21]);
            if (filmeIdParaFocar != null) {
                // The id under kidsStrings[21] is the same key the click handler sends. Posting
                // with a 200 ms delay makes the focus attempt run after this view has been
                // returned.
                view.postDelayed(() -> focarNoFilmeDeRetorno(filmeIdParaFocar), 200);
            }
        }
        return view;
    }

    private void setupRecyclerView() {
        // Padding is in raw pixels. Turning clipToPadding off lets items scroll into the 32 px
        // side areas instead of being cut off there.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(32, 0, 32, 0);
        // The whole movie goes under kidsStrings[20] and its id under kidsStrings[21]. Putting an
        // object into an extra requires Filme to be Serializable or Parcelable.
        filmesAdapter = new FilmesAdapter(listaFilmesExibidos, filme -> {
            Intent intent = new Intent(getContext(), DetalhesKidsActivity.class);
            intent.putExtra(kidsStrings[20], filme);
            intent.putExtra(kidsStrings[21], filme.getId());
            startActivity(intent);
        });
        recyclerView.setAdapter(filmesAdapter);
        recyclerView.setNextFocusUpId(R.id.botaoBuscaKids);
    }

    /**
     * Works in two passes. First it collects the ids of categories whose lowercased name contains
     * any keyword. Then it keeps each movie whose category id is in that set or whose own name
     * matches. Example: a category named "Desenhos Animados" contains "desenho", so every movie in
     * it is kept, while "Kids Party" in any other category is kept by name through "kids".
     */
    private void filtrarEExibirConteudoKids() {
        // Both lists are cleared first so that a repeated call does not duplicate entries.
        listaOriginalFilmesKids.clear();
        listaFilmesExibidos.clear();

        // A set ignores duplicate category ids and makes the per-movie lookup cheap.
        Set<String> idsCategoriasInfantis = new HashSet<>();
        if (ConteudoCache.listaCategoriasFilmes != null) {
            for (CategoriaFilme cat : ConteudoCache.listaCategoriasFilmes) {
                String nomeCategoria = cat.getNome().toLowerCase();
                for (String palavra : palavrasChave) {
                    if (nomeCategoria.contains(palavra)) {
                        idsCategoriasInfantis.add(cat.getId());
                        break;
                    }
                }
            }
        }

        if (ConteudoCache.listaFilmesGeral != null) {
            for (Filme filme : ConteudoCache.listaFilmesGeral) {
                boolean isInfantilPorCategoria = idsCategoriasInfantis.contains(filme.getCategoryId());
                boolean isInfantilPorNome = false;

                // The name check runs only when the category has not already matched.
                if (!isInfantilPorCategoria) {
                    String filmName = filme.getNome().toLowerCase();
                    for (String palavra : palavrasChave) {
                        if (filmName.contains(palavra)) {
                            isInfantilPorNome = true;
                            break;
                        }
                    }
                }

                if (isInfantilPorCategoria || isInfantilPorNome) {
                    listaOriginalFilmesKids.add(filme);
                }
            }
        }

        Log.d(kidsStrings[15], kidsStrings[13] + listaOriginalFilmesKids.size() + kidsStrings[14]);

        // The displayed list starts as the full filtered set, before any search.
        listaFilmesExibidos.addAll(listaOriginalFilmesKids);
        if (filmesAdapter != null) {
            filmesAdapter.setFilmes(listaFilmesExibidos);
        }

        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Devolve o foco para a aba principal após o carregamento
        if (recyclerView != null) {
            recyclerView.post(() -> {
                // The callback may run after the fragment has been detached, so it bails out when
                // there is no activity.
                if (getActivity() == null || !isAdded()) return;

                TabLayout tabLayout = getActivity().findViewById(R.id.tabLayout);
                if (tabLayout != null) {
                    int selectedTabPosition = tabLayout.getSelectedTabPosition();
                    // O índice da aba "KIDS" é 4
                    if (selectedTabPosition == 4) {
                        TabLayout.Tab currentTab = tabLayout.getTabAt(selectedTabPosition);
                        if (currentTab != null && currentTab.view != null) {
                            Log.d(kidsStrings[15], kidsStrings[17]);
                            currentTab.view.requestFocus();
                        }
                    }
                }
            });
        }
    }

    private void setupSearch() {
        campoBusca.setNextFocusUpId(R.id.campoBuscaKids); // Impede o foco de subir a partir do campo de busca
        // Pressing down from the search field moves focus into the grid.
        campoBusca.setNextFocusDownId(R.id.recycler_kids_filmes);

        // Clearing the text does not re-filter. The grid keeps the previous results until a search
        // is submitted.
        botaoBusca.setOnClickListener(v -> {
            campoBusca.setVisibility(View.VISIBLE);
            campoBusca.requestFocus();
            campoBusca.setText("");
        });

        campoBusca.setOnEditorActionListener((v, actionId, event) -> {
            // Fires on the keyboard search action or on any Enter key event. The term is trimmed
            // and lowercased to compare with lowercased names, and returning true consumes the
            // action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String termo = campoBusca.getText().toString().trim().toLowerCase();
                filtrarPorNome(termo);
                return true;
            }
            return false;
        });
    }

    /**
     * Searches only the kids set, never the whole cache. Example: the term "rei" keeps "O Rei
     * Leão" because its lowercased name contains "rei".
     */
    private void filtrarPorNome(String termo) {
        listaFilmesExibidos.clear();
        if (termo.isEmpty()) {
            listaFilmesExibidos.addAll(listaOriginalFilmesKids);
        } else {
            for (Filme filme : listaOriginalFilmesKids) {
                if (filme.getNome().toLowerCase().contains(termo)) {
                    listaFilmesExibidos.add(filme);
                }
            }
        }
        if (filmesAdapter != null) {
            filmesAdapter.setFilmes(listaFilmesExibidos);
        }
        // With an empty term this toast appears only when no kids movies were found at all.
        if (listaFilmesExibidos.isEmpty() && isAdded()) {
            Toast.makeText(getContext(), kidsStrings[16] + termo, Toast.LENGTH_SHORT).show();
        }
    }

    private void focarNoFilmeDeRetorno(String filmeId) {
        // It searches the displayed list, so a movie hidden by an active search is not found. If
        // the cache filter produced nothing, it returns silently.
        if (filmeId == null || listaFilmesExibidos.isEmpty() || recyclerView == null) {
            return;
        }

        int posicaoParaFocar = -1;
        for (int i = 0; i < listaFilmesExibidos.size(); i++) {
            if (listaFilmesExibidos.get(i).getId().equals(filmeId)) {
                posicaoParaFocar = i;
                break;
            }
        }

        if (posicaoParaFocar != -1) {
            final int finalPosition = posicaoParaFocar;
            // Scrolling first gets the item bound to a view. The 150 ms delay gives time for that
            // before the lookup, which returns null for a position that has no laid-out view.
            recyclerView.scrollToPosition(finalPosition);
            recyclerView.postDelayed(() -> {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(finalPosition);
                String logTag = kidsStrings[15];
                if (viewHolder != null && viewHolder.itemView != null) {
                    viewHolder.itemView.requestFocus();
                    Log.d(logTag, kidsStrings[18] + filmeId);
                } else {
                    // If the view is still missing after the delay, only a warning is logged and
                    // focus stays where it was.
                    Log.w(logTag, kidsStrings[19] + finalPosition);
                }
            }, 150);
        }
    }
}
