/*
 * Wraps a vertical RecyclerView of categories in the same way. setup installs a
 * SlowScrollLinearLayoutManager, a CategoriaAdapter and a D-pad key listener, while the other
 * methods pass through to the RecyclerView or put focus on a row. A click reported by the adapter
 * stores its index and raises usuarioSelecionou before the CategoriaListener runs;
 * selecionarCategoriaAutomaticamente raises sistemaSincronizando for 500 ms instead. When no row
 * is focused, the key listener falls back to the last selected row, or to row 0, and pulls focus
 * back there. The selection and focus methods do nothing until setup has run.
 */
package com.bravaren.uni.recycle;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.adapters.CategoriaAdapter;
import com.bravaren.uni.models.Categoria;
import com.bravaren.uni.utils.SlowScrollLinearLayoutManager;

import java.util.List;

public class CategoriaRecyclerView {

    private RecyclerView recyclerView;
    private CategoriaAdapter adapter;
    /**
     * -1 until a row is selected. The key listener also uses this as the row to send focus back
     * to.
     */
    private int lastSelectedIndex = -1;
    /**
     * Once a click sets this, nothing in this class clears it.
     */
    private boolean usuarioSelecionou = false;
    private boolean sistemaSincronizando = false;
    /**
     * Bound to the looper of the constructing thread; it runs the delayed part of
     * selecionarCategoriaAutomaticamente.
     */
    private Handler handler = new Handler();

    public CategoriaRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public interface CategoriaListener {
        void onCategoriaSelecionada(Categoria categoria, int index);
    }

    // Métodos de delegação para o RecyclerView
    public void setEnabled(boolean enabled) {
        recyclerView.setEnabled(enabled);
        recyclerView.setFocusable(enabled);
        recyclerView.setFocusableInTouchMode(enabled);
    }

    public void setFocusable(boolean focusable) {
        recyclerView.setFocusable(focusable);
        recyclerView.setFocusableInTouchMode(focusable);
    }

    public boolean hasFocus() {
        return recyclerView.hasFocus();
    }

    public void post(Runnable runnable) {
        recyclerView.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        recyclerView.postDelayed(runnable, delay);
    }

    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int position) {
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * listener must be non-null, as the click callback calls it without a check.
     */
    public void setup(Context context, List<Categoria> categorias, CategoriaListener listener) {
        SlowScrollLinearLayoutManager layoutManager =
                new SlowScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Criação do CategoriaAdapter
        adapter = new CategoriaAdapter(categorias, (categoria, index) -> {
            usuarioSelecionou = true;
            lastSelectedIndex = index;
            listener.onCategoriaSelecionada(categoria, index);
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(100);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // FOCUS_AFTER_DESCENDANTS lets the list take focus itself only when no row accepts it,
        // which is the case the key listener's fallback handles.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // Configurar foco
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);

        // Listener de teclas
        recyclerView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int currentFocus = -1;
                View focusedView = recyclerView.findFocus();
                // The list itself holding focus counts as no focused row: it is not its own child.
                if (focusedView != null && focusedView != recyclerView) {
                    currentFocus = recyclerView.getChildAdapterPosition(focusedView);
                } else {
                    // Example: with 10 rows, lastSelectedIndex 3 and the list itself focused,
                    // pressing DOWN makes currentFocus 3, posts focus back to row 3, then scrolls
                    // to row 4 and consumes the key. With no selection yet, the fallback is row 0.
                    // An empty list leaves currentFocus at -1.
                    if (adapter.getItemCount() > 0) {
                        currentFocus = (lastSelectedIndex != -1) ? lastSelectedIndex : 0;
                        if (currentFocus != -1) {
                            // Sem item focado: devolver o foco à última posição selecionada
                            int finalCurrentFocus = currentFocus;
                            // Deferred to the next message; if no holder exists for that row by
                            // then, nothing is focused.
                            recyclerView.post(() -> {
                                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(finalCurrentFocus);
                                if (viewHolder != null && viewHolder.itemView != null) {
                                    viewHolder.itemView.requestFocus();
                                }
                            });
                        }
                    }
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // This only scrolls; the listener moves focus only in the fallback above.
                    // Returning true stops other handlers from acting on the key.
                    if (currentFocus != -1 && currentFocus < adapter.getItemCount() - 1) {
                        recyclerView.smoothScrollToPosition(currentFocus + 1);
                        return true;
                    } else if (currentFocus == adapter.getItemCount() - 1) {
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (currentFocus != -1 && currentFocus > 0) {
                        recyclerView.smoothScrollToPosition(currentFocus - 1);
                        return true;
                    } else if (currentFocus == 0) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * Jumps without animation so that row index sits at the top, then after 500 ms focuses it if
     * its holder exists and clears sistemaSincronizando. Calls that are out of range or come
     * before setup do nothing. If two calls come within 500 ms, each posts a runnable, and the
     * first to fire clears the flag.
     */
    public void selecionarCategoriaAutomaticamente(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemCount()) {
            return;
        }

        sistemaSincronizando = true;
        lastSelectedIndex = index;

        // The cast is valid because setup installed this manager, and the adapter check above
        // guarantees setup ran.
        SlowScrollLinearLayoutManager layoutManager =
                (SlowScrollLinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(index, 0);

        handler.postDelayed(() -> {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
            if (viewHolder != null && viewHolder.itemView != null) {
                viewHolder.itemView.requestFocus();
            }
            sistemaSincronizando = false;
        }, 500);
    }

    // ---- FOCUS ----
    public void requestFocusOnItem(int index) {
        // Tries focus on the next message and, if the holder is still missing, once more 100 ms
        // later; after that it gives up silently.
        if (adapter == null || index < 0 || index >= adapter.getItemCount()) return;

        SlowScrollLinearLayoutManager layoutManager =
                (SlowScrollLinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(index, 0);

        recyclerView.post(() -> {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
            if (viewHolder != null && viewHolder.itemView != null) {
                viewHolder.itemView.requestFocus();
            } else {
                recyclerView.postDelayed(() -> {
                    RecyclerView.ViewHolder delayedViewHolder = recyclerView.findViewHolderForAdapterPosition(index);
                    if (delayedViewHolder != null && delayedViewHolder.itemView != null) {
                        delayedViewHolder.itemView.requestFocus();
                    }
                }, 100);
            }
        });
    }

    // ---- GETTERS ----
    public boolean isUsuarioSelecionou() { return usuarioSelecionou; }
    public boolean isSistemaSincronizando() { return sistemaSincronizando; }
    public int getLastSelectedIndex() { return lastSelectedIndex; }
    public CategoriaAdapter getAdapter() { return adapter; }
    public RecyclerView getView() { return recyclerView; }

    public void scrollToPosition(int position) {
        // Unlike requestFocusOnItem, this has no range check and does not change focus.
        recyclerView.scrollToPosition(position);
    }
}
