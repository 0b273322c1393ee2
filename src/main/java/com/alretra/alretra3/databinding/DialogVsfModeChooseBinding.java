/*
 * Gives typed access to the dialog_vsf_mode_choose layout, whose root is a PercentRelativeLayout
 * holding an ImageView, a RecyclerView and an AppCompatTextView. inflate creates the tree and
 * delegates to bind, which looks up the three children by ID and builds the binding only when all
 * are present.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogVsfModeChooseBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView imgCloseModeType;

  @NonNull
  public final RecyclerView rvModeTypeList;

  @NonNull
  public final AppCompatTextView tvModeTypeTitle;

  private DialogVsfModeChooseBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView imgCloseModeType, @NonNull RecyclerView rvModeTypeList,
      @NonNull AppCompatTextView tvModeTypeTitle) {
    this.rootView = rootView;
    this.imgCloseModeType = imgCloseModeType;
    this.rvModeTypeList = rvModeTypeList;
    this.tvModeTypeTitle = tvModeTypeTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVsfModeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied and nothing is attached, so
    // the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVsfModeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vsf_mode_choose, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVsfModeChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgCloseModeType;
      ImageView imgCloseModeType = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseModeType == null) {
        break missingId;
      }

      id = R.id.rvModeTypeList;
      // The result is assigned as a RecyclerView, so a view with this ID of another class fails
      // here with ClassCastException rather than taking the break.
      RecyclerView rvModeTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvModeTypeList == null) {
        break missingId;
      }

      id = R.id.tvModeTypeTitle;
      AppCompatTextView tvModeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTypeTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so the layout's top-level view must be a
      // PercentRelativeLayout.
      return new DialogVsfModeChooseBinding((PercentRelativeLayout) rootView, imgCloseModeType,
          rvModeTypeList, tvModeTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
