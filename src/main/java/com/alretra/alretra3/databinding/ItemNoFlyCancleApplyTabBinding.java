/*
 * Binds the item_no_fly_cancle_apply_tab layout: a RelativeLayout root with a TextView named
 * content and two plain View children, bg and line. inflate builds the tree and calls bind, which
 * finds the three children by id and passes them to the private constructor, or throws naming the
 * first missing id.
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

public final class ItemNoFlyCancleApplyTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView content;

  /**
   * Like bg, held as a plain View, so bind accepts any view class with this id and the assignment
   * cannot fail a cast.
   */
  @NonNull
  public final View line;

  private ItemNoFlyCancleApplyTabBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull TextView content, @NonNull View line) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoFlyCancleApplyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoFlyCancleApplyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is inflated detached and then
    // added by hand.
    View root = inflater.inflate(R.layout.item_no_fly_cancle_apply_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoFlyCancleApplyTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.bg;
      // bg is checked first, then content, then line; the first one absent decides which id is
      // reported.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemNoFlyCancleApplyTabBinding((RelativeLayout) rootView, bg, content, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
