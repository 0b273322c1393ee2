/*
 * Inflates the activity_video_show layout, whose root is a RelativeLayout, or wraps a view already
 * inflated from it. It keeps 21 of the layout's descendant views in public final fields, so
 * callers can read them without looking them up. Both inflate overloads end in bind, which finds
 * each field's view by id in a fixed order. Only when all 21 are found does bind call the private
 * constructor. The first failed lookup stops the sequence and throws a NullPointerException naming
 * that view's id. The root itself is not among the 21 fields and is reached only through getRoot.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.flysch.utils.videoview.JzvdStd;

public final class ActivityVideoShowBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root class; getRoot hands it out so callers get a
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dProcess;

  @NonNull
  public final LinearLayout deleteLay;

  @NonNull
  public final LinearLayout downloadLay;

  @NonNull
  public final FrameLayout fragmentShowDetial;

  @NonNull
  public final TextView alretraCurrenttime;

  @NonNull
  public final TextView alretraDuration;

  @NonNull
  public final SeekBar alretraSeekbar;

  @NonNull
  public final ImageView alretraShareDelBtn;

  @NonNull
  public final ImageView alretraShareDownBtn;

  /**
   * Declared as JzvdStd, so the view carrying this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd localSurfaceView;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ProgressBar pbPlayProcessBar;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final RelativeLayout processLay;

  @NonNull
  public final LinearLayout showinfoLay;

  @NonNull
  public final FrameLayout surfaceLay;

  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final LinearLayout vBottomLay;

  @NonNull
  public final AppCompatTextView vTitle;

  @NonNull
  public final LinearLayout vTitleLay;

  @NonNull
  public final ImageView vback;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling it.
   */
  private ActivityVideoShowBinding(@NonNull RelativeLayout rootView, @NonNull TextView dProcess,
      @NonNull LinearLayout deleteLay, @NonNull LinearLayout downloadLay,
      @NonNull FrameLayout fragmentShowDetial, @NonNull TextView alretraCurrenttime,
      @NonNull TextView alretraDuration, @NonNull SeekBar alretraSeekbar,
      @NonNull ImageView alretraShareDelBtn, @NonNull ImageView alretraShareDownBtn,
      @NonNull JzvdStd localSurfaceView, @NonNull ImageView pause,
      @NonNull ProgressBar pbPlayProcessBar, @NonNull ProgressBar processBar,
      @NonNull RelativeLayout processLay, @NonNull LinearLayout showinfoLay,
      @NonNull FrameLayout surfaceLay, @NonNull TextureView surfaceView,
      @NonNull LinearLayout vBottomLay, @NonNull AppCompatTextView vTitle,
      @NonNull LinearLayout vTitleLay, @NonNull ImageView vback) {
    this.rootView = rootView;
    this.dProcess = dProcess;
    this.deleteLay = deleteLay;
    this.downloadLay = downloadLay;
    this.fragmentShowDetial = fragmentShowDetial;
    this.alretraCurrenttime = alretraCurrenttime;
    this.alretraDuration = alretraDuration;
    this.alretraSeekbar = alretraSeekbar;
    this.alretraShareDelBtn = alretraShareDelBtn;
    this.alretraShareDownBtn = alretraShareDownBtn;
    this.localSurfaceView = localSurfaceView;
    this.pause = pause;
    this.pbPlayProcessBar = pbPlayProcessBar;
    this.processBar = processBar;
    this.processLay = processLay;
    this.showinfoLay = showinfoLay;
    this.surfaceLay = surfaceLay;
    this.surfaceView = surfaceView;
    this.vBottomLay = vBottomLay;
    this.vTitle = vTitle;
    this.vTitleLay = vTitleLay;
    this.vback = vback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflater always returns the new root itself rather than
    // the parent, which keeps bind's argument the layout root in both branches.
    View root = inflater.inflate(R.layout.activity_video_show, parent, false);
    if (attachToParent) {
      // The root is added exactly once, here, after inflation; a true flag with a null parent
      // throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block, id still holds the
    // id that just failed. Lookups run in field order. For example, if alretraCurrenttime, the
    // fifth, is missing, the sixteen lookups after it never run.
    missingId: {
      id = R.id.dProcess;
      TextView dProcess = ViewBindings.findChildViewById(rootView, id);
      if (dProcess == null) {
        break missingId;
      }

      id = R.id.deleteLay;
      LinearLayout deleteLay = ViewBindings.findChildViewById(rootView, id);
      if (deleteLay == null) {
        break missingId;
      }

      id = R.id.downloadLay;
      LinearLayout downloadLay = ViewBindings.findChildViewById(rootView, id);
      if (downloadLay == null) {
        break missingId;
      }

      id = R.id.fragmentShowDetial;
      FrameLayout fragmentShowDetial = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShowDetial == null) {
        break missingId;
      }

      id = R.id.alretraCurrenttime;
      TextView alretraCurrenttime = ViewBindings.findChildViewById(rootView, id);
      if (alretraCurrenttime == null) {
        break missingId;
      }

      id = R.id.alretraDuration;
      TextView alretraDuration = ViewBindings.findChildViewById(rootView, id);
      if (alretraDuration == null) {
        break missingId;
      }

      id = R.id.alretraSeekbar;
      SeekBar alretraSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraSeekbar == null) {
        break missingId;
      }

      id = R.id.alretraShareDelBtn;
      ImageView alretraShareDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelBtn == null) {
        break missingId;
      }

      id = R.id.alretraShareDownBtn;
      ImageView alretraShareDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDownBtn == null) {
        break missingId;
      }

      id = R.id.localSurfaceView;
      // findChildViewById returns the view cast to the type of the variable it is assigned to, so
      // a view of another class under this id fails here rather than at first use.
      JzvdStd localSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (localSurfaceView == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.pbPlayProcessBar;
      ProgressBar pbPlayProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayProcessBar == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.processLay;
      RelativeLayout processLay = ViewBindings.findChildViewById(rootView, id);
      if (processLay == null) {
        break missingId;
      }

      id = R.id.showinfoLay;
      LinearLayout showinfoLay = ViewBindings.findChildViewById(rootView, id);
      if (showinfoLay == null) {
        break missingId;
      }

      id = R.id.surfaceLay;
      FrameLayout surfaceLay = ViewBindings.findChildViewById(rootView, id);
      if (surfaceLay == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.vBottomLay;
      LinearLayout vBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLay == null) {
        break missingId;
      }

      id = R.id.vTitle;
      AppCompatTextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vTitleLay;
      LinearLayout vTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLay == null) {
        break missingId;
      }

      id = R.id.vback;
      ImageView vback = ViewBindings.findChildViewById(rootView, id);
      if (vback == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null. The cast of the root throws
      // ClassCastException if bind is given a view that is not a RelativeLayout.
      return new ActivityVideoShowBinding((RelativeLayout) rootView, dProcess, deleteLay,
          downloadLay, fragmentShowDetial, alretraCurrenttime, alretraDuration, alretraSeekbar,
          alretraShareDelBtn, alretraShareDownBtn, localSurfaceView, pause, pbPlayProcessBar,
          processBar, processLay, showinfoLay, surfaceLay, surfaceView, vBottomLay, vTitle,
          vTitleLay, vback);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/name form, so the message names the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
