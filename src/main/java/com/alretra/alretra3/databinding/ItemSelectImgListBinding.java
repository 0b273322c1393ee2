/*
 * Binds item_select_img_list, a RelativeLayout root with two image views, ivDelete and ivImg.
 * inflate builds the tree and passes it to bind. bind finds both images by id and stores the root
 * twice, as rootView and as rlImgs. A missing image ends binding with a NullPointerException
 * naming its id.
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

public final class ItemSelectImgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching.
   */
  @NonNull
  public final RelativeLayout rlImgs;

  private ItemSelectImgListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlImgs) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.rlImgs = rlImgs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImgListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here are iv_delete and iv_img while the fields use camel case; id is set before
      // each search, so the exception names the one that failed.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot take the missing-id path; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlImgs = (RelativeLayout) rootView;

      return new ItemSelectImgListBinding((RelativeLayout) rootView, ivDelete, ivImg, rlImgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
