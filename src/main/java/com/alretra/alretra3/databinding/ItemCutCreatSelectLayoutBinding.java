/*
 * Binds item_cut_creat_select_layout, giving typed access to two image views and one text view
 * held in a RelativeLayout root. The one-argument inflate delegates to the three-argument one,
 * which inflates without attaching, attaches by hand if asked, and passes the root to bind. bind
 * resolves delCutCreatselectPic, imgCutCreatselectIndex and imgCutCreatselectPic in that order and
 * throws on the first one absent. A constructed binding never has a null field.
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

public final class ItemCutCreatSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delCutCreatselectPic;

  @NonNull
  public final TextView imgCutCreatselectIndex;

  @NonNull
  public final ImageView imgCutCreatselectPic;

  private ItemCutCreatSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView delCutCreatselectPic, @NonNull TextView imgCutCreatselectIndex,
      @NonNull ImageView imgCutCreatselectPic) {
    this.rootView = rootView;
    this.delCutCreatselectPic = delCutCreatselectPic;
    this.imgCutCreatselectIndex = imgCutCreatselectIndex;
    this.imgCutCreatselectPic = imgCutCreatselectPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutCreatSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutCreatSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the item root, not the parent, so bind
    // sees the expected hierarchy.
    View root = inflater.inflate(R.layout.item_cut_creat_select_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would call addView on null, so callers must pass
      // both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutCreatSelectLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in declaration order and each one sets id first; if the second view is missing,
    // the message names imgCutCreatselectIndex and the third lookup is skipped.
    missingId: {
      id = R.id.delCutCreatselectPic;
      ImageView delCutCreatselectPic = ViewBindings.findChildViewById(rootView, id);
      if (delCutCreatselectPic == null) {
        break missingId;
      }

      id = R.id.imgCutCreatselectIndex;
      TextView imgCutCreatselectIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgCutCreatselectIndex == null) {
        break missingId;
      }

      id = R.id.imgCutCreatselectPic;
      ImageView imgCutCreatselectPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCutCreatselectPic == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout declares another root
      // type.
      return new ItemCutCreatSelectLayoutBinding((RelativeLayout) rootView, delCutCreatselectPic,
          imgCutCreatselectIndex, imgCutCreatselectPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
