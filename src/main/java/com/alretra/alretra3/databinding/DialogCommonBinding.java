/*
 * Binds a view tree built from the dialog_common layout. Its public final fields expose three
 * AppCompatTextViews, a TextView and two ImageViews under a RelativeLayout root. Each inflate
 * overload builds the tree and forwards it to bind. bind resolves the six children by ID in a
 * fixed order and calls the private constructor only when all are present. Otherwise it throws
 * with the name of the first missing ID, so a caller never receives a binding with a null view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * The layout root passed into bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView alretraCommonCancel;

  @NonNull
  public final AppCompatTextView alretraCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraCommonContent;

  @NonNull
  public final ImageView alretraCommonImage;

  @NonNull
  public final TextView alretraCommonTitle;

  @NonNull
  public final ImageView alretraCommonTitleIcon;

  /**
   * Private, so bind, with its null checks, is the only path to an instance; the constructor just
   * stores what it is given.
   */
  private DialogCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView alretraCommonCancel,
      @NonNull AppCompatTextView alretraCommonConfirm,
      @NonNull AppCompatTextView alretraCommonContent, @NonNull ImageView alretraCommonImage,
      @NonNull TextView alretraCommonTitle, @NonNull ImageView alretraCommonTitleIcon) {
    this.rootView = rootView;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonImage = alretraCommonImage;
    this.alretraCommonTitle = alretraCommonTitle;
    this.alretraCommonTitleIcon = alretraCommonTitleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind expects. A
    // non-null parent still produces fitting LayoutParams, and the explicit addView below attaches
    // the root when requested.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind runs, so a
    // missing child throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is updated before every lookup so that the throw below names the view that failed. For
      // example, if alretraCommonImage is absent while the three text views before it exist, id
      // stays at R.id.alretraCommonImage, and alretraCommonTitle and alretraCommonTitleIcon are
      // never searched for.
      id = R.id.alretraCommonCancel;
      AppCompatTextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonConfirm;
      AppCompatTextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonImage;
      ImageView alretraCommonImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonImage == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      TextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitleIcon;
      ImageView alretraCommonTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitleIcon == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogCommonBinding((RelativeLayout) rootView, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonContent, alretraCommonImage, alretraCommonTitle,
          alretraCommonTitleIcon);
    }
    // Reached only through a break. getResourceName gives a package:id/name string, for example
    // one ending in id/alretraCommonTitleIcon when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
