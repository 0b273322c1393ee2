/*
 * Binds the big-picture dialog layout, a LinearLayout root holding a single PhotoView, to a typed
 * field; inflate builds the tree and bind checks for that one view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

import uk.co.senab.photoview.PhotoView;

public final class DialogBigPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView showPic;

  private DialogBigPicBinding(@NonNull LinearLayout rootView, @NonNull PhotoView showPic) {
    this.rootView = rootView;
    this.showPic = showPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigPicBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup needs no labelled block: a null result throws right
    // away, naming the missing id through its resource name.
    int id = R.id.showPic;
    PhotoView showPic = ViewBindings.findChildViewById(rootView, id);
    if (showPic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the PhotoView is found, so a missing view is reported before a
    // root that is not a LinearLayout would throw ClassCastException.
    return new DialogBigPicBinding((LinearLayout) rootView, showPic);
  }
}
