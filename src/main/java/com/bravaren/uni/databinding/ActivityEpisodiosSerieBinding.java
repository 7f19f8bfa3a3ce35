package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

/**
 * Класс привязки для макета <code>activity_episodios_serie.xml</code>.
 * <p>
 * Этот класс предоставляет доступ к Views в XML-макете.
 */
public final class ActivityEpisodiosSerieBinding implements ViewBinding {
  /**
   * Root is a ConstraintLayout to match the cast in bind. The three child fields are final and set
   * only by the private constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage; // Фоновое изображение для экрана.

  @NonNull
  public final RecyclerView recyclerViewSeasons; // Прокручиваемый список для отображения сезонов и эпизодов.

  @NonNull
  public final TextView textViewTitleEpisodes; // Заголовок списка эпизодов.

  /**
   * Приватный конструктор для создания экземпляра класса.
   */
  private ActivityEpisodiosSerieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull RecyclerView recyclerViewSeasons,
      @NonNull TextView textViewTitleEpisodes) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.recyclerViewSeasons = recyclerViewSeasons;
    this.textViewTitleEpisodes = textViewTitleEpisodes;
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
   * @return Новый экземпляр {@link ActivityEpisodiosSerieBinding}.
   */
  @NonNull
  public static ActivityEpisodiosSerieBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Создает экземпляр привязки для заполнения макета.
   *
   * @param inflater LayoutInflater для инфлейта макета.
   * @param parent Родительский ViewGroup.
   * @param attachToParent Если {@code true}, результат инфлейта будет добавлен к родителю.
   * @return Новый экземпляр {@link ActivityEpisodiosSerieBinding}.
   */
  @NonNull
  public static ActivityEpisodiosSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_episodios_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Связывает существующий View с экземпляром класса привязки.
   *
   * @param rootView Корневой View макета.
   * @return Новый экземпляр {@link ActivityEpisodiosSerieBinding}.
   * @throws NullPointerException если необходимый View отсутствует.
   */
  @NonNull
  public static ActivityEpisodiosSerieBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing id. That id is the one named in the
    // exception.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewSeasons;
      RecyclerView recyclerViewSeasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeasons == null) {
        break missingId;
      }

      id = R.id.textViewTitleEpisodes;
      TextView textViewTitleEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleEpisodes == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityEpisodiosSerieBinding((ConstraintLayout) rootView, backgroundImage,
          recyclerViewSeasons, textViewTitleEpisodes);
    }
    // No space follows the colon. Example: Missing required view with
    // ID:com.bravaren.uni:id/recyclerViewSeasons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
