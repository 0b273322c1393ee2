/*
 * Gives typed access to the views of the fragment_pic_preview layout. inflate loads the layout,
 * attaches it to a parent only if asked, then passes it to bind. bind finds each required child by
 * ID and either builds the binding or throws, naming the first ID it could not find. The root
 * FrameLayout is held twice, privately for getRoot and publicly as rootPicPreview.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentPicPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootPicPreview;

  @NonNull
  public final RecyclerView rvPicPreview;

  @NonNull
  public final FrameLayout stickyPicPreview;

  private FragmentPicPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootPicPreview, @NonNull RecyclerView rvPicPreview,
      @NonNull FrameLayout stickyPicPreview) {
    this.rootView = rootView;
    this.rootPicPreview = rootPicPreview;
    this.rvPicPreview = rvPicPreview;
    this.stickyPicPreview = stickyPicPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated view itself rather than the
    // parent; attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with ClassCastException instead of the missing-ID exception.
      FrameLayout rootPicPreview = (FrameLayout) rootView;

      id = R.id.rvPicPreview;
      RecyclerView rvPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPicPreview == null) {
        break missingId;
      }

      id = R.id.stickyPicPreview;
      FrameLayout stickyPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (stickyPicPreview == null) {
        break missingId;
      }

      return new FragmentPicPreviewBinding((FrameLayout) rootView, rootPicPreview, rvPicPreview,
          stickyPicPreview);
    }
    // id still holds the last ID tried: if rvPicPreview is found but stickyPicPreview is not, the
    // message carries stickyPicPreview's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
