/*
 * Binds a row layout made of a LinearLayout root holding an ImageView and an AppCompatTextView.
 * Either inflate overload builds the tree and passes it to bind. bind looks up both children by id
 * and returns the binding only if both are present; otherwise it throws an exception naming the
 * first missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * This class contains references to the views in "item_live_stream_layout.xml".
 */
public final class ItemLiveStreamLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLiveStream;

    @NonNull
    public final AppCompatTextView tvLiveStreamName;

    /**
     * Private, and reached only through bind once both children have been found.
     */
    private ItemLiveStreamLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgLiveStream, @NonNull AppCompatTextView tvLiveStreamName) {
      this.rootView = rootView;
      this.imgLiveStream = imgLiveStream;
      this.tvLiveStreamName = tvLiveStreamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemLiveStreamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveStreamLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only shapes layout params; attaching is done below and requires parent to be
      // non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.item_live_stream_layout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemLiveStreamLayoutBinding bind(@NonNull View rootView) {
      int id;
      // id tracks the view being looked up, so a break leaves it on the first missing one; if the
      // image is missing, the text view is never checked.
      missingId: {
        id = R.id.imgLiveStream;
        ImageView imgLiveStream = ViewBindings.findChildViewById(rootView, id);
        if (imgLiveStream == null) {
          break missingId;
        }

        id = R.id.tvLiveStreamName;
        AppCompatTextView tvLiveStreamName = ViewBindings.findChildViewById(rootView, id);
        if (tvLiveStreamName == null) {
          break missingId;
        }

        // The cast assumes the layout's root is a LinearLayout.
        return new ItemLiveStreamLayoutBinding((LinearLayout) rootView, imgLiveStream,
            tvLiveStreamName);
      }
      // For example, a layout without tvLiveStreamName yields a message ending in
      // com.alretra.alretra3:id/tvLiveStreamName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
