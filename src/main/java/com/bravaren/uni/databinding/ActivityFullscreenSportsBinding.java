package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;
import com.bravaren.uni.views.CanalRecyclerView;

/**
 * Класс привязки для макета <code>activity_fullscreen_sports.xml</code>.
 * <p>
 * Этот класс обеспечивает доступ ко всем Views в XML-макете, что позволяет избежать необходимости
 * вручную вызывать {@code findViewById}.
 */
public final class ActivityFullscreenSportsBinding implements ViewBinding {
  /**
   * Root is a FrameLayout to match the cast in bind. Several ids, such as
   * container_fullscreen_player, the epg_ ids and menu_lateral, are the same R.id values used by
   * the player binding. Each bind searches only its own root, so the two layouts do not interfere.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerFullscreenPlayer; // Контейнер спортивного плеера.

  @NonNull
  public final ImageView epgImgCanal; // Изображение логотипа канала.

  @NonNull
  public final LinearLayout epgInfoContainer; // Контейнер с информацией EPG.

  @NonNull
  public final TextView epgNomeCanal; // Текстовое поле для отображения названия канала.

  @NonNull
  public final TextView epgTituloAtual; // Текстовое поле для заголовка текущей программы.

  @NonNull
  public final LinearLayout menuLateral; // Боковое меню.

  @NonNull
  public final CanalRecyclerView recyclerCanaisSports; // Список спортивных каналов.

  @NonNull
  public final RecyclerView recyclerEpgDetalhadoSports; // Список для подробного отображения EPG спортивных каналов.

  /**
   * Приватный конструктор для создания экземпляра привязки.
   */
  private ActivityFullscreenSportsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerFullscreenPlayer, @NonNull ImageView epgImgCanal,
      @NonNull LinearLayout epgInfoContainer, @NonNull TextView epgNomeCanal,
      @NonNull TextView epgTituloAtual, @NonNull LinearLayout menuLateral,
      @NonNull CanalRecyclerView recyclerCanaisSports,
      @NonNull RecyclerView recyclerEpgDetalhadoSports) {
    this.rootView = rootView;
    this.containerFullscreenPlayer = containerFullscreenPlayer;
    this.epgImgCanal = epgImgCanal;
    this.epgInfoContainer = epgInfoContainer;
    this.epgNomeCanal = epgNomeCanal;
    this.epgTituloAtual = epgTituloAtual;
    this.menuLateral = menuLateral;
    this.recyclerCanaisSports = recyclerCanaisSports;
    this.recyclerEpgDetalhadoSports = recyclerEpgDetalhadoSports;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Создает экземпляр привязки для заполнения макета.
   *
   * @param inflater LayoutInflater для инфлейта макета.
   * @return Новый экземпляр {@link ActivityFullscreenSportsBinding}.
   */
  @NonNull
  public static ActivityFullscreenSportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the XML root are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Создает экземпляр привязки для заполнения макета.
   *
   * @param inflater LayoutInflater для инфлейта макета.
   * @param parent Родительский ViewGroup.
   * @param attachToParent Если {@code true}, результат инфлейта будет добавлен к родителю.
   * @return Новый экземпляр {@link ActivityFullscreenSportsBinding}.
   */
  @NonNull
  public static ActivityFullscreenSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating. attachToParent true requires a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fullscreen_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Связывает существующий View с экземпляром класса привязки.
   *
   * @param rootView Корневой View макета.
   * @return Новый экземпляр {@link ActivityFullscreenSportsBinding}.
   * @throws NullPointerException если необходимый View отсутствует.
   */
  @NonNull
  public static ActivityFullscreenSportsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing id in field order. That id is what the exception reports,
    // even if later views are missing as well.
    missingId: {
      id = R.id.container_fullscreen_player;
      FrameLayout containerFullscreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreenPlayer == null) {
        break missingId;
      }

      id = R.id.epg_img_canal;
      ImageView epgImgCanal = ViewBindings.findChildViewById(rootView, id);
      if (epgImgCanal == null) {
        break missingId;
      }

      id = R.id.epg_info_container;
      LinearLayout epgInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgInfoContainer == null) {
        break missingId;
      }

      id = R.id.epg_nome_canal;
      TextView epgNomeCanal = ViewBindings.findChildViewById(rootView, id);
      if (epgNomeCanal == null) {
        break missingId;
      }

      id = R.id.epg_titulo_atual;
      TextView epgTituloAtual = ViewBindings.findChildViewById(rootView, id);
      if (epgTituloAtual == null) {
        break missingId;
      }

      id = R.id.menu_lateral;
      LinearLayout menuLateral = ViewBindings.findChildViewById(rootView, id);
      if (menuLateral == null) {
        break missingId;
      }

      id = R.id.recycler_canais_sports;
      // A view under this id that is not a CanalRecyclerView fails with ClassCastException here,
      // not at the null check.
      CanalRecyclerView recyclerCanaisSports = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCanaisSports == null) {
        break missingId;
      }

      id = R.id.recycler_epg_detalhado_sports;
      RecyclerView recyclerEpgDetalhadoSports = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpgDetalhadoSports == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, for example a view from
      // another layout that happens to contain the same ids.
      return new ActivityFullscreenSportsBinding((FrameLayout) rootView, containerFullscreenPlayer,
          epgImgCanal, epgInfoContainer, epgNomeCanal, epgTituloAtual, menuLateral,
          recyclerCanaisSports, recyclerEpgDetalhadoSports);
    }
    // No space follows the colon. Example: Missing required view with
    // ID:com.bravaren.uni:id/recycler_canais_sports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
