/*
 * Gives typed access to the RelativeLayout root and the single ViewPager child of the
 * dialog_live_youtube_help layout. inflate produces the tree and bind checks that the pager exists
 * before building the binding, throwing with the ID's resource name if it does not.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alretra.alretra3.R;

public final class DialogLiveYoutubeHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID under the root, so it is never the root view itself.
   */
  @NonNull
  public final ViewPager youtubeHelpPager;

  private DialogLiveYoutubeHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager youtubeHelpPager) {
    this.rootView = rootView;
    this.youtubeHelpPager = youtubeHelpPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveYoutubeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveYoutubeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind gets the layout root, then attaches it below only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_live_youtube_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveYoutubeHelpBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, R.id.youtubeHelpPager is the only ID this can report.
    missingId: {
      id = R.id.youtubeHelpPager;
      ViewPager youtubeHelpPager = ViewBindings.findChildViewById(rootView, id);
      if (youtubeHelpPager == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogLiveYoutubeHelpBinding((RelativeLayout) rootView, youtubeHelpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing pager ends bind with NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
