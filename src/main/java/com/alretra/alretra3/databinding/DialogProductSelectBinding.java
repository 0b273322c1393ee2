/*
 * Binds the dialog_product_select layout by finding a required ImageView, LinearLayout and
 * ViewPager2 beneath its RelativeLayout root and keeping them in final fields. Both inflate
 * overloads build the tree and then call bind. bind checks the three IDs in turn and throws a
 * NullPointerException naming the first one absent. If all are found, it casts the root and
 * creates the instance through the private constructor.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.alretra3.R;

public final class DialogProductSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeSelect;

  @NonNull
  public final LinearLayout productDots;

  @NonNull
  public final ViewPager2 vpProduct;

  private DialogProductSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeSelect, @NonNull LinearLayout productDots,
      @NonNull ViewPager2 vpProduct) {
    this.rootView = rootView;
    this.closeSelect = closeSelect;
    this.productDots = productDots;
    this.vpProduct = vpProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout parameters are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view. A non-null parent lends
    // layout parameters, and addView attaches only when asked. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order matters: if closeSelect is found but productDots is not, the message names productDots
    // and vpProduct is never searched for.
    missingId: {
      id = R.id.closeSelect;
      ImageView closeSelect = ViewBindings.findChildViewById(rootView, id);
      if (closeSelect == null) {
        break missingId;
      }

      id = R.id.productDots;
      LinearLayout productDots = ViewBindings.findChildViewById(rootView, id);
      if (productDots == null) {
        break missingId;
      }

      id = R.id.vpProduct;
      ViewPager2 vpProduct = ViewBindings.findChildViewById(rootView, id);
      if (vpProduct == null) {
        break missingId;
      }

      return new DialogProductSelectBinding((RelativeLayout) rootView, closeSelect, productDots,
          vpProduct);
    }
    // Builds the message from the package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
