/*
 * Binds the item_more_paid_modes_list layout to typed fields: a LinearLayout root, an ImageView
 * ivSelect and three TextViews, tvModeName, tvModePrice and tvPurchased. inflate produces the tree
 * and passes it to bind. bind checks the four children in that order and either builds the binding
 * or throws a NullPointerException naming the first missing id. The private constructor only
 * stores the references that bind found.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemMorePaidModesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvModePrice;

  @NonNull
  public final TextView tvPurchased;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ItemMorePaidModesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvModeName, @NonNull TextView tvModePrice, @NonNull TextView tvPurchased) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvModeName = tvModeName;
    this.tvModePrice = tvModePrice;
    this.tvPurchased = tvPurchased;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorePaidModesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorePaidModesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_paid_modes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorePaidModesListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Checks run ivSelect, tvModeName, tvModePrice, tvPurchased; if tvModePrice and tvPurchased
      // are both absent, the message names tvModePrice.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvModeName;
      TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.tvModePrice;
      TextView tvModePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvModePrice == null) {
        break missingId;
      }

      id = R.id.tvPurchased;
      TextView tvPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchased == null) {
        break missingId;
      }

      return new ItemMorePaidModesListBinding((LinearLayout) rootView, ivSelect, tvModeName,
          tvModePrice, tvPurchased);
    }
    // id still holds the failed lookup's value, because each break follows right after the
    // assignment that set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
