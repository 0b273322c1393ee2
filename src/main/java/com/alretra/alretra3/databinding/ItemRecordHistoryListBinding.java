/*
 * Binds the views of item_record_history_list, whose root is a SwipeMenuLayout carrying a delete
 * action, a picture, a PercentLinearLayout and five text views. inflate produces the tree and
 * passes it to bind. bind searches eight children by id, casts the root once more for
 * smlRecordListItemLay, and then builds the instance through the private constructor. Fields are
 * final and set only in that constructor, so one binding keeps pointing at the same views. A child
 * that cannot be found ends binding with a NullPointerException naming its id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.swipemenulib.SwipeMenuLayout;
import com.alretra.alretra3.R;

public final class ItemRecordHistoryListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout deleteAction;

  @NonNull
  public final ImageView imgRecordMainListItemPic;

  @NonNull
  public final PercentLinearLayout llRecordItemLay;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of from a
   * child lookup.
   */
  @NonNull
  public final SwipeMenuLayout smlRecordListItemLay;

  @NonNull
  public final AppCompatTextView tvRecordListItemAddress;

  @NonNull
  public final AppCompatTextView tvRecordListItemDate;

  @NonNull
  public final AppCompatTextView tvRecordListItemDis;

  @NonNull
  public final AppCompatTextView tvRecordListItemMaxHeight;

  @NonNull
  public final AppCompatTextView tvRecordListItemTime;

  private ItemRecordHistoryListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout deleteAction, @NonNull ImageView imgRecordMainListItemPic,
      @NonNull PercentLinearLayout llRecordItemLay, @NonNull SwipeMenuLayout smlRecordListItemLay,
      @NonNull AppCompatTextView tvRecordListItemAddress,
      @NonNull AppCompatTextView tvRecordListItemDate, @NonNull AppCompatTextView tvRecordListItemDis,
      @NonNull AppCompatTextView tvRecordListItemMaxHeight,
      @NonNull AppCompatTextView tvRecordListItemTime) {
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
  public static ItemRecordHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is left to addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one writes id first, so a null result breaks out with id
    // still naming the view that failed; if tvRecordListItemDate were absent after the first four
    // lookups succeed, the message would name tvRecordListItemDate.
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
      PercentLinearLayout llRecordItemLay = ViewBindings.findChildViewById(rootView, id);
      if (llRecordItemLay == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a search, so it cannot trigger the missing-id
      // path; a root of another class fails here with ClassCastException.
      SwipeMenuLayout smlRecordListItemLay = (SwipeMenuLayout) rootView;

      id = R.id.tvRecordListItemAddress;
      AppCompatTextView tvRecordListItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemAddress == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemDate;
      AppCompatTextView tvRecordListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemDate == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemDis;
      AppCompatTextView tvRecordListItemDis = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemDis == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemMaxHeight;
      AppCompatTextView tvRecordListItemMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemMaxHeight == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemTime;
      AppCompatTextView tvRecordListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemTime == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field, so it and smlRecordListItemLay end
      // up as the same SwipeMenuLayout.
      return new ItemRecordHistoryListBinding((SwipeMenuLayout) rootView, deleteAction,
          imgRecordMainListItemPic, llRecordItemLay, smlRecordListItemLay, tvRecordListItemAddress,
          tvRecordListItemDate, tvRecordListItemDis, tvRecordListItemMaxHeight, tvRecordListItemTime);
    }
    // Reached only by a break; the id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
