/*
 * Holds direct references to the four views of the common_dialog_type3 layout, a LinearLayout
 * llBtnRoot and three AppCompatTextView fields, all under a RelativeLayout root. inflate builds
 * the layout and calls bind, which resolves each id in turn and throws with the name of the first
 * one absent. The private constructor is reached only when all four are found.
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

public final class CommonDialogType3Binding implements ViewBinding {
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

  /**
   * Private, so bind is the only path to an instance and no field is ever null.
   */
  private CommonDialogType3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout llBtnRoot,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView rightButton) {
    this.rootView = rootView;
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
  public static CommonDialogType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is left to
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType3Binding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Order matters for the error: with llBtnRoot and message both missing, llBtnRoot is named.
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

      return new CommonDialogType3Binding((RelativeLayout) rootView, leftButton, llBtnRoot,
          message, rightButton);
    }
    // id holds the failed lookup, which is turned into a resource name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
