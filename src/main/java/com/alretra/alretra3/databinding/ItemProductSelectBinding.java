/*
 * Wraps one inflated item_product_select view tree and keeps typed references to its root
 * LinearLayout, a name text view and a picture. Callers either inflate the layout through inflate,
 * which then calls bind, or pass an existing view to bind directly. bind resolves each child by id
 * once, so later code reads fields instead of searching the tree. If a child is missing, binding
 * stops with a NullPointerException that names the absent id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemProductSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout productItemLay;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final ImageView productPic;

  private ItemProductSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productItemLay, @NonNull AppCompatTextView productName,
      @NonNull ImageView productPic) {
    this.rootView = rootView;
    this.productItemLay = productItemLay;
    this.productName = productName;
    this.productPic = productPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params; attaching, when
    // asked, happens on the next line, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed; if productPic
    // is absent, for example, the exception names productPic, not productName.
    missingId: {
      LinearLayout productItemLay = (LinearLayout) rootView;

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPic;
      ImageView productPic = ViewBindings.findChildViewById(rootView, id);
      if (productPic == null) {
        break missingId;
      }

      return new ItemProductSelectBinding((LinearLayout) rootView, productItemLay, productName,
          productPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
