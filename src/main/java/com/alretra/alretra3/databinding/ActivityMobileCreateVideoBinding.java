/*
 * Inflates or wraps the create-video layout and keeps typed references to its widgets, so callers
 * avoid repeated findViewById calls. Both inflate overloads hand the new view to bind. bind looks
 * up each required child by id in a fixed order and builds the holder only if all of them are
 * found. If one is absent, its resource name is thrown in a NullPointerException. The root
 * LinearLayout also serves as cutVideoRoot, so getRoot and that field return the same view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * 创建视频页面布局文件
 */
public final class ActivityMobileCreateVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bugInfo;

  @NonNull
  public final TextView buildVideo;

  /**
   * The same object as the root view: bind assigns it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout cutVideoRoot;

  @NonNull
  public final TextView hiitProgress;

  @NonNull
  public final ImageView alretraSheraVideoBack;

  @NonNull
  public final View keeOutProgress;

  @NonNull
  public final ImageView videoImage;

  /**
   * Private, so instances come only from bind, after every child has been resolved to a non-null
   * view.
   */
  private ActivityMobileCreateVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bugInfo, @NonNull TextView buildVideo, @NonNull LinearLayout cutVideoRoot,
      @NonNull TextView hiitProgress, @NonNull ImageView alretraSheraVideoBack,
      @NonNull View keeOutProgress, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.bugInfo = bugInfo;
    this.buildVideo = buildVideo;
    this.cutVideoRoot = cutVideoRoot;
    this.hiitProgress = hiitProgress;
    this.alretraSheraVideoBack = alretraSheraVideoBack;
    this.keeOutProgress = keeOutProgress;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. Adding it below keeps the inflated root, not the parent, as the view bind
    // receives. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_mobile_create_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileCreateVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bugInfo;
      TextView bugInfo = ViewBindings.findChildViewById(rootView, id);
      if (bugInfo == null) {
        break missingId;
      }

      id = R.id.buildVideo;
      TextView buildVideo = ViewBindings.findChildViewById(rootView, id);
      if (buildVideo == null) {
        break missingId;
      }

      // If the layout's root is changed to a type other than LinearLayout, this cast throws
      // ClassCastException before any later lookup runs.
      LinearLayout cutVideoRoot = (LinearLayout) rootView;

      id = R.id.hiitProgress;
      TextView hiitProgress = ViewBindings.findChildViewById(rootView, id);
      if (hiitProgress == null) {
        break missingId;
      }

      id = R.id.alretraSheraVideoBack;
      ImageView alretraSheraVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraSheraVideoBack == null) {
        break missingId;
      }

      id = R.id.keeOutProgress;
      View keeOutProgress = ViewBindings.findChildViewById(rootView, id);
      if (keeOutProgress == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      return new ActivityMobileCreateVideoBinding((LinearLayout) rootView, bugInfo, buildVideo,
          cutVideoRoot, hiitProgress, alretraSheraVideoBack, keeOutProgress, videoImage);
    }
    // id still holds the last id tried, which is the missing one. For example, if bugInfo and
    // buildVideo are found but hiitProgress is not, the message names hiitProgress's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
