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
import com.bravaren.uni.views.CategoriaRecyclerView;

/**
 * Класс привязки для макета <code>activity_fullscreen_player.xml</code>.
 * <p>
 * Этот класс обеспечивает доступ ко всем Views в XML-макете, что позволяет избежать необходимости
 * вручную вызывать {@code findViewById}.
 */
public final class ActivityFullscreenPlayerBinding implements ViewBinding {
  /**
   * Root is a FrameLayout to match the cast in bind. All eighteen child fields are final and set
   * only by the private constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerFullscreenPlayer; // Контейнер плеера в полноэкранном режиме.

  @NonNull
  public final TextView epgData; // Текстовое поле для отображения даты в EPG.

  @NonNull
  public final TextView epgHoraAtual; // Текстовое поле для времени текущей программы в EPG.

  @NonNull
  public final TextView epgHoraProximo; // Текстовое поле для времени следующей программы.

  @NonNull
  public final ImageView epgImgCanal; // Изображение логотипа текущего канала.

  @NonNull
  public final LinearLayout epgInfoContainer; // Контейнер с информацией EPG.

  @NonNull
  public final TextView epgNomeCanal; // Текстовое поле для отображения названия канала.

  @NonNull
  public final TextView epgTituloAtual; // Текстовое поле для заголовка текущей программы.

  @NonNull
  public final TextView epgTituloProximo; // Текстовое поле для заголовка следующей программы.

  @NonNull
  public final LinearLayout menuLateral; // Боковое меню.

  @NonNull
  public final TextView netSpeedText; // Текстовое поле для отображения скорости сети.

  @NonNull
  public final TextView netSpeedTextCorner; // Текстовое поле для отображения скорости сети в углу экрана.

  /**
   * The field types are the custom CanalRecyclerView and CategoriaRecyclerView. bind throws
   * ClassCastException if the XML places another view class under their ids.
   */
  @NonNull
  public final CanalRecyclerView recyclerCanais; // Список каналов.

  @NonNull
  public final CategoriaRecyclerView recyclerCategorias; // Список категорий.

  @NonNull
  public final RecyclerView recyclerEpgDetalhado; // Список для подробного отображения EPG.

  @NonNull
  public final ImageView spinnerImage; // Изображение индикатора загрузки.

  @NonNull
  public final LinearLayout spinnerNetworkLoader; // Контейнер для индикатора сетевой загрузки.

  @NonNull
  public final TextView tvCategorias; // Заголовок для секции списка категорий.

