package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.models.Filme;
import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sample-film grid (nothing in the app starts it) and its hand-off to the movie details. */
@RunWith(RobolectricTestRunner.class)
public class TodosFilmesActivityTest {

    @Before
    public void setUp() {
        StandIns.up();
    }

    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.tv_titulo_grid)).getText().toString();
    }

    @Test
    public void sampleFilmsPerCategoryOpenTheMovieDetails() {
        ActivityController<TodosFilmesActivity> controller = Robolectric.buildActivity(TodosFilmesActivity.class).create().start();
        TodosFilmesActivity activity = controller.get();
        // The sample covers point at an outside placeholder host: Glide's requests for this
        // activity are paused before the grid binds, so none is ever sent.
        Glide.with(activity).pauseAllRequests();
        controller.resume().visible();

        RecyclerView categorias = activity.findViewById(R.id.recycler_categorias);
        RecyclerView grid = activity.findViewById(R.id.recycler_filmes);
        assertEquals(4, categorias.getAdapter().getItemCount());
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("TODOSFilme1", title(grid, 0));

        categorias.getChildAt(1).performClick(); // Ação
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ACAOFilme1", title(grid, 0));

        grid.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetalhesFilmeActivity.class.getName(), details.getComponent().getClassName());
        Filme filme = (Filme) details.getSerializableExtra("extra_filme");
        assertEquals("acao_1", filme.getId());
        assertEquals("ACAOFilme1", filme.getNome());
        assertEquals("acao", filme.getCategoryId());
        // The grid's loads go through this activity's (paused) request manager.
        assertSame(Glide.with(activity), Glide.with(grid.getChildAt(0).getContext()));
        assertTrue(Glide.with(activity).isPaused());
    }
}
