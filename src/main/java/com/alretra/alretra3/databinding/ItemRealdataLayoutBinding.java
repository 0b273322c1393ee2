/*
 * Holds typed references into an inflated item_realdata_layout tree: the RelativeLayout root, an
 * image and a text view. inflate builds the tree and passes it to bind, and bind can also be
 * called on a view inflated elsewhere. Both children must be present. They are found by id in the
 * order realDataSet, then realDataText, and binding fails with a NullPointerException naming the
 * first missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemRealdataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView realDataSet;

  @NonNull
  public final AppCompatTextView realDataText;

  private ItemRealdataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView realDataSet, @NonNull AppCompatTextView realDataText) {
    this.rootView = rootView;
    this.realDataSet = realDataSet;
    this.realDataText = realDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealdataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealdataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_realdata_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealdataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.realDataSet;
      ImageView realDataSet = ViewBindings.findChildViewById(rootView, id);
      if (realDataSet == null) {
        break missingId;
      }

      id = R.id.realDataText;
      AppCompatTextView realDataText = ViewBindings.findChildViewById(rootView, id);
      if (realDataText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type fails with
      // ClassCastException rather than the missing-id error.
      return new ItemRealdataLayoutBinding((RelativeLayout) rootView, realDataSet, realDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
