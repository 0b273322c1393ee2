/*
 * Inflates the activity_web_fly_tip layout, or wraps a view already inflated from it, and exposes
 * its views as typed final fields. The inflate overloads delegate to bind. bind finds each
 * required descendant by id in a fixed order, then builds the object through the private
 * constructor. A missing view ends the search with a NullPointerException naming its id. The
 * RelativeLayout root appears twice: as rootView for getRoot, and as the public rlWebInfo.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityWebFlyTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as rootView; it is taken by cast in bind, not found by id.
   */
  @NonNull
  public final RelativeLayout rlWebInfo;

  @NonNull
  public final RelativeLayout rlWebInfoTitle;

  @NonNull
  public final AppCompatTextView timeClock;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBarNormalLine;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webClose;

  private ActivityWebFlyTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView iKnow,
      @NonNull ImageView imgBack, @NonNull RelativeLayout rlWebInfo,
      @NonNull RelativeLayout rlWebInfoTitle, @NonNull AppCompatTextView timeClock,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBarNormalLine, @NonNull WebView web,
      @NonNull ImageView webClose) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.imgBack = imgBack;
    this.rlWebInfo = rlWebInfo;
    this.rlWebInfoTitle = rlWebInfoTitle;
    this.timeClock = timeClock;
    this.tvTitle = tvTitle;
    this.vBarNormalLine = vBarNormalLine;
    this.web = web;
    this.webClose = webClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebFlyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebFlyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a true flag requires a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_web_fly_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebFlyTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id first, so the exception after the block always names the
    // view that failed, and only the first failure is reported. If imgBack is missing, for
    // example, the root cast and the six later lookups never run.
    missingId: {
      id = R.id.iKnow;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Runs after iKnow and imgBack were found. A root that is not a RelativeLayout throws
      // ClassCastException here, so missing-view checks for the later ids never happen.
      RelativeLayout rlWebInfo = (RelativeLayout) rootView;

      id = R.id.rlWebInfoTitle;
      RelativeLayout rlWebInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWebInfoTitle == null) {
        break missingId;
      }

      id = R.id.timeClock;
      AppCompatTextView timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBarNormalLine;
      View vBarNormalLine = ViewBindings.findChildViewById(rootView, id);
      if (vBarNormalLine == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.webClose;
      ImageView webClose = ViewBindings.findChildViewById(rootView, id);
      if (webClose == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView and rlWebInfo are passed the same
      // object.
      return new ActivityWebFlyTipBinding((RelativeLayout) rootView, iKnow, imgBack, rlWebInfo,
          rlWebInfoTitle, timeClock, tvTitle, vBarNormalLine, web, webClose);
    }
    // id still holds the failed lookup's id, and getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
