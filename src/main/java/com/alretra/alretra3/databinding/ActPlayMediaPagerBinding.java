/*
 * Binds the act_play_media_pager layout, exposing back and share images, a title container and a
 * JzvdStd video player view. Callers reach it through inflate, which inflates the layout and then
 * calls bind, or by calling bind on an existing root. bind checks that each of the four IDs
 * resolves to a descendant before building the holder. Otherwise it throws with the name of the
 * first absent ID.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.flysch.utils.videoview.JzvdStd;

public final class ActPlayMediaPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  /**
   * Player view class from this app's video package; the layout must declare this ID with that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd jcsFlySchoolVideoPager;

  @NonNull
  public final RelativeLayout rlFlySchoolMediaTitle;

  private ActPlayMediaPagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgShare, @NonNull JzvdStd jcsFlySchoolVideoPager,
      @NonNull RelativeLayout rlFlySchoolMediaTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.jcsFlySchoolVideoPager = jcsFlySchoolVideoPager;
    this.rlFlySchoolMediaTitle = rlFlySchoolMediaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPlayMediaPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlayMediaPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call and done only through the explicit addView below.
    View root = inflater.inflate(R.layout.act_play_media_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPlayMediaPagerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here and skips construction. Each lookup searches only descendants of
    // rootView, so the root itself cannot satisfy any of these IDs.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.jcsFlySchoolVideoPager;
      JzvdStd jcsFlySchoolVideoPager = ViewBindings.findChildViewById(rootView, id);
      if (jcsFlySchoolVideoPager == null) {
        break missingId;
      }

      id = R.id.rlFlySchoolMediaTitle;
      RelativeLayout rlFlySchoolMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFlySchoolMediaTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new ActPlayMediaPagerBinding((RelativeLayout) rootView, imgBack, imgShare,
          jcsFlySchoolVideoPager, rlFlySchoolMediaTitle);
    }
    // id holds the first ID that was not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
