/*
 * Binds item_cut_creat_show_grideview: two image views and the app's StrokeTextView inside a
 * RelativeLayout root. The inflate overloads create the views and hand the root to bind. bind
 * finds the three children by ID in a fixed order and throws NullPointerException, naming the ID,
 * as soon as one is missing. The finished object only stores the references passed to its private
 * constructor.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.StrokeTextView;

public final class ItemCutCreatShowGrideviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cutCreatCheckImage;

  @NonNull
  public final ImageView cutVideoImage;

  /**
   * Typed as StrokeTextView, so the layout must declare that class under this ID, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StrokeTextView cutVideoPlayerTime;

  private ItemCutCreatShowGrideviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cutCreatCheckImage, @NonNull ImageView cutVideoImage,
      @NonNull StrokeTextView cutVideoPlayerTime) {
    this.rootView = rootView;
    this.cutCreatCheckImage = cutCreatCheckImage;
    this.cutVideoImage = cutVideoImage;
    this.cutVideoPlayerTime = cutVideoPlayerTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutCreatShowGrideviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutCreatShowGrideviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root; the parent is still used for layout params
    // when non-null.
    View root = inflater.inflate(R.layout.item_cut_creat_show_grideview, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutCreatShowGrideviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID currently being searched, so after a break it identifies the first
    // missing child; e.g. a missing cutVideoImage means cutVideoPlayerTime is never looked up.
    missingId: {
      id = R.id.cutCreatCheckImage;
      ImageView cutCreatCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (cutCreatCheckImage == null) {
        break missingId;
      }

      id = R.id.cutVideoImage;
      ImageView cutVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (cutVideoImage == null) {
        break missingId;
      }

      id = R.id.cutVideoPlayerTime;
      StrokeTextView cutVideoPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (cutVideoPlayerTime == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ItemCutCreatShowGrideviewBinding((RelativeLayout) rootView, cutCreatCheckImage,
          cutVideoImage, cutVideoPlayerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
