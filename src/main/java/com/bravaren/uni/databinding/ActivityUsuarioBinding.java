/*
 * Holds typed references to the views of the activity_usuario layout: a LinearLayout root with
 * seven CardViews, a GridLayout, an ImageView and four TextViews. Both inflate overloads inflate
 * the layout detached and then funnel into bind. bind resolves all thirteen child views by id
 * before the private constructor runs, so a returned binding has every field set. The fields are
 * public and final, so the owning screen reads them directly without further lookups and cannot
 * reassign them.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ActivityUsuarioBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView btnAtualizarListaCard;

  public final CardView btnBloqueioConteudoCard;

  public final CardView btnDeslogarCard;

  public final CardView cardUsuario;

  public final CardView faleConoscoCard;

  public final GridLayout grid;

  public final CardView playerPreferidoCard;

  public final ImageView qrContato;

  public final CardView trocarDnsCard;

  public final TextView tvDnsAtualValue;

  public final TextView tvPlayerPreferidoValue;

  public final TextView tvSenhaValue;

  public final TextView tvUsuarioValue;

  /**
   * Private, so bind is the only way to get an instance, and its null checks cannot be bypassed.
   */
  private ActivityUsuarioBinding(LinearLayout rootView, CardView btnAtualizarListaCard,
      CardView btnBloqueioConteudoCard, CardView btnDeslogarCard, CardView cardUsuario,
      CardView faleConoscoCard, GridLayout grid, CardView playerPreferidoCard, ImageView qrContato,
      CardView trocarDnsCard, TextView tvDnsAtualValue, TextView tvPlayerPreferidoValue,
      TextView tvSenhaValue, TextView tvUsuarioValue) {
    this.rootView = rootView;
    this.btnAtualizarListaCard = btnAtualizarListaCard;
    this.btnBloqueioConteudoCard = btnBloqueioConteudoCard;
    this.btnDeslogarCard = btnDeslogarCard;
    this.cardUsuario = cardUsuario;
    this.faleConoscoCard = faleConoscoCard;
    this.grid = grid;
    this.playerPreferidoCard = playerPreferidoCard;
    this.qrContato = qrContato;
    this.trocarDnsCard = trocarDnsCard;
    this.tvDnsAtualValue = tvDnsAtualValue;
    this.tvPlayerPreferidoValue = tvPlayerPreferidoValue;
    this.tvSenhaValue = tvSenhaValue;
    this.tvUsuarioValue = tvUsuarioValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment, so the
    // root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only added by hand when asked. The parent may be
    // null only while attachToParent is false; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsuarioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // only the first one reached. For example, if both btnAtualizarListaCard and tvSenhaValue
      // are absent, only the former is reported.
      id = R.id.btnAtualizarListaCard;
      CardView btnAtualizarListaCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAtualizarListaCard == null) {
        break missingId;
      }

      id = R.id.btnBloqueioConteudoCard;
      CardView btnBloqueioConteudoCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBloqueioConteudoCard == null) {
        break missingId;
      }

      id = R.id.btnDeslogarCard;
      CardView btnDeslogarCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeslogarCard == null) {
        break missingId;
      }

      id = R.id.card_usuario;
      CardView cardUsuario = ViewBindings.findChildViewById(rootView, id);
      if (cardUsuario == null) {
        break missingId;
      }

      id = R.id.faleConoscoCard;
      CardView faleConoscoCard = ViewBindings.findChildViewById(rootView, id);
      if (faleConoscoCard == null) {
        break missingId;
      }

      id = R.id.grid;
      // The lookup result is cast implicitly to android.widget.GridLayout, as imported. The view
      // under this id must be that class or a subclass, or this assignment throws
      // ClassCastException.
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.playerPreferidoCard;
      CardView playerPreferidoCard = ViewBindings.findChildViewById(rootView, id);
      if (playerPreferidoCard == null) {
        break missingId;
      }

      id = R.id.qrContato;
      ImageView qrContato = ViewBindings.findChildViewById(rootView, id);
      if (qrContato == null) {
        break missingId;
      }

      id = R.id.trocarDnsCard;
      CardView trocarDnsCard = ViewBindings.findChildViewById(rootView, id);
      if (trocarDnsCard == null) {
        break missingId;
      }

      id = R.id.tvDnsAtualValue;
      TextView tvDnsAtualValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDnsAtualValue == null) {
        break missingId;
      }

      id = R.id.tvPlayerPreferidoValue;
      TextView tvPlayerPreferidoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPreferidoValue == null) {
        break missingId;
      }

      id = R.id.tvSenhaValue;
      TextView tvSenhaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSenhaValue == null) {
        break missingId;
      }

      id = R.id.tvUsuarioValue;
      TextView tvUsuarioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsuarioValue == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityUsuarioBinding((LinearLayout) rootView, btnAtualizarListaCard,
          btnBloqueioConteudoCard, btnDeslogarCard, cardUsuario, faleConoscoCard, grid,
          playerPreferidoCard, qrContato, trocarDnsCard, tvDnsAtualValue, tvPlayerPreferidoValue,
          tvSenhaValue, tvUsuarioValue);
    }
    // getResourceName turns the numeric id back into a package:type/entry name, such as
    // com.bravaren.uni:id/tvSenhaValue when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
