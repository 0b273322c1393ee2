/*
 * Holds typed references to the children of the R.layout.dialog_real_data_info layout: an
 * ImageView, a LinearLayout, a RelativeLayout, a RecyclerView and two AppCompatTextViews under a
 * RelativeLayout root. Both inflate methods inflate without attaching, add the root to a parent if
 * asked, and pass it to bind. bind checks six ids in field order and stops at the first one not
 * found, reporting it by resource name. When all six are found, it casts the root and builds a
 * holder whose fields never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogRealDataInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRealDataClose;

  @NonNull
  public final LinearLayout llRealDataRoot;

  /**
   * Obtained through a child lookup, unlike rootView, which comes from casting the view passed to
   * bind.
   */
  @NonNull
  public final RelativeLayout rlRealDataRoot;

  /**
   * Only the view is bound here. No adapter or layout manager is set, so the list shows nothing
   * until the holder's user supplies them.
   */
  @NonNull
  public final RecyclerView rvRealDataInfo;

  @NonNull
  public final AppCompatTextView tvCloseAll;

  @NonNull
  public final AppCompatTextView tvSelectDefault;

  private DialogRealDataInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRealDataClose, @NonNull LinearLayout llRealDataRoot,
      @NonNull RelativeLayout rlRealDataRoot, @NonNull RecyclerView rvRealDataInfo,
      @NonNull AppCompatTextView tvCloseAll, @NonNull AppCompatTextView tvSelectDefault) {
    this.rootView = rootView;
    this.imgRealDataClose = imgRealDataClose;
    this.llRealDataRoot = llRealDataRoot;
    this.rlRealDataRoot = rlRealDataRoot;
    this.rvRealDataInfo = rvRealDataInfo;
    this.tvCloseAll = tvCloseAll;
    this.tvSelectDefault = tvSelectDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout parameters from it. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_real_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view exception leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static DialogRealDataInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgRealDataClose;
      ImageView imgRealDataClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRealDataClose == null) {
        break missingId;
      }

      id = R.id.llRealDataRoot;
      LinearLayout llRealDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRealDataRoot == null) {
        break missingId;
      }

      id = R.id.rlRealDataRoot;
      RelativeLayout rlRealDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRealDataRoot == null) {
        break missingId;
      }

      id = R.id.rvRealDataInfo;
      // A view under this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of the missing-view message.
      RecyclerView rvRealDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRealDataInfo == null) {
        break missingId;
      }

      id = R.id.tvCloseAll;
      AppCompatTextView tvCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAll == null) {
        break missingId;
      }

      id = R.id.tvSelectDefault;
      AppCompatTextView tvSelectDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDefault == null) {
        break missingId;
      }

      // The cast happens last, after all six lookups, so a root that is not a RelativeLayout is
      // only detected once every child is present.
      return new DialogRealDataInfoBinding((RelativeLayout) rootView, imgRealDataClose,
          llRealDataRoot, rlRealDataRoot, rvRealDataInfo, tvCloseAll, tvSelectDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with imgRealDataClose present but llRealDataRoot absent, id still holds
    // R.id.llRealDataRoot and the message ends in id/llRealDataRoot. The four later ids are not
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
