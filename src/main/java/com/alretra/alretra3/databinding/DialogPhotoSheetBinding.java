/*
 * Binds the dialog_photo_sheet layout, whose LinearLayout root holds three required
 * AppCompatTextView descendants. The inflate overloads create the tree and hand it to bind. bind
 * either returns an instance holding all three views or throws a NullPointerException naming the
 * first one it could not find.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogPhotoSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPhotoSelectPic;

  @NonNull
  public final AppCompatTextView tvPhotoSelectTake;

  private DialogPhotoSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvPhotoSelectPic,
      @NonNull AppCompatTextView tvPhotoSelectTake) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPhotoSelectPic = tvPhotoSelectPic;
    this.tvPhotoSelectTake = tvPhotoSelectTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view. A non-null parent only
    // lends layout parameters until addView attaches it, and addView fails with
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_photo_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order tvCancel, tvPhotoSelectPic, tvPhotoSelectTake, so with tvCancel
    // absent the other two are never searched for.
    missingId: {
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhotoSelectPic;
      AppCompatTextView tvPhotoSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelectPic == null) {
        break missingId;
      }

      id = R.id.tvPhotoSelectTake;
      AppCompatTextView tvPhotoSelectTake = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelectTake == null) {
        break missingId;
      }

      return new DialogPhotoSheetBinding((LinearLayout) rootView, tvCancel, tvPhotoSelectPic,
          tvPhotoSelectTake);
    }
    // The message uses the package:type/entry name of the ID held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
