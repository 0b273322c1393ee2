/*
 * Binds the dialog_photo_sheet_file layout: a LinearLayout root with four required
 * AppCompatTextView descendants. These are the three that DialogPhotoSheetBinding requires plus
 * tvPhotoSelectFile. Either inflate overload builds the tree and passes it to bind, which looks up
 * each view by ID. bind throws a NullPointerException naming the first ID it cannot find, and
 * otherwise fills the final fields through the private constructor.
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

public final class DialogPhotoSheetFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPhotoSelectFile;

  @NonNull
  public final AppCompatTextView tvPhotoSelectPic;

  @NonNull
  public final AppCompatTextView tvPhotoSelectTake;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private DialogPhotoSheetFileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvPhotoSelectFile,
      @NonNull AppCompatTextView tvPhotoSelectPic, @NonNull AppCompatTextView tvPhotoSelectTake) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPhotoSelectFile = tvPhotoSelectFile;
    this.tvPhotoSelectPic = tvPhotoSelectPic;
    this.tvPhotoSelectTake = tvPhotoSelectTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSheetFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the inflater derives no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSheetFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own top view. It is added
    // to parent only when attachToParent is true, in which case parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_photo_sheet_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSheetFileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // tvPhotoSelectFile is checked second, so a layout that lacks it but has tvCancel fails with
    // tvPhotoSelectFile's name, even if the later two views are also missing.
    missingId: {
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhotoSelectFile;
      AppCompatTextView tvPhotoSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelectFile == null) {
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

      return new DialogPhotoSheetFileBinding((LinearLayout) rootView, tvCancel, tvPhotoSelectFile,
          tvPhotoSelectPic, tvPhotoSelectTake);
    }
    // Turns the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
