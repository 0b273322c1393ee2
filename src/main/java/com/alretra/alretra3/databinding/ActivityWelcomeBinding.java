/*
 * Inflates the activity_welcome layout, or wraps a view already inflated from it, and exposes its
 * image view and its FrameLayout root. bind performs the only lookup, for the image, and throws a
 * NullPointerException naming its id if it is absent. Otherwise bind takes the root by cast.
 * rootView and rootWelcome refer to the same FrameLayout.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgWel;

  /**
   * Same object as rootView, filled by a cast in bind rather than a lookup.
   */
  @NonNull
  public final FrameLayout rootWelcome;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgWel,
      @NonNull FrameLayout rootWelcome) {
    this.rootView = rootView;
    this.imgWel = imgWel;
    this.rootWelcome = rootWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the check below, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The single lookup, so on a break id can only be R.id.imgWel.
      id = R.id.imgWel;
      ImageView imgWel = ViewBindings.findChildViewById(rootView, id);
      if (imgWel == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the image was
      // found.
      FrameLayout rootWelcome = (FrameLayout) rootView;

      return new ActivityWelcomeBinding((FrameLayout) rootView, imgWel, rootWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
