/*
 * Binds item_cut_music, a LinearLayout row holding two RelativeLayouts, two image views, two text
 * views and the app's CutMusicLinearView. inflate creates the row and hands its root to bind. bind
 * checks seven child IDs in a fixed order and throws NullPointerException naming the first one
 * that is absent. The seven child references and the root are set once by the private constructor
 * and stay fixed, so a returned binding never has a null field.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.newCut.widget.CutMusicLinearView;

public final class ItemCutMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cutMusicRela;

  @NonNull
  public final ImageView fillDrawImage;

  /**
   * A custom view from the newCut widget package; the layout must declare that class under
   * musicCutSeek, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CutMusicLinearView musicCutSeek;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView musicPlay;

  @NonNull
  public final TextView musicPlaytime;

  @NonNull
  public final RelativeLayout musicShowClick;

  private ItemCutMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cutMusicRela, @NonNull ImageView fillDrawImage,
      @NonNull CutMusicLinearView musicCutSeek, @NonNull TextView musicName,
      @NonNull ImageView musicPlay, @NonNull TextView musicPlaytime,
      @NonNull RelativeLayout musicShowClick) {
    this.rootView = rootView;
    this.cutMusicRela = cutMusicRela;
    this.fillDrawImage = fillDrawImage;
    this.musicCutSeek = musicCutSeek;
    this.musicName = musicName;
    this.musicPlay = musicPlay;
    this.musicPlaytime = musicPlaytime;
    this.musicShowClick = musicShowClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root rather than the parent, so bind searches the
    // right hierarchy.
    View root = inflater.inflate(R.layout.item_cut_music, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutMusicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup writes id first, so a break leaves id naming the missing view. For example, if
    // musicName is absent, the message names musicName and musicPlay, musicPlaytime and
    // musicShowClick are never searched.
    missingId: {
      id = R.id.cutMusicRela;
      RelativeLayout cutMusicRela = ViewBindings.findChildViewById(rootView, id);
      if (cutMusicRela == null) {
        break missingId;
      }

      // This is the only ID here in snake_case, fill_draw_image, while the field is fillDrawImage;
      // renaming the layout ID means updating this reference.
      id = R.id.fill_draw_image;
      ImageView fillDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (fillDrawImage == null) {
        break missingId;
      }

      id = R.id.musicCutSeek;
      CutMusicLinearView musicCutSeek = ViewBindings.findChildViewById(rootView, id);
      if (musicCutSeek == null) {
        break missingId;
      }

      id = R.id.musicName;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.musicPlay;
      ImageView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      id = R.id.musicPlaytime;
      TextView musicPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (musicPlaytime == null) {
        break missingId;
      }

      id = R.id.musicShowClick;
      RelativeLayout musicShowClick = ViewBindings.findChildViewById(rootView, id);
      if (musicShowClick == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemCutMusicBinding((LinearLayout) rootView, cutMusicRela, fillDrawImage,
          musicCutSeek, musicName, musicPlay, musicPlaytime, musicShowClick);
    }
    // The message uses the resource name, not the raw integer, to identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
