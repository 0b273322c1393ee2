/*
 * Binds item_cut_main_grideview, a grid cell whose RelativeLayout root holds three image views and
 * a StrokeTextView. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves the four children by ID, one after another, and aborts with the first missing ID. The
 * resulting instance keeps those references unchanged for its lifetime.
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

public final class ItemCutMainGrideviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 选择按钮
   */
  @NonNull
  public final ImageView cutReourcesCheckImage;

  /**
   * 收藏按钮
   */
  @NonNull
  public final ImageView cutReourcesCollect;

  /**
   * 图片
   */
  @NonNull
  public final ImageView cutReourcesImage;

  /**
   * 时间
   */
  @NonNull
  public final StrokeTextView cutReourcesVideoTime;

  private ItemCutMainGrideviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cutReourcesCheckImage, @NonNull ImageView cutReourcesCollect,
      @NonNull ImageView cutReourcesImage, @NonNull StrokeTextView cutReourcesVideoTime) {
    this.rootView = rootView;
    this.cutReourcesCheckImage = cutReourcesCheckImage;
    this.cutReourcesCollect = cutReourcesCollect;
    this.cutReourcesImage = cutReourcesImage;
    this.cutReourcesVideoTime = cutReourcesVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutMainGrideviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutMainGrideviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the cell's own root, which bind requires; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_cut_main_grideview, parent, false);
    if (attachToParent) {
      // addView is called directly on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutMainGrideviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order matters for the error only: the first null lookup breaks out with id still set to that
    // view's ID, and later views are not searched.
    missingId: {
      id = R.id.cutReourcesCheckImage;
      ImageView cutReourcesCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesCheckImage == null) {
        break missingId;
      }

      id = R.id.cutReourcesCollect;
      ImageView cutReourcesCollect = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesCollect == null) {
        break missingId;
      }

      id = R.id.cutReourcesImage;
      ImageView cutReourcesImage = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesImage == null) {
        break missingId;
      }

      id = R.id.cutReourcesVideoTime;
      // The StrokeTextView type is enforced when the found view is assigned, so a layout using
      // another view class for this ID throws ClassCastException.
      StrokeTextView cutReourcesVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesVideoTime == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root cast fails unless the layout root is a
      // RelativeLayout.
      return new ItemCutMainGrideviewBinding((RelativeLayout) rootView, cutReourcesCheckImage,
          cutReourcesCollect, cutReourcesImage, cutReourcesVideoTime);
    }
    // Converts the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
