/*
 * Binds the fragment_live_stream layout, a RelativeLayout root with one required RecyclerView
 * child; inflate produces the tree and bind confirms that child exists before building the
 * binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentLiveStreamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLiveStream;

  private FragmentLiveStreamBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvLiveStream) {
    this.rootView = rootView;
    this.rvLiveStream = rvLiveStream;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout's own top view for bind; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // With a single check, a break can only mean rvLiveStream is absent, so the message always
    // names it.
    missingId: {
      id = R.id.rvLiveStream;
      RecyclerView rvLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveStream == null) {
        break missingId;
      }

      // The cast requires this layout's root to be a RelativeLayout.
      return new FragmentLiveStreamBinding((RelativeLayout) rootView, rvLiveStream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
