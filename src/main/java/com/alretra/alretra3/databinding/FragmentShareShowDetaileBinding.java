/*
 * Gives typed access to five views of the fragment_share_show_detaile layout: one ImageView and
 * four TextViews. inflate builds the layout and passes its root to bind, which finds each child by
 * ID and either returns a fully populated binding or throws naming the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentShareShowDetaileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alretraShareDetaileBack;

  @NonNull
  public final TextView showFileName;

  @NonNull
  public final TextView showFileSaveAdd;

  @NonNull
  public final TextView showFileSavePath;

  @NonNull
  public final TextView showFileSaveTime;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private FragmentShareShowDetaileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraShareDetaileBack, @NonNull TextView showFileName,
      @NonNull TextView showFileSaveAdd, @NonNull TextView showFileSavePath,
      @NonNull TextView showFileSaveTime) {
    this.rootView = rootView;
    this.alretraShareDetaileBack = alretraShareDetaileBack;
    this.showFileName = showFileName;
    this.showFileSaveAdd = showFileSaveAdd;
    this.showFileSavePath = showFileSavePath;
    this.showFileSaveTime = showFileSaveTime;
  }

  /**
   * Returns the view bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareShowDetaileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareShowDetaileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back and reaches bind; if
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_share_show_detaile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any of the five IDs has no matching descendant of rootView,
   * and ClassCastException when rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentShareShowDetaileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first missing view, checked from
    // alretraShareDetaileBack to showFileSaveTime.
    missingId: {
      id = R.id.alretraShareDetaileBack;
      ImageView alretraShareDetaileBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDetaileBack == null) {
        break missingId;
      }

      id = R.id.showFileName;
      TextView showFileName = ViewBindings.findChildViewById(rootView, id);
      if (showFileName == null) {
        break missingId;
      }

      id = R.id.showFileSaveAdd;
      TextView showFileSaveAdd = ViewBindings.findChildViewById(rootView, id);
      if (showFileSaveAdd == null) {
        break missingId;
      }

      id = R.id.showFileSavePath;
      TextView showFileSavePath = ViewBindings.findChildViewById(rootView, id);
      if (showFileSavePath == null) {
        break missingId;
      }

      id = R.id.showFileSaveTime;
      TextView showFileSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (showFileSaveTime == null) {
        break missingId;
      }

      // All five lookups succeeded here, so every field of the new binding is non-null.
      return new FragmentShareShowDetaileBinding((RelativeLayout) rootView,
          alretraShareDetaileBack, showFileName, showFileSaveAdd, showFileSavePath, showFileSaveTime
          );
    }
    // For a missing showFileSavePath the message reads "Missing required view with ID: " followed
    // by a resource name ending in id/showFileSavePath.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
