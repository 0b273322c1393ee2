/*
 * Binds the item_modle_waypoint_his layout: a LinearLayout root with an ImageView rightLay and two
 * AppCompatTextView children, wpInfo and wpNumber. inflate creates the tree and hands it to bind.
 * bind reuses the root as RecordListItemLay, then looks up the three children by id and throws
 * with the first id it cannot find. getRoot and RecordListItemLay return the same object.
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

import com.alretra.alretra3.R;

public final class ItemModleWaypointHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout RecordListItemLay;

  @NonNull
  public final ImageView rightLay;

  @NonNull
  public final AppCompatTextView wpInfo;

  @NonNull
  public final AppCompatTextView wpNumber;

  private ItemModleWaypointHisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RecordListItemLay, @NonNull ImageView rightLay,
      @NonNull AppCompatTextView wpInfo, @NonNull AppCompatTextView wpNumber) {
    this.rootView = rootView;
    this.RecordListItemLay = RecordListItemLay;
    this.rightLay = rightLay;
    this.wpInfo = wpInfo;
    this.wpNumber = wpNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModleWaypointHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModleWaypointHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees a standalone root; attaching happens afterwards
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_modle_waypoint_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModleWaypointHisBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The local is lower camel case but feeds the capitalised RecordListItemLay field; because
      // it is the root cast, a root that is not a LinearLayout throws ClassCastException.
      LinearLayout recordListItemLay = (LinearLayout) rootView;

      id = R.id.rightLay;
      ImageView rightLay = ViewBindings.findChildViewById(rootView, id);
      if (rightLay == null) {
        break missingId;
      }

      id = R.id.wpInfo;
      // findChildViewById returns a type inferred from this assignment, so a view with this id
      // that is not an AppCompatTextView fails here with ClassCastException rather than returning
      // null.
      AppCompatTextView wpInfo = ViewBindings.findChildViewById(rootView, id);
      if (wpInfo == null) {
        break missingId;
      }

      id = R.id.wpNumber;
      AppCompatTextView wpNumber = ViewBindings.findChildViewById(rootView, id);
      if (wpNumber == null) {
        break missingId;
      }

      return new ItemModleWaypointHisBinding((LinearLayout) rootView, recordListItemLay, rightLay,
          wpInfo, wpNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
