/*
 * Gives typed access to the RelativeLayout root and six child views of the
 * dialog_live_audio_setting layout. inflate creates the tree and passes its root to bind. bind
 * looks up each child by ID in order and creates the binding only after all are found. At the
 * first absent ID it stops and throws, naming that ID.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * The constructor is private, so bind is the only source of instances.
 */
public final class DialogLiveAudioSettingBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveDialogClose;

  /**
   * An AppCompatTextView, unlike the ImageView fields, so the layout must use that class under
   * this ID or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView liveLiveClose;

  @NonNull
  public final ImageView liveOpenAudio;

  @NonNull
  public final TextView openAudioText;

  @NonNull
  public final TextView youtubeLiveCompleteText;

  @NonNull
  public final TextView youtubeLiveCopyAddress;

  private DialogLiveAudioSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveDialogClose, @NonNull AppCompatTextView liveLiveClose,
      @NonNull ImageView liveOpenAudio, @NonNull TextView openAudioText,
      @NonNull TextView youtubeLiveCompleteText, @NonNull TextView youtubeLiveCopyAddress) {
    this.rootView = rootView;
    this.liveDialogClose = liveDialogClose;
    this.liveLiveClose = liveLiveClose;
    this.liveOpenAudio = liveOpenAudio;
    this.openAudioText = openAudioText;
    this.youtubeLiveCompleteText = youtubeLiveCompleteText;
    this.youtubeLiveCopyAddress = youtubeLiveCopyAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root; parent only provides its
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_live_audio_setting, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAudioSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it still holds the failing ID for
    // the message below.
    missingId: {
      id = R.id.liveDialogClose;
      ImageView liveDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (liveDialogClose == null) {
        break missingId;
      }

      id = R.id.liveLiveClose;
      AppCompatTextView liveLiveClose = ViewBindings.findChildViewById(rootView, id);
      if (liveLiveClose == null) {
        break missingId;
      }

      id = R.id.liveOpenAudio;
      ImageView liveOpenAudio = ViewBindings.findChildViewById(rootView, id);
      if (liveOpenAudio == null) {
        break missingId;
      }

      id = R.id.openAudioText;
      TextView openAudioText = ViewBindings.findChildViewById(rootView, id);
      if (openAudioText == null) {
        break missingId;
      }

      // Lookups run in declaration order; if only youtubeLiveCompleteText and
      // youtubeLiveCopyAddress were absent, the first of those two is the one named.
      id = R.id.youtubeLiveCompleteText;
      TextView youtubeLiveCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLiveCompleteText == null) {
        break missingId;
      }

      id = R.id.youtubeLiveCopyAddress;
      TextView youtubeLiveCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLiveCopyAddress == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogLiveAudioSettingBinding((RelativeLayout) rootView, liveDialogClose,
          liveLiveClose, liveOpenAudio, openAudioText, youtubeLiveCompleteText,
          youtubeLiveCopyAddress);
    }
    // Resolves the failing ID to a name like "com.alretra.alretra3:id/liveOpenAudio" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a full binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
