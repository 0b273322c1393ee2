/*
 * Wraps the item_manuals_product_layout layout, whose RelativeLayout root holds one required text
 * view, tvManualsProductName. inflate builds the tree and defers to bind, which finds that view by
 * id and builds the binding, or throws naming the id if it is absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemManualsProductLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvManualsProductName;

  private ItemManualsProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvManualsProductName) {
    this.rootView = rootView;
    this.tvManualsProductName = tvManualsProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualsProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualsProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is inflated detached and
    // then added to the parent by hand.
    View root = inflater.inflate(R.layout.item_manuals_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualsProductLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The id is snake case while the field is camel case, so code that looks this view up
      // directly must use R.id.tv_manuals_product_name.
      id = R.id.tv_manuals_product_name;
      TextView tvManualsProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvManualsProductName == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemManualsProductLayoutBinding((RelativeLayout) rootView, tvManualsProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
