/*
 * Gives typed access to the view_marker_tips layout: a LinearLayout root, exposed both as getRoot
 * and as bootView, and one AppCompatTextView found by id. bind checks that one child and throws
 * with its resource name when it is absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ViewMarkerTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout bootView;

  @NonNull
  public final AppCompatTextView markerTipsText;

  private ViewMarkerTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bootView,
      @NonNull AppCompatTextView markerTipsText) {
    this.rootView = rootView;
    this.bootView = bootView;
    this.markerTipsText = markerTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_marker_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerTipsBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // before the text view is searched for.
    LinearLayout bootView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.markerTipsText;
      AppCompatTextView markerTipsText = ViewBindings.findChildViewById(rootView, id);
      if (markerTipsText == null) {
        break missingId;
      }

      return new ViewMarkerTipsBinding((LinearLayout) rootView, bootView, markerTipsText);
    }
    // Only markerTipsText is looked up, so this path always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
