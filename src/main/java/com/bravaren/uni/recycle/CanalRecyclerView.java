/*
 * Wraps a vertical RecyclerView of channels so callers drive it through one object. setup installs
 * a SlowScrollLinearLayoutManager, a CanalAdapter and a D-pad key listener, and the other methods
 * either pass straight through to the RecyclerView or put focus on a row. A click reported by the
 * adapter stores its index in lastSelectedIndex and raises usuarioSelecionou before the caller's
 * CanalListener runs. Programmatic selection instead raises sistemaSincronizando for 500 ms, and
 * the getters expose both flags. Until setup has run, adapter is null and the selection and focus
 * methods return without effect.
 */
package com.bravaren.uni.recycle;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.adapters.CanalAdapter;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.EpgEvent;
import com.bravaren.uni.utils.SlowScrollLinearLayoutManager;

import java.util.List;
import java.util.Map;

public class CanalRecyclerView {

    private RecyclerView recyclerView;
    private CanalAdapter adapter;
    /**
     * -1 means no row has been selected yet; both user clicks and selecionarCanalAutomaticamente
     * set it.
     */
    private int lastSelectedIndex = -1;
    /**
     * Once a click sets this, nothing in this class clears it.
     */
    private boolean usuarioSelecionou = false;
    private boolean sistemaSincronizando = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * the delayed selection runnable runs on that thread.
     */
    private Handler handler = new Handler();

    public CanalRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public interface CanalListener {
        void onCanalSelecionado(Canal canal, int index);
    }

    public interface CanalFocusListener {
        void onCanalFocado(Canal canal, int index);
    }

    /**
     * This may be set before or after setup, because the adapter's focus callback reads the field
     * each time it fires; while it is null, focus changes are dropped.
     */
    private CanalFocusListener canalFocusListener;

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

    public void setOnCanalFocusListener(CanalFocusListener listener) {
        this.canalFocusListener = listener;
    }

    /**
     * listener must be non-null, since the click callback calls it without a check.
     */
    public void setup(Context context, List<Canal> canais,
                      Map<String, List<EpgEvent>> epgMap,
                      CanalListener listener) {

        SlowScrollLinearLayoutManager layoutManager =
                new SlowScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        // Criação do CanalAdapter
        adapter = new CanalAdapter(canais, epgMap, (canal, index) -> {
            usuarioSelecionou = true;
            lastSelectedIndex = index;
            listener.onCanalSelecionado(canal, index);
        });

        // Adicionar focus listener
        adapter.setOnCanalFocusListener((canal, index) -> {
            if (canalFocusListener != null) {
                canalFocusListener.onCanalFocado(canal, index);
            }
        });

        recyclerView.setAdapter(adapter);

        // Otimizações
        recyclerView.setItemViewCacheSize(100);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // With FOCUS_AFTER_DESCENDANTS the list takes focus itself only when no row accepts it.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // Configurar foco
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);

        // Listener de teclas
        recyclerView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int currentFocus = -1;
                View focusedView = recyclerView.findFocus();
                if (focusedView != null) {
                    currentFocus = recyclerView.getChildAdapterPosition(focusedView);
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // This only scrolls and does not move focus. Returning true consumes the key,
                    // so no other handler acts on it.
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
     * Jumps without animation so that row index sits at the top, then after 500 ms focuses its
     * view if it exists and clears sistemaSincronizando. If two calls come within 500 ms, each
     * posts its own runnable, and the first to fire clears the flag while the second is still
     * pending.
     */
    public void selecionarCanalAutomaticamente(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemCount()) {
            return;
        }

        sistemaSincronizando = true;
        lastSelectedIndex = index;

        // The cast holds because setup installed this manager, and the adapter check above ensures
        // setup has run.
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
        // The view holder may not exist until a later layout pass. Focus is tried on the next
        // message and, if the row is still missing, once more 100 ms later; after that the request
        // is dropped silently.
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

    // ---- SCROLL ----
    public void scrollToPosition(int position) {
        // Unlike the methods above, this does not check the range or move focus.
        recyclerView.scrollToPosition(position);
    }

    // ---- GETTERS ----
    public boolean isUsuarioSelecionou() { return usuarioSelecionou; }
    public boolean isSistemaSincronizando() { return sistemaSincronizando; }
    public int getLastSelectedIndex() { return lastSelectedIndex; }
    public CanalAdapter getAdapter() { return adapter; }
    public RecyclerView getView() { return recyclerView; }
}
