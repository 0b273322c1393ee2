/*
 * Wraps R.layout.item_video_thumb_layout, whose whole tree is one ImageView. Both rootView and
 * thumb refer to that same view, and no child lookup is needed.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

public final class ItemVideoThumbLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView thumb;

  private ItemVideoThumbLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoThumbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoThumbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so bind always receives the ImageView itself, not the parent.
    View root = inflater.inflate(R.layout.item_video_thumb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoThumbLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would silently become both
    // fields. With no child IDs to verify, this is the only check bind makes before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView thumb = (ImageView) rootView;

    return new ItemVideoThumbLayoutBinding((ImageView) rootView, thumb);
  }
}
