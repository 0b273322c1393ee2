/*
 * Gives typed access to the widget_scroll_text_layout layout: a RelativeLayout root holding two
 * MarqueTextView children. bind finds both by id and builds the binding only when both are
 * present. It throws with the resource name of the first one absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.MarqueTextView;

public final class WidgetScrollTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as MarqueTextView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final MarqueTextView tvBanner1;

  @NonNull
  public final MarqueTextView tvBanner2;

  private WidgetScrollTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MarqueTextView tvBanner1, @NonNull MarqueTextView tvBanner2) {
    this.rootView = rootView;
    this.tvBanner1 = tvBanner1;
    this.tvBanner2 = tvBanner2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetScrollTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetScrollTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if requested, is done with addView
    // so that bind gets this layout's root.
    View root = inflater.inflate(R.layout.widget_scroll_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetScrollTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBanner1;
      // The generic lookup casts to MarqueTextView; a plain TextView here gives ClassCastException
      // rather than the missing-view exception.
      MarqueTextView tvBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner1 == null) {
        break missingId;
      }

      id = R.id.tvBanner2;
      MarqueTextView tvBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner2 == null) {
        break missingId;
      }

      return new WidgetScrollTextLayoutBinding((RelativeLayout) rootView, tvBanner1, tvBanner2);
    }
    // If tvBanner1 is absent, tvBanner2 is never looked up and only tvBanner1's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
