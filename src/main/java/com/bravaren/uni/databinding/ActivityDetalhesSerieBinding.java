package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

/**
 * Класс привязки для макета <code>activity_detalhes_serie.xml</code>.
 * <p>
 * Этот класс обеспечивает доступ к Views в XML-макете и позволяет избежать использования {@code findViewById}.
 */
public final class ActivityDetalhesSerieBinding implements ViewBinding {
  /**
   * Root is typed ConstraintLayout to match the cast in bind. Every field is final and set once by
   * the private constructor, so one binding always refers to the views of one inflation.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFavoritoSerie; // Кнопка для добавления/удаления серии из избранного.

  @NonNull
  public final Button btnVerEpisodios; // Кнопка для перехода к списку эпизодов серии.

  @NonNull
  public final ImageView imgCapaSerie; // Изображение обложки серии.

  @NonNull
  public final ImageView imgFundoBlur; // Размытое фоновое изображение.

  @NonNull
  public final ProgressBar progressBarDetalhesSerie; // Индикатор прогресса во время загрузки данных серии.

  @NonNull
  public final RecyclerView recyclerSugestoesSeries; // Список для отображения других рекомендуемых серий.

  @NonNull
  public final TextView txtAtoresSerie; // Текстовое поле для отображения списка актеров.

  @NonNull
  public final TextView txtDiretorSerie; // Текстовое поле для отображения имени режиссера.

  @NonNull
  public final TextView txtGeneroAnoSerie; // Текстовое поле для отображения жанра и года выпуска.

  @NonNull
  public final TextView txtSinopseSerie; // Текстовое поле для отображения подробного описания серии.

  @NonNull
  public final TextView txtTituloSerie; // Основной заголовок серии.

  @NonNull
  public final TextView txtTituloSugestoes; // Заголовок для секции с рекомендованными сериями.

  /**
   * Приватный конструктор для создания экземпляра класса.
   */
  private ActivityDetalhesSerieBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFavoritoSerie,
      @NonNull Button btnVerEpisodios, @NonNull ImageView imgCapaSerie, @NonNull ImageView imgFundoBlur,
      @NonNull ProgressBar progressBarDetalhesSerie, @NonNull RecyclerView recyclerSugestoesSeries,
      @NonNull TextView txtAtoresSerie, @NonNull TextView txtDiretorSerie, @NonNull TextView txtGeneroAnoSerie,
      @NonNull TextView txtSinopseSerie, @NonNull TextView txtTituloSerie, @NonNull TextView txtTituloSugestoes) {
    this.rootView = rootView;
    this.btnFavoritoSerie = btnFavoritoSerie;
    this.btnVerEpisodios = btnVerEpisodios;
    this.imgCapaSerie = imgCapaSerie;
    this.imgFundoBlur = imgFundoBlur;
    this.progressBarDetalhesSerie = progressBarDetalhesSerie;
    this.recyclerSugestoesSeries = recyclerSugestoesSeries;
    this.txtAtoresSerie = txtAtoresSerie;
    this.txtDiretorSerie = txtDiretorSerie;
    this.txtGeneroAnoSerie = txtGeneroAnoSerie;
    this.txtSinopseSerie = txtSinopseSerie;
    this.txtTituloSerie = txtTituloSerie;
    this.txtTituloSugestoes = txtTituloSugestoes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Создает экземпляр привязки для заполнения макета.
   *
   * @param inflater LayoutInflater для инфлейта макета.
   * @return Новый экземпляр {@link ActivityDetalhesSerieBinding}.
   */
  @NonNull
  public static ActivityDetalhesSerieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. The layout_
    // attributes on the XML root are then not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Создает экземпляр привязки для заполнения макета.
   *
   * @param inflater LayoutInflater для инфлейта макета.
   * @param parent Родительский ViewGroup.
   * @param attachToParent Если {@code true}, результат инфлейта будет добавлен к родителю.
   * @return Новый экземпляр {@link ActivityDetalhesSerieBinding}.
   */
  @NonNull
  public static ActivityDetalhesSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards. This way parent
    // still supplies layout params, and bind receives the layout's own root rather than parent. If
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_detalhes_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Связывает существующий View с экземпляром класса привязки.
   *
   * @param rootView Корневой View макета.
   * @return Новый экземпляр {@link ActivityDetalhesSerieBinding}.
   * @throws NullPointerException если необходимый View отсутствует.
   */
  @NonNull
  public static ActivityDetalhesSerieBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id always holds
    // the id looked up last, so the exception names the first missing view in this order, even
    // when later ones are missing too.
    missingId: {
      id = R.id.btn_favorito_serie;
      // findChildViewById looks only among the descendants of rootView, so the root's own id never
      // satisfies a lookup. A view found under this id but of another class fails here with
      // ClassCastException, not at the null check.
      Button btnFavoritoSerie = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoritoSerie == null) {
        break missingId;
      }

      id = R.id.btn_ver_episodios;
      Button btnVerEpisodios = ViewBindings.findChildViewById(rootView, id);
      if (btnVerEpisodios == null) {
        break missingId;
      }

      id = R.id.img_capa_serie;
      ImageView imgCapaSerie = ViewBindings.findChildViewById(rootView, id);
      if (imgCapaSerie == null) {
        break missingId;
      }

      id = R.id.img_fundo_blur;
      ImageView imgFundoBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgFundoBlur == null) {
        break missingId;
      }

      id = R.id.progressBarDetalhesSerie;
      ProgressBar progressBarDetalhesSerie = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDetalhesSerie == null) {
        break missingId;
      }

      id = R.id.recycler_sugestoes_series;
      RecyclerView recyclerSugestoesSeries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSugestoesSeries == null) {
        break missingId;
      }

      id = R.id.txt_atores_serie;
      TextView txtAtoresSerie = ViewBindings.findChildViewById(rootView, id);
      if (txtAtoresSerie == null) {
        break missingId;
      }

      id = R.id.txt_diretor_serie;
      TextView txtDiretorSerie = ViewBindings.findChildViewById(rootView, id);
      if (txtDiretorSerie == null) {
        break missingId;
      }

      id = R.id.txt_genero_ano_serie;
      TextView txtGeneroAnoSerie = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneroAnoSerie == null) {
        break missingId;
      }

      id = R.id.txt_sinopse_serie;
      TextView txtSinopseSerie = ViewBindings.findChildViewById(rootView, id);
      if (txtSinopseSerie == null) {
        break missingId;
      }

      id = R.id.txt_titulo_serie;
      TextView txtTituloSerie = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloSerie == null) {
        break missingId;
      }

      id = R.id.txt_titulo_sugestoes;
      TextView txtTituloSugestoes = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloSugestoes == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout. This happens, for
      // example, when a view from another layout that still holds all twelve ids is passed in.
      return new ActivityDetalhesSerieBinding((ConstraintLayout) rootView, btnFavoritoSerie,
          btnVerEpisodios, imgCapaSerie, imgFundoBlur, progressBarDetalhesSerie,
          recyclerSugestoesSeries, txtAtoresSerie, txtDiretorSerie, txtGeneroAnoSerie,
          txtSinopseSerie, txtTituloSerie, txtTituloSugestoes);
    }
    // concat adds no space after the colon. Example message: Missing required view with
    // ID:com.bravaren.uni:id/txt_sinopse_serie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
