/*
 * Binds the layout_slide_view_controller resource. Its RelativeLayout root doubles as rlSlideView,
 * and three children are required: imgCloseView, llSlideView and tvRealDataShow. inflate builds
 * the tree, optionally attaches it, and hands it to bind. bind looks the children up in order and,
 * at the first one missing, throws a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class LayoutSlideViewControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCloseView;

  @NonNull
  public final LinearLayout llSlideView;

  /**
   * This refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlSlideView;

  @NonNull
  public final AppCompatTextView tvRealDataShow;

  private LayoutSlideViewControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCloseView, @NonNull LinearLayout llSlideView,
      @NonNull RelativeLayout rlSlideView, @NonNull AppCompatTextView tvRealDataShow) {
    this.rootView = rootView;
    this.imgCloseView = imgCloseView;
    this.llSlideView = llSlideView;
    this.rlSlideView = rlSlideView;
    this.tvRealDataShow = tvRealDataShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts to RelativeLayout;
    // the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_slide_view_controller, parent, false);
    if (attachToParent) {
      // This runs only for attachToParent true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideViewControllerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each lookup sets id first, so the failure path after the block reports the view that was
      // actually missing.
      id = R.id.imgCloseView;
      ImageView imgCloseView = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseView == null) {
        break missingId;
      }

      id = R.id.llSlideView;
      LinearLayout llSlideView = ViewBindings.findChildViewById(rootView, id);
      if (llSlideView == null) {
        break missingId;
      }

      // rlSlideView is the root itself, so it cannot be missing and id is left unchanged; a
      // non-RelativeLayout root fails this cast.
      RelativeLayout rlSlideView = (RelativeLayout) rootView;

      id = R.id.tvRealDataShow;
      // For example, if imgCloseView and llSlideView are found but this view is not, the exception
      // names tvRealDataShow.
      AppCompatTextView tvRealDataShow = ViewBindings.findChildViewById(rootView, id);
      if (tvRealDataShow == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as rlSlideView.
      return new LayoutSlideViewControllerBinding((RelativeLayout) rootView, imgCloseView, llSlideView, rlSlideView, tvRealDataShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
