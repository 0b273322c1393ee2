/*
 * Holds direct references to the views of the common_dialog_type1 layout, one public field per
 * view. Both inflate overloads inflate that layout and hand its root to bind. bind looks up six
 * child views by id, stops at the first one absent, and only then builds the instance through the
 * private constructor. getRoot returns the same RelativeLayout that bind received.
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

public final class CommonDialogType1Binding implements ViewBinding {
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
  public final AppCompatTextView rightButton;

  /**
   * Private, so only bind creates instances, and each field has already passed its null check.
   */
  private CommonDialogType1Binding(@NonNull RelativeLayout rootView,
      @NonNull View dialogTitleLine, @NonNull AppCompatTextView dialogTittleTxt,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout llBtnRoot,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView rightButton) {
    this.rootView = rootView;
    this.dialogTitleLine = dialogTitleLine;
    this.dialogTittleTxt = dialogTittleTxt;
    this.leftButton = leftButton;
    this.llBtnRoot = llBtnRoot;
    this.message = message;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogType1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take that parent's layout params.
    // Attaching happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType1Binding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field-name order, so if both leftButton and message are absent, the error
    // names leftButton.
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

      id = R.id.rightButton;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new CommonDialogType1Binding((RelativeLayout) rootView, dialogTitleLine,
          dialogTittleTxt, leftButton, llBtnRoot, message, rightButton);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
