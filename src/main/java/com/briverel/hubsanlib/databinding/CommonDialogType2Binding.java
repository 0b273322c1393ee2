/*
 * Holds direct references to the views of the common_dialog_type2 layout: a TextView message, an
 * ImageView picGif, the llBtnRoot LinearLayout and two AppCompatTextView buttons. inflate creates
 * the layout and passes its root to bind, which checks the five ids in turn and throws on the
 * first one it cannot find. Only a full set reaches the private constructor.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class CommonDialogType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final LinearLayout llBtnRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView picGif;

  @NonNull
  public final AppCompatTextView rightButton;

  private CommonDialogType2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout llBtnRoot,
      @NonNull TextView message, @NonNull ImageView picGif,
      @NonNull AppCompatTextView rightButton) {
    this.rootView = rootView;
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
  public static CommonDialogType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent only supplies layout
    // params. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Only the first absent view is reported: if picGif and rightButton are both missing, the
    // message names picGif.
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
      TextView message = ViewBindings.findChildViewById(rootView, id);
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

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new CommonDialogType2Binding((RelativeLayout) rootView, leftButton, llBtnRoot,
          message, picGif, rightButton);
    }
    // getResourceName maps the last assigned id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
