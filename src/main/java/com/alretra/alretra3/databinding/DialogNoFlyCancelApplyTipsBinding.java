/*
 * Gives typed access to the five child views of R.layout.dialog_no_fly_cancel_apply_tips and to
 * its RelativeLayout root. Inflation always goes through bind, which checks every required id in
 * order and builds the object only if all are present. Otherwise it throws, naming the first
 * absent one. All fields are final and set once by the private constructor.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogNoFlyCancelApplyTipsBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final NestedScrollView center;

  @NonNull
  public final AppCompatTextView sureBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order must match the call in bind. The three AppCompatTextView arguments in
   * particular can be swapped without a compile error.
   */
  private DialogNoFlyCancelApplyTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull AppCompatTextView cancelBtn,
      @NonNull NestedScrollView center, @NonNull AppCompatTextView sureBtn,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancelBtn = cancelBtn;
    this.center = center;
    this.sureBtn = sureBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoFlyCancelApplyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoFlyCancelApplyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // needs a non-null parent. parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_no_fly_cancel_apply_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoFlyCancelApplyTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so leaving the block early reports that view. If cancelBtn and
    // tvTitle are both absent, the message names cancelBtn.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.center;
      NestedScrollView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new DialogNoFlyCancelApplyTipsBinding((RelativeLayout) rootView, bottom, cancelBtn,
          center, sureBtn, tvTitle);
    }
    // The message ends in the failed view's id/name part, taken from its full package:id/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
