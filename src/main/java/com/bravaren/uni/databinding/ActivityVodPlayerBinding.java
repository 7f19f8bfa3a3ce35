/*
 * Binds the activity_vod_player layout, whose ConstraintLayout root holds an ExoPlayer
 * StyledPlayerView, a ProgressBar and three TextViews. inflate builds the tree detached,
 * optionally adds it to a parent, and hands it to bind. bind fetches the five children by id. It
 * constructs the binding only when all five are present; otherwise it throws, naming the first
 * missing id. The playerView field then gives the owner direct access to the player UI without
 * another findViewById.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.bravaren.uni.R;

public final class ActivityVodPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView netSpeedText;

  public final StyledPlayerView playerView;

  public final ProgressBar progressBar;

  public final TextView tvLoadingNextEpisode;

  public final TextView videoTitleTextView;

  private ActivityVodPlayerBinding(ConstraintLayout rootView, TextView netSpeedText,
      StyledPlayerView playerView, ProgressBar progressBar, TextView tvLoadingNextEpisode,
      TextView videoTitleTextView) {
    this.rootView = rootView;
    this.netSpeedText = netSpeedText;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.tvLoadingNextEpisode = tvLoadingNextEpisode;
    this.videoTitleTextView = videoTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent explicitly, and only when
    // attachToParent is true, so a null parent is valid only in the non-attaching case.
    View root = inflater.inflate(R.layout.activity_vod_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checks run in declaration order, so netSpeedText is reported before any later view when
      // several are missing.
      id = R.id.netSpeedText;
      TextView netSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (netSpeedText == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The generic lookup casts the found view to StyledPlayerView. A different view class under
      // player_view would make this line throw ClassCastException rather than return null.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoadingNextEpisode;
      TextView tvLoadingNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingNextEpisode == null) {
        break missingId;
      }

      id = R.id.video_title_text_view;
      TextView videoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast matches getRoot's return type and fails if the layout's root
      // element is of another class.
      return new ActivityVodPlayerBinding((ConstraintLayout) rootView, netSpeedText, playerView,
          progressBar, tvLoadingNextEpisode, videoTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
