/*
 * Binds item_cut_select_photo_adapter, exposing two image views, a StrokeTextView and a
 * RelativeLayout. Unlike its siblings, one field, cutRLPhoto, is the root view itself rather than
 * a looked-up child. bind searches only the other three IDs in order and throws on the first one
 * missing. Because of that, cutRLPhoto and getRoot() always return the same object.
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

public final class ItemCutSelectPhotoAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 图片
   */
  @NonNull
  public final ImageView cutPhoto;

  /**
   * 图片背景
   */
  @NonNull
  public final RelativeLayout cutRLPhoto;

  /**
   * 选中状态
   */
  @NonNull
  public final ImageView cutSelect;

  /**
   * 播放时间
   */
  @NonNull
  public final StrokeTextView cutVideoTime;

  private ItemCutSelectPhotoAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cutPhoto, @NonNull RelativeLayout cutRLPhoto, @NonNull ImageView cutSelect,
      @NonNull StrokeTextView cutVideoTime) {
    this.rootView = rootView;
    this.cutPhoto = cutPhoto;
    this.cutRLPhoto = cutRLPhoto;
    this.cutSelect = cutSelect;
    this.cutVideoTime = cutVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutSelectPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutSelectPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs for cutRLPhoto.
    View root = inflater.inflate(R.layout.item_cut_select_photo_adapter, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutSelectPhotoAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If cutPhoto is missing, bind stops immediately with id set to cutPhoto's ID.
    missingId: {
      id = R.id.cutPhoto;
      ImageView cutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cutPhoto == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a search, so it cannot be missing and id still
      // holds cutPhoto's ID at this point. A non-RelativeLayout root throws ClassCastException
      // here, before cutSelect is checked.
      RelativeLayout cutRLPhoto = (RelativeLayout) rootView;

      id = R.id.cutSelect;
      ImageView cutSelect = ViewBindings.findChildViewById(rootView, id);
      if (cutSelect == null) {
        break missingId;
      }

      id = R.id.cutVideoTime;
      StrokeTextView cutVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (cutVideoTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cutRLPhoto, so both fields share
      // one instance.
      return new ItemCutSelectPhotoAdapterBinding((RelativeLayout) rootView, cutPhoto, cutRLPhoto,
          cutSelect, cutVideoTime);
    }
    // Only cutPhoto, cutSelect or cutVideoTime can be named here, since cutRLPhoto is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
