/*
 * Inflates the item_abnormal_record_list_ layout and binds a SwipeMenuLayout root with a delete
 * action container, an image, an inner LinearLayout and five text views. Both inflate overloads
 * end in bind, which looks up eight children by id in a fixed order and reuses the root itself as
 * smlRecordListItemLay. The binding is built only when every lookup succeeds. getRoot returns the
 * SwipeMenuLayout type rather than a plain View.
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

public final class ItemAbnormalRecordListBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout so getRoot can hand it out without a cast at the call site.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout deleteAction;

  @NonNull
  public final ImageView imgRecordMainListItemPic;

  @NonNull
  public final LinearLayout llRecordItemLay;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a child lookup.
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

  private ItemAbnormalRecordListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout deleteAction, @NonNull ImageView imgRecordMainListItemPic,
      @NonNull LinearLayout llRecordItemLay, @NonNull SwipeMenuLayout smlRecordListItemLay,
      @NonNull TextView tvRecordListItemAddress, @NonNull TextView tvRecordListItemDate,
      @NonNull TextView tvRecordListItemDis, @NonNull TextView tvRecordListItemMaxHeight,
      @NonNull TextView tvRecordListItemTime) {
    this.rootView = rootView;
    this.deleteAction = deleteAction;
    this.imgRecordMainListItemPic = imgRecordMainListItemPic;
    this.llRecordItemLay = llRecordItemLay;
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
  public static ItemAbnormalRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so parent gives only layout parameters; addView runs
    // afterward when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_abnormal_record_list_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is deleteAction, imgRecordMainListItemPic, llRecordItemLay, then the five text
    // views; the first absent id in that order is the one reported.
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

      id = R.id.llRecordItemLay;
      LinearLayout llRecordItemLay = ViewBindings.findChildViewById(rootView, id);
      if (llRecordItemLay == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a missing deleteAction, image or inner layout is
      // reported before a root of the wrong type raises ClassCastException.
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

      // The root is cast a second time here; both casts yield the same object, which is stored in
      // both rootView and smlRecordListItemLay.
      return new ItemAbnormalRecordListBinding((SwipeMenuLayout) rootView, deleteAction,
          imgRecordMainListItemPic, llRecordItemLay, smlRecordListItemLay, tvRecordListItemAddress,
          tvRecordListItemDate, tvRecordListItemDis, tvRecordListItemMaxHeight, tvRecordListItemTime);
    }
    // For example, if only tvRecordListItemDis is absent, the first five lookups succeed, id holds
    // R.id.tvRecordListItemDis, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
