/*
 * Binds the dialog_dark_common_type4 layout, a RelativeLayout root with eight required children:
 * the title pair from type1, the picGif ImageView from type2, the message and the two button text
 * views. The inflate overloads inflate without attaching, optionally add the root to a parent,
 * then pass it to bind. bind looks up each child in a fixed order and builds the binding only if
 * all are found, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

/**
 * All fields are final and set once by the private constructor, so a binding never holds a null
 * view.
 */
public final class DialogDarkCommonType4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dialogTitleLine;

  @NonNull
  public final AppCompatTextView dialogTittleTxt;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final LinearLayout llBtnRoot;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ImageView picGif;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final View vOptCommonLine;

  private DialogDarkCommonType4Binding(@NonNull RelativeLayout rootView,
      @NonNull View dialogTitleLine, @NonNull AppCompatTextView dialogTittleTxt,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout llBtnRoot,
      @NonNull AppCompatTextView message, @NonNull ImageView picGif,
      @NonNull AppCompatTextView rightButton, @NonNull View vOptCommonLine) {
    this.rootView = rootView;
    this.dialogTitleLine = dialogTitleLine;
    this.dialogTittleTxt = dialogTittleTxt;
    this.leftButton = leftButton;
    this.llBtnRoot = llBtnRoot;
    this.message = message;
    this.picGif = picGif;
    this.rightButton = rightButton;
    this.vOptCommonLine = vOptCommonLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDarkCommonType4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDarkCommonType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent, possibly null, only supplies
    // LayoutParams, and a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_dark_common_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDarkCommonType4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in fixed order, and breaking out at the first null keeps id on that view:
    // a layout missing picGif and vOptCommonLine reports picGif.
    missingId: {
      id = R.id.dialogTitleLine;
      View dialogTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleLine == null) {
        break missingId;
      }

      id = R.id.dialogTittleTxt;
      AppCompatTextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      id = R.id.leftButton;
      AppCompatTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.llBtnRoot;
      LinearLayout llBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRoot == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.picGif;
      ImageView picGif = ViewBindings.findChildViewById(rootView, id);
      if (picGif == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.vOptCommonLine;
      View vOptCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vOptCommonLine == null) {
        break missingId;
      }

      // Reached only when all eight views exist; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogDarkCommonType4Binding((RelativeLayout) rootView, dialogTitleLine,
          dialogTittleTxt, leftButton, llBtnRoot, message, picGif, rightButton, vOptCommonLine);
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
