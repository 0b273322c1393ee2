/*
 * Binds R.layout.item_videoinfo_layout, a RelativeLayout root holding one AppCompatTextView,
 * videoInfoText. inflate builds the tree and calls bind, which finds that view by ID and throws
 * NullPointerException with its resource name when it is absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemVideoinfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView videoInfoText;

  private ItemVideoinfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView videoInfoText) {
    this.rootView = rootView;
    this.videoInfoText = videoInfoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the RelativeLayout; the addView branch handles
    // attachment when requested.
    View root = inflater.inflate(R.layout.item_videoinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoinfoLayoutBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    // With only one lookup, a break here always means R.id.videoInfoText was not found under
    // rootView.
    missingId: {
      id = R.id.videoInfoText;
      AppCompatTextView videoInfoText = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after videoInfoText
      // has been found.
      return new ItemVideoinfoLayoutBinding((RelativeLayout) rootView, videoInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
