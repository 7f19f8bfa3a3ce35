/*
 * Builds and holds typed references to the views of fragment_guia_esportivo: two FrameLayouts, a
 * LinearLayout, an ImageView, a ProgressBar, a RecyclerView and four TextViews. The inflate
 * overloads produce the view tree and pass its root to bind. Bind checks ten required children one
 * after another. It either returns a fully populated binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class FragmentGuiaEsportivoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout; every other field is a descendant found
   * by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerPlayerSports;

  @NonNull
  public final TextView netSpeedTextSports;

  @NonNull
  public final ProgressBar progressBarGuiaEsportivo;

  @NonNull
  public final RecyclerView recyclerViewSportsChannels;

  @NonNull
  public final ImageView spinnerImageSports;

  @NonNull
  public final LinearLayout spinnerNetworkLoaderSports;

  @NonNull
  public final FrameLayout spinnerOverlaySports;

  @NonNull
  public final TextView tvCanalEsportivoAtual;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvProgramaEsportivoAtual;

  /**
   * Only bind calls this, and only once all ten views are non-null, so every public field stays
   * set for the binding's lifetime.
   */
  private FragmentGuiaEsportivoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerPlayerSports, @NonNull TextView netSpeedTextSports,
      @NonNull ProgressBar progressBarGuiaEsportivo,
      @NonNull RecyclerView recyclerViewSportsChannels, @NonNull ImageView spinnerImageSports,
      @NonNull LinearLayout spinnerNetworkLoaderSports,
      @NonNull FrameLayout spinnerOverlaySports, @NonNull TextView tvCanalEsportivoAtual,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvProgramaEsportivoAtual) {
    this.rootView = rootView;
    this.containerPlayerSports = containerPlayerSports;
    this.netSpeedTextSports = netSpeedTextSports;
    this.progressBarGuiaEsportivo = progressBarGuiaEsportivo;
    this.recyclerViewSportsChannels = recyclerViewSportsChannels;
    this.spinnerImageSports = spinnerImageSports;
    this.spinnerNetworkLoaderSports = spinnerNetworkLoaderSports;
    this.spinnerOverlaySports = spinnerOverlaySports;
    this.tvCanalEsportivoAtual = tvCanalEsportivoAtual;
    this.tvErrorMessage = tvErrorMessage;
    this.tvProgramaEsportivoAtual = tvProgramaEsportivoAtual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuiaEsportivoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the new tree standalone for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuiaEsportivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: with true it would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_guia_esportivo, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the root has already received the parent's
      // layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuiaEsportivoBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the block can name the one that failed.
    int id;
    // Ten lookups, each ending the block early on null; for example, a layout missing both
    // tv_error_message and tv_programa_esportivo_atual reports only tv_error_message, the earlier
    // of the two.
    missingId: {
      id = R.id.container_player_sports;
      FrameLayout containerPlayerSports = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayerSports == null) {
        break missingId;
      }

      id = R.id.netSpeedText_sports;
      TextView netSpeedTextSports = ViewBindings.findChildViewById(rootView, id);
      if (netSpeedTextSports == null) {
        break missingId;
      }

      id = R.id.progressBarGuiaEsportivo;
      ProgressBar progressBarGuiaEsportivo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGuiaEsportivo == null) {
        break missingId;
      }

      id = R.id.recyclerViewSportsChannels;
      RecyclerView recyclerViewSportsChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSportsChannels == null) {
        break missingId;
      }

      id = R.id.spinnerImage_sports;
      ImageView spinnerImageSports = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageSports == null) {
        break missingId;
      }

      id = R.id.spinner_network_loader_sports;
      LinearLayout spinnerNetworkLoaderSports = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNetworkLoaderSports == null) {
        break missingId;
      }

      id = R.id.spinner_overlay_sports;
      FrameLayout spinnerOverlaySports = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOverlaySports == null) {
        break missingId;
      }

      id = R.id.tv_canal_esportivo_atual;
      TextView tvCanalEsportivoAtual = ViewBindings.findChildViewById(rootView, id);
      if (tvCanalEsportivoAtual == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_programa_esportivo_atual;
      TextView tvProgramaEsportivoAtual = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramaEsportivoAtual == null) {
        break missingId;
      }

      // Reached only when nothing broke out; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new FragmentGuiaEsportivoBinding((LinearLayout) rootView, containerPlayerSports,
          netSpeedTextSports, progressBarGuiaEsportivo, recyclerViewSportsChannels,
          spinnerImageSports, spinnerNetworkLoaderSports, spinnerOverlaySports,
          tvCanalEsportivoAtual, tvErrorMessage, tvProgramaEsportivoAtual);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