  /**
   * Приватный конструктор для создания экземпляра привязки.
   */
  private ActivityFullscreenPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerFullscreenPlayer, @NonNull TextView epgData,
      @NonNull TextView epgHoraAtual, @NonNull TextView epgHoraProximo,
      @NonNull ImageView epgImgCanal, @NonNull LinearLayout epgInfoContainer,
      @NonNull TextView epgNomeCanal, @NonNull TextView epgTituloAtual,
      @NonNull TextView epgTituloProximo, @NonNull LinearLayout menuLateral,
      @NonNull TextView netSpeedText, @NonNull TextView netSpeedTextCorner,
      @NonNull CanalRecyclerView recyclerCanais, @NonNull CategoriaRecyclerView recyclerCategorias,
      @NonNull RecyclerView recyclerEpgDetalhado, @NonNull ImageView spinnerImage,
      @NonNull LinearLayout spinnerNetworkLoader, @NonNull TextView tvCategorias) {
    this.rootView = rootView;
    this.containerFullscreenPlayer = containerFullscreenPlayer;
    this.epgData = epgData;
    this.epgHoraAtual = epgHoraAtual;
    this.epgHoraProximo = epgHoraProximo;
    this.epgImgCanal = epgImgCanal;
    this.epgInfoContainer = epgInfoContainer;
    this.epgNomeCanal = epgNomeCanal;
    this.epgTituloAtual = epgTituloAtual;
    this.epgTituloProximo = epgTituloProximo;
    this.menuLateral = menuLateral;
    this.netSpeedText = netSpeedText;
    this.netSpeedTextCorner = netSpeedTextCorner;
    this.recyclerCanais = recyclerCanais;
    this.recyclerCategorias = recyclerCategorias;
    this.recyclerEpgDetalhado = recyclerEpgDetalhado;
    this.spinnerImage = spinnerImage;
    this.spinnerNetworkLoader = spinnerNetworkLoader;
    this.tvCategorias = tvCategorias;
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
   * @return Новый экземпляр {@link ActivityFullscreenPlayerBinding}.
   */
  @NonNull
  public static ActivityFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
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
   * @return Новый экземпляр {@link ActivityFullscreenPlayerBinding}.
   */
  @NonNull
  public static ActivityFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params, then adds the view by
    // hand. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fullscreen_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Связывает существующий View с экземпляром класса привязки.
   *
   * @param rootView Корневой View макета.
   * @return Новый экземпляр {@link ActivityFullscreenPlayerBinding}.
   * @throws NullPointerException если необходимый View отсутствует.
   */
  @NonNull
  public static ActivityFullscreenPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of the labelled block. id keeps the last id tried, so the
    // exception names the first missing view in the order from container_fullscreen_player to
    // tvCategorias.
    missingId: {
      id = R.id.container_fullscreen_player;
      // Only descendants of rootView are searched. If rootView is not a ViewGroup, this first
      // lookup already returns null.
      FrameLayout containerFullscreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreenPlayer == null) {
        break missingId;
      }

      id = R.id.epg_data;
      TextView epgData = ViewBindings.findChildViewById(rootView, id);
      if (epgData == null) {
        break missingId;
      }

      id = R.id.epg_hora_atual;
      TextView epgHoraAtual = ViewBindings.findChildViewById(rootView, id);
      if (epgHoraAtual == null) {
        break missingId;
      }

      id = R.id.epg_hora_proximo;
      TextView epgHoraProximo = ViewBindings.findChildViewById(rootView, id);
      if (epgHoraProximo == null) {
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

      id = R.id.epg_titulo_proximo;
      TextView epgTituloProximo = ViewBindings.findChildViewById(rootView, id);
      if (epgTituloProximo == null) {
        break missingId;
      }

      id = R.id.menu_lateral;
      LinearLayout menuLateral = ViewBindings.findChildViewById(rootView, id);
      if (menuLateral == null) {
        break missingId;
      }

      // Both speed text views are required. A layout that keeps only one of them makes bind throw.
      id = R.id.netSpeedText;
      TextView netSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (netSpeedText == null) {
        break missingId;
      }

      id = R.id.netSpeedTextCorner;
      TextView netSpeedTextCorner = ViewBindings.findChildViewById(rootView, id);
      if (netSpeedTextCorner == null) {
        break missingId;
      }

      id = R.id.recycler_canais;
      // A view with this id that is not a CanalRecyclerView fails here with ClassCastException,
      // before the null check.
      CanalRecyclerView recyclerCanais = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCanais == null) {
        break missingId;
      }

      id = R.id.recycler_categorias;
      CategoriaRecyclerView recyclerCategorias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategorias == null) {
        break missingId;
      }

      id = R.id.recycler_epg_detalhado;
      RecyclerView recyclerEpgDetalhado = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpgDetalhado == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinner_network_loader;
      LinearLayout spinnerNetworkLoader = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNetworkLoader == null) {
        break missingId;
      }

      id = R.id.tvCategorias;
      TextView tvCategorias = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorias == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityFullscreenPlayerBinding((FrameLayout) rootView,
          containerFullscreenPlayer, epgData, epgHoraAtual, epgHoraProximo, epgImgCanal,
          epgInfoContainer, epgNomeCanal, epgTituloAtual, epgTituloProximo, menuLateral,
          netSpeedText, netSpeedTextCorner, recyclerCanais, recyclerCategorias,
          recyclerEpgDetalhado, spinnerImage, spinnerNetworkLoader, tvCategorias);
    }
    // No space follows the colon. Example: Missing required view with
    // ID:com.bravaren.uni:id/epg_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
