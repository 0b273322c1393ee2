/*
 * Holds direct references to the three AppCompatTextView fields of the dialog_common_single
 * layout, under a RelativeLayout root. inflate builds the layout and calls bind, which finds
 * tvConfirm, tvDialogContent and tvDialogTitle in turn and throws with the name of the first one
 * missing. An instance therefore always holds all three.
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

public final class DialogCommonSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private DialogCommonSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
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
  public static DialogCommonSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView below attaches and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonSingleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Only the first missing id is reported: without tvDialogContent and tvDialogTitle, the
    // message names tvDialogContent.
    missingId: {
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

      // A root other than RelativeLayout throws ClassCastException.
      return new DialogCommonSingleBinding((RelativeLayout) rootView, tvConfirm, tvDialogContent,
          tvDialogTitle);
    }
    // getResourceName turns the failed id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
