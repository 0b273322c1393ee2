/*
 * Binds the dialog_dark_common_type3 layout, a RelativeLayout root with five required children: a
 * message, two button text views, one LinearLayout and one plain View, with no title or image
 * views. Every inflate call ends in bind, which resolves the children in order and returns a
 * binding only when all are present.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

/**
 * 主题提示弹窗 没有标题没有图片
 */
public final class DialogDarkCommonType3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final LinearLayout llBtnRoot;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final View vOptCommonLine;

  /**
   * Only bind calls this, after null-checking each view, so every public field is non-null.
   */
  private DialogDarkCommonType3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout llBtnRoot,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView rightButton,
      @NonNull View vOptCommonLine) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.llBtnRoot = llBtnRoot;
    this.message = message;
    this.rightButton = rightButton;
    this.vOptCommonLine = vOptCommonLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDarkCommonType3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from its XML attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDarkCommonType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed; attaching is left to addView below, which fails with a null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dark_common_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDarkCommonType3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left at the first missing child, with id pointing at it: with
    // leftButton missing, the message names leftButton even if later views are missing too.
    missingId: {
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

      // All five lookups succeeded, but the RelativeLayout cast still throws if the root has
      // another type.
      return new DialogDarkCommonType3Binding((RelativeLayout) rootView, leftButton, llBtnRoot,
          message, rightButton, vOptCommonLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
