/*
 * Wraps one inflated activity_alretra_pic_show layout tree and exposes its root and twelve child
 * views as final fields. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or hand an already inflated tree straight to bind. bind
 * looks up each child by its R.id in a fixed order. The private constructor only stores what bind
 * passes, so a binding exists only when the whole lookup has succeeded.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Holds typed references to the views of R.layout.activity_alretra_pic_show. Only bind creates
 * instances, and only after all 12 children are found, so no field is null.
 */
public final class ActivityAlretraPicShowBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot hands back this same
   * object rather than any of the child views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentShowDetial;

  @NonNull
  public final PhotoView alretraBigImg;

  @NonNull
  public final LinearLayout alretraDeleteLay;

  @NonNull
  public final ImageView alretraShareBigBack;

  @NonNull
  public final AppCompatTextView alretraShareBigTitle;

  @NonNull
  public final LinearLayout alretraShareDelBottom;

  @NonNull
  public final ImageView alretraShareDelBtn;

  @NonNull
  public final RelativeLayout alretraShareDelTitle;

  @NonNull
  public final LinearLayout alretraShareDetaileLay;

  @NonNull
  public final ImageView alretraShareDownBtn;

  @NonNull
  public final LinearLayout alretraShareDwnLay;

  @NonNull
  public final ProgressBar pbPlayProcessBar;

  /**
   * Arguments are stored by position, so the order here must match both the field list and the
   * call in bind; swapping two of the same type, such as alretraShareDelBtn and
   * alretraShareDownBtn, would still compile but would wire each field to the other view.
   */
  private ActivityAlretraPicShowBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentShowDetial, @NonNull PhotoView alretraBigImg,
      @NonNull LinearLayout alretraDeleteLay, @NonNull ImageView alretraShareBigBack,
      @NonNull AppCompatTextView alretraShareBigTitle, @NonNull LinearLayout alretraShareDelBottom,
      @NonNull ImageView alretraShareDelBtn, @NonNull RelativeLayout alretraShareDelTitle,
      @NonNull LinearLayout alretraShareDetaileLay, @NonNull ImageView alretraShareDownBtn,
      @NonNull LinearLayout alretraShareDwnLay, @NonNull ProgressBar pbPlayProcessBar) {
    this.rootView = rootView;
    this.fragmentShowDetial = fragmentShowDetial;
    this.alretraBigImg = alretraBigImg;
    this.alretraDeleteLay = alretraDeleteLay;
    this.alretraShareBigBack = alretraShareBigBack;
    this.alretraShareBigTitle = alretraShareBigTitle;
    this.alretraShareDelBottom = alretraShareDelBottom;
    this.alretraShareDelBtn = alretraShareDelBtn;
    this.alretraShareDelTitle = alretraShareDelTitle;
    this.alretraShareDetaileLay = alretraShareDetaileLay;
    this.alretraShareDownBtn = alretraShareDownBtn;
    this.alretraShareDwnLay = alretraShareDwnLay;
    this.pbPlayProcessBar = pbPlayProcessBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlretraPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated with no parent and nothing is
    // attached; the caller must add getRoot() to a hierarchy itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlretraPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the root can receive layout params suited to it, and the attach is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.activity_alretra_pic_show, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent together with true fails here
      // with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlretraPicShowBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.fragmentShowDetial;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself; assigning its
      // result to a typed local means a view found with the right id but the wrong class throws
      // ClassCastException here instead of the NullPointerException built at the end.
      FrameLayout fragmentShowDetial = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShowDetial == null) {
        break missingId;
      }

      id = R.id.alretraBigImg;
      PhotoView alretraBigImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBigImg == null) {
        break missingId;
      }

      id = R.id.alretraDeleteLay;
      LinearLayout alretraDeleteLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraDeleteLay == null) {
        break missingId;
      }

      id = R.id.alretraShareBigBack;
      ImageView alretraShareBigBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareBigBack == null) {
        break missingId;
      }

      id = R.id.alretraShareBigTitle;
      AppCompatTextView alretraShareBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareBigTitle == null) {
        break missingId;
      }

      id = R.id.alretraShareDelBottom;
      LinearLayout alretraShareDelBottom = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelBottom == null) {
        break missingId;
      }

      id = R.id.alretraShareDelBtn;
      ImageView alretraShareDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelBtn == null) {
        break missingId;
      }

      id = R.id.alretraShareDelTitle;
      RelativeLayout alretraShareDelTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelTitle == null) {
        break missingId;
      }

      id = R.id.alretraShareDetaileLay;
      LinearLayout alretraShareDetaileLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDetaileLay == null) {
        break missingId;
      }

      id = R.id.alretraShareDownBtn;
      ImageView alretraShareDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDownBtn == null) {
        break missingId;
      }

      id = R.id.alretraShareDwnLay;
      LinearLayout alretraShareDwnLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDwnLay == null) {
        break missingId;
      }

      id = R.id.pbPlayProcessBar;
      ProgressBar pbPlayProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayProcessBar == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup has passed. alretraShareDelTitle is
      // also a RelativeLayout, but only the root is cast here.
      return new ActivityAlretraPicShowBinding((RelativeLayout) rootView, fragmentShowDetial,
          alretraBigImg, alretraDeleteLay, alretraShareBigBack, alretraShareBigTitle,
          alretraShareDelBottom, alretraShareDelBtn, alretraShareDelTitle, alretraShareDetaileLay,
          alretraShareDownBtn, alretraShareDwnLay, pbPlayProcessBar);
    }
    // Only reached through a break, because the success path returns inside the block; id still
    // holds the last id tried, so if alretraBigImg is absent the message ends with the name of
    // R.id.alretraBigImg in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
