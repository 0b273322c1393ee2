/*
 * Binds the my_info_contents resource, exposing its RelativeLayout root and the required
 * AppCompatTextView snippet. inflate creates the tree, attaches it to a parent if asked, and calls
 * bind. bind looks up snippet by id and throws a NullPointerException with the id's resource name
 * when it is not found.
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

public final class MyInfoContentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind never stores null here, so this view can be used directly.
   */
  @NonNull
  public final AppCompatTextView snippet;

  private MyInfoContentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView snippet) {
    this.rootView = rootView;
    this.snippet = snippet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the RelativeLayout root and a non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.my_info_contents, parent, false);
    if (attachToParent) {
      // This is reached only for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoContentsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before the lookup so the failure path can name this resource.
      id = R.id.snippet;
      AppCompatTextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      return new MyInfoContentsBinding((RelativeLayout) rootView, snippet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing snippet, the message reads "Missing required view with ID:
    // com.alretra.alretra3:id/snippet".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
