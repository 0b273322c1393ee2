/*
 * Binds the views of one item from R.layout.item_upload_record_list, whose outer view is a
 * SwipeMenuLayout. inflate builds the tree and passes it to bind. bind looks up nine children by
 * ID in field order and stops with a NullPointerException naming the first one missing.
 * smlRecordListItemLay is not looked up: it is the root itself, so it and getRoot refer to the
 * same object, and any change made through one shows through the other.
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

import com.briverel.hubsanlib.commonwidget.swipemenulib.SwipeMenuLayout;
import com.alretra.alretra3.R;

public final class ItemUploadRecordListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout deleteAction;

  @NonNull
  public final ImageView imgRecordMainListItemPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llRecordListItemLay;

  /**
   * Typed as SwipeMenuLayout like rootView, because bind assigns the root to both.
   */
  @NonNull
  public final SwipeMenuLayout smlRecordListItemLay;

  @NonNull
  public final TextView tvRecordListItemAddress;

  @NonNull
  public final TextView tvRecordListItemDate;

  @NonNull
  public final TextView tvRecordListItemDis;

  @NonNull
  public final TextView tvRecordListItemMaxHeight;

  @NonNull
  public final TextView tvRecordListItemTime;

  private ItemUploadRecordListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout deleteAction, @NonNull ImageView imgRecordMainListItemPic,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llRecordListItemLay,
      @NonNull SwipeMenuLayout smlRecordListItemLay, @NonNull TextView tvRecordListItemAddress,
      @NonNull TextView tvRecordListItemDate, @NonNull TextView tvRecordListItemDis,
      @NonNull TextView tvRecordListItemMaxHeight, @NonNull TextView tvRecordListItemTime) {
    this.rootView = rootView;
    this.deleteAction = deleteAction;
    this.imgRecordMainListItemPic = imgRecordMainListItemPic;
    this.ivSelect = ivSelect;
    this.llRecordListItemLay = llRecordListItemLay;
    this.smlRecordListItemLay = smlRecordListItemLay;
    this.tvRecordListItemAddress = tvRecordListItemAddress;
    this.tvRecordListItemDate = tvRecordListItemDate;
    this.tvRecordListItemDis = tvRecordListItemDis;
    this.tvRecordListItemMaxHeight = tvRecordListItemMaxHeight;
    this.tvRecordListItemTime = tvRecordListItemTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView branch does, so the value passed to bind is
    // always the inflated SwipeMenuLayout.
    View root = inflater.inflate(R.layout.item_upload_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when more than one ID is gone the error names the earliest. For
   * example, with both ivSelect and tvRecordListItemTime removed, the message names ivSelect.
   */
  @NonNull
  public static ItemUploadRecordListBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.deleteAction;
      LinearLayout deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.imgRecordMainListItemPic;
      ImageView imgRecordMainListItemPic = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordMainListItemPic == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llRecordListItemLay;
      LinearLayout llRecordListItemLay = ViewBindings.findChildViewById(rootView, id);
      if (llRecordListItemLay == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so no missing-ID check applies to it. A root
      // that is not a SwipeMenuLayout throws ClassCastException here, before the remaining text
      // views are looked up.
      SwipeMenuLayout smlRecordListItemLay = (SwipeMenuLayout) rootView;

      id = R.id.tvRecordListItemAddress;
      TextView tvRecordListItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemAddress == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemDate;
      TextView tvRecordListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemDate == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemDis;
      TextView tvRecordListItemDis = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemDis == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemMaxHeight;
      TextView tvRecordListItemMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemMaxHeight == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemTime;
      TextView tvRecordListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemTime == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView, alongside the same object already held in
      // smlRecordListItemLay.
      return new ItemUploadRecordListBinding((SwipeMenuLayout) rootView, deleteAction,
          imgRecordMainListItemPic, ivSelect, llRecordListItemLay, smlRecordListItemLay,
          tvRecordListItemAddress, tvRecordListItemDate, tvRecordListItemDis,
          tvRecordListItemMaxHeight, tvRecordListItemTime);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed, because the root
    // cast above leaves id untouched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
