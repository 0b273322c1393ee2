/*
 * Binds the dialog_dark_mode_select layout, a RelativeLayout root with twelve required children:
 * three LinearLayouts, three ImageViews, four AppCompatTextViews and two plain Views. Each inflate
 * overload ends in bind, which resolves the children one by one and calls the private constructor
 * only when every lookup has succeeded, so the public fields are never null. If a child is
 * missing, bind throws a NullPointerException carrying that child's resource name.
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
 * Fields, constructor parameters and bind's lookups all follow the same alphabetical order by id,
 * and the constructor call in bind relies on that positional order matching.
 */
public final class DialogDarkModeSelectBinding implements ViewBinding {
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
  public final ImageView normalModeImage;

  @NonNull
  public final LinearLayout normalModeLin;

  @NonNull
  public final AppCompatTextView normalModeText;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final View vOptCommonLine;

  @NonNull
  public final ImageView wirelessModeEnable;

  @NonNull
  public final ImageView wirelessModeImage;

  @NonNull
  public final LinearLayout wirelessModeLin;

  /**
   * Thirteen positional arguments, several of the same type: swapping two ImageView or
   * LinearLayout arguments would still compile but bind the wrong views.
   */
  private DialogDarkModeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull View dialogTitleLine, @NonNull AppCompatTextView dialogTittleTxt,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout llBtnRoot,
      @NonNull ImageView normalModeImage, @NonNull LinearLayout normalModeLin,
      @NonNull AppCompatTextView normalModeText, @NonNull AppCompatTextView rightButton,
      @NonNull View vOptCommonLine, @NonNull ImageView wirelessModeEnable,
      @NonNull ImageView wirelessModeImage, @NonNull LinearLayout wirelessModeLin) {
    this.rootView = rootView;
    this.dialogTitleLine = dialogTitleLine;
    this.dialogTittleTxt = dialogTittleTxt;
    this.leftButton = leftButton;
    this.llBtnRoot = llBtnRoot;
    this.normalModeImage = normalModeImage;
    this.normalModeLin = normalModeLin;
    this.normalModeText = normalModeText;
    this.rightButton = rightButton;
    this.vOptCommonLine = vOptCommonLine;
    this.wirelessModeEnable = wirelessModeEnable;
    this.wirelessModeImage = wirelessModeImage;
    this.wirelessModeLin = wirelessModeLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDarkModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDarkModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below attaches only on request, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_dark_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDarkModeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twelve lookups run in fixed order, each searching the subtrees of the root's children, so a
    // view is found at any depth. On duplicate ids, the first child in order wins.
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

      id = R.id.normalModeImage;
      ImageView normalModeImage = ViewBindings.findChildViewById(rootView, id);
      if (normalModeImage == null) {
        break missingId;
      }

      id = R.id.normalModeLin;
      LinearLayout normalModeLin = ViewBindings.findChildViewById(rootView, id);
      if (normalModeLin == null) {
        break missingId;
      }

      id = R.id.normalModeText;
      AppCompatTextView normalModeText = ViewBindings.findChildViewById(rootView, id);
      if (normalModeText == null) {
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

      // wirelessModeEnable is checked before wirelessModeImage, so if both are absent the
      // exception names wirelessModeEnable.
      id = R.id.wirelessModeEnable;
      ImageView wirelessModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (wirelessModeEnable == null) {
        break missingId;
      }

      id = R.id.wirelessModeImage;
      ImageView wirelessModeImage = ViewBindings.findChildViewById(rootView, id);
      if (wirelessModeImage == null) {
        break missingId;
      }

      id = R.id.wirelessModeLin;
      LinearLayout wirelessModeLin = ViewBindings.findChildViewById(rootView, id);
      if (wirelessModeLin == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new DialogDarkModeSelectBinding((RelativeLayout) rootView, dialogTitleLine,
          dialogTittleTxt, leftButton, llBtnRoot, normalModeImage, normalModeLin, normalModeText,
          rightButton, vOptCommonLine, wirelessModeEnable, wirelessModeImage, wirelessModeLin);
    }
    // id still holds the failing lookup, so the message names exactly one view even when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
