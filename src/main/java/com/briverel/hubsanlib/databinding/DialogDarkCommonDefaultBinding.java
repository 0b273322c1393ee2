/*
 * Holds direct references to the views of the dialog_dark_common_default layout: a plain View
 * optCommonLine and four AppCompatTextView fields under a RelativeLayout root. The inflate
 * overloads build the layout and pass its root to bind. bind looks up the five ids in field-name
 * order and throws on the first absent one, so the private constructor only ever receives a full
 * set. getRoot returns the same root bind received.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class DialogDarkCommonDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View optCommonLine;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogDarkCommonDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull View optCommonLine, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.optCommonLine = optCommonLine;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDarkCommonDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDarkCommonDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and attach stays false. addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dark_common_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDarkCommonDefaultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // optCommonLine is checked first, so when it and tvCancel are both absent, the error names
    // optCommonLine.
    missingId: {
      id = R.id.optCommonLine;
      View optCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (optCommonLine == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new DialogDarkCommonDefaultBinding((RelativeLayout) rootView, optCommonLine, tvCancel,
          tvConfirm, tvDialogContent, tvDialogTitle);
    }
    // id holds the last id tried, which getResourceName expands into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
