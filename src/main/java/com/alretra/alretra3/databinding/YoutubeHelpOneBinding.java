/*
 * Gives typed access to the youtube_help_one layout: a RelativeLayout root and one TextView found
 * by id. Both inflate overloads end in bind, which throws with that id's name when the view is
 * absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class YoutubeHelpOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView helpNextpage;

  private YoutubeHelpOneBinding(@NonNull RelativeLayout rootView, @NonNull TextView helpNextpage) {
    this.rootView = rootView;
    this.helpNextpage = helpNextpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeHelpOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeHelpOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root; addView below
    // performs any attachment.
    View root = inflater.inflate(R.layout.youtube_help_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeHelpOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failed bind always names this id unless the root cast fails first.
      id = R.id.helpNextpage;
      TextView helpNextpage = ViewBindings.findChildViewById(rootView, id);
      if (helpNextpage == null) {
        break missingId;
      }

      return new YoutubeHelpOneBinding((RelativeLayout) rootView, helpNextpage);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
