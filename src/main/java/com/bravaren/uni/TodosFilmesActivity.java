/*
 * Shows a vertical list of categories beside a four-column grid of generated placeholder movies.
 * Tapping a category rebuilds the grid for that category's id, and tapping a movie opens
 * DetalhesFilmeActivity with the Filme as an extra. onCreate must create both adapters before
 * calling carregarCategorias, because loading pushes data into them. The same categorias and
 * filmes list objects are cleared, refilled and passed to the adapters on each load.
 */
package com.bravaren.uni;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.adapters.CategoriaAdapter;
import com.bravaren.uni.adapters.FilmesAdapter;
import com.bravaren.uni.models.Categoria;
import com.bravaren.uni.models.Filme;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class TodosFilmesActivity extends AppCompatActivity {
    /**
     * Entries are read by index through Array.get, so reordering them changes which id, label or
     * text fragment each call builds; indexes 0 to 7 are id and label pairs for the categories.
     */
    private static final String[] strings = {"todos","Todos","acao","Ação","romance","Romance","drama","Drama","_","Filme","https://via.placeholder.com/150x225.png?text=","+","Sinopse do filme","da categoria","mp4","extra_filme"};
    private RecyclerView recyclerCategorias, recyclerFilmes;
    private CategoriaAdapter categoriaAdapter;
    private FilmesAdapter filmesAdapter;
    private List<Categoria> categorias = new ArrayList<>();
    private List<Filme> filmes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todos_filmes);

        recyclerCategorias = findViewById(R.id.recycler_categorias);
        recyclerFilmes = findViewById(R.id.recycler_filmes);

        categoriaAdapter = new CategoriaAdapter(new ArrayList<>(), (categoria, pos) -> {
            carregarFilmesCategoria(categoria.getId());
        });
        recyclerCategorias.setLayoutManager(new LinearLayoutManager(this));
        recyclerCategorias.setAdapter(categoriaAdapter);

        filmesAdapter = new FilmesAdapter(new ArrayList<>(), filme -> {
            Intent intent = new Intent(this, DetalhesFilmeActivity.class);
            intent.putExtra(Array.get(strings, 15).toString(), filme);
            startActivity(intent);
        });
        recyclerFilmes.setLayoutManager(new GridLayoutManager(this, 4)); // 4 colunas
        recyclerFilmes.setAdapter(filmesAdapter);

        // This has to come after both adapters exist, since it calls setCategorias and then,
        // through carregarFilmesCategoria, setFilmes.
        carregarCategorias();
    }

    private void carregarCategorias() {
        categorias.clear();
        categorias.add(new Categoria(Array.get(strings, 0).toString(), Array.get(strings, 1).toString()));
        categorias.add(new Categoria(Array.get(strings, 2).toString(), Array.get(strings, 3).toString()));
        categorias.add(new Categoria(Array.get(strings, 4).toString(), Array.get(strings, 5).toString()));
        categorias.add(new Categoria(Array.get(strings, 6).toString(), Array.get(strings, 7).toString()));

        categoriaAdapter.setCategorias(categorias);
        // With four fixed entries this check always passes, so the first category's movies are
        // shown as soon as the screen opens.
        if (!categorias.isEmpty()) {
            carregarFilmesCategoria(categorias.get(0).getId());
        }
    }

    private void carregarFilmesCategoria(String categoriaId) {
        filmes.clear();
        // Builds 20 movies per category; for id "acao" and i = 3 the first two arguments become
        // "acao_3" and "ACAOFilme3", and the image URL ends in "acao+3".
        for (int i = 1; i <= 20; i++) {
            filmes.add(new Filme(
                    categoriaId + Array.get(strings, 8).toString() + i,
                    categoriaId.toUpperCase() + Array.get(strings, 9).toString() + i,
                    Array.get(strings, 10).toString() + categoriaId + Array.get(strings, 11).toString() + i,
                    Array.get(strings, 12).toString() + i + Array.get(strings, 13).toString() + categoriaId,
                    Array.get(strings, 14).toString(),
                    categoriaId,
                    ""
            ));
        }
        filmesAdapter.setFilmes(filmes);
    }
}
