/*
 * Holds direct references to the seven views of the common_dialog_type4 layout: a plain View
 * dialogTitleLine, an ImageView picGif, the llBtnRoot LinearLayout and four AppCompatTextView
 * fields under a RelativeLayout root. The inflate overloads build the layout and pass the root to
 * bind, which looks up each id in field-name order and throws on the first one absent. Only a
 * layout that holds all seven reaches the private constructor, and getRoot returns the same root
 * view bind was given.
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

public final class CommonDialogType4Binding implements ViewBinding {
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

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private CommonDialogType4Binding(@NonNull RelativeLayout rootView,
      @NonNull View dialogTitleLine, @NonNull AppCompatTextView dialogTittleTxt,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout llBtnRoot,
      @NonNull AppCompatTextView message, @NonNull ImageView picGif,
      @NonNull AppCompatTextView rightButton) {
    this.rootView = rootView;
    this.dialogTitleLine = dialogTitleLine;
    this.dialogTittleTxt = dialogTittleTxt;
    this.leftButton = leftButton;
    this.llBtnRoot = llBtnRoot;
    this.message = message;
    this.picGif = picGif;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogType4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout params. The addView
    // below attaches instead, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.common_dialog_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType4Binding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // If dialogTitleLine and picGif are both absent, the exception names dialogTitleLine, the
    // earlier lookup.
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

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new CommonDialogType4Binding((RelativeLayout) rootView, dialogTitleLine,
          dialogTittleTxt, leftButton, llBtnRoot, message, picGif, rightButton);
    }
    // getResourceName converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
