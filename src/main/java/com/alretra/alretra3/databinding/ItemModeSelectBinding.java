/*
 * Binds the item_mode_select layout, whose root is a LinearLayout holding an image view mspic and
 * a text view mstext. inflate builds the tree and calls bind, which takes the root itself as
 * modeselectLay and then looks up the two children by id. In the finished binding, getRoot and
 * modeselectLay return the same LinearLayout.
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

public final class ItemModeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modeselectLay;

  @NonNull
  public final ImageView mspic;

  @NonNull
  public final TextView mstext;

  private ItemModeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modeselectLay, @NonNull ImageView mspic, @NonNull TextView mstext) {
    this.rootView = rootView;
    this.modeselectLay = modeselectLay;
    this.mspic = mspic;
    this.mstext = mstext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mode_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since the root is added by hand here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // No lookup is done for modeselectLay because it is the root cast directly; a root that is
      // not a LinearLayout throws ClassCastException before any child is checked.
      LinearLayout modeselectLay = (LinearLayout) rootView;

      // mspic is tried before mstext, so when both are missing the exception names mspic.
      id = R.id.mspic;
      ImageView mspic = ViewBindings.findChildViewById(rootView, id);
      if (mspic == null) {
        break missingId;
      }

      id = R.id.mstext;
      TextView mstext = ViewBindings.findChildViewById(rootView, id);
      if (mstext == null) {
        break missingId;
      }

      return new ItemModeSelectBinding((LinearLayout) rootView, modeselectLay, mspic, mstext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
