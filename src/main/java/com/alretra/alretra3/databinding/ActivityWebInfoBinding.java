/*
 * Inflates the activity_web_info layout, or wraps a view already inflated from it, and keeps its
 * views in typed final fields. Either inflate overload ends in bind. bind finds the required
 * descendants by id, title first and webMore last, and passes them to the private constructor. If
 * any is absent, bind throws a NullPointerException naming the first missing id. The LinearLayout
 * root is stored twice, as rootView and llWebInfo.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityWebInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraWebViewTitle;

  /**
   * Aliases rootView; bind obtains it by casting the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout llWebInfo;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final ImageView webClose;

  @NonNull
  public final ImageView webMore;

  private ActivityWebInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraWebViewTitle, @NonNull LinearLayout llWebInfo, @NonNull WebView web,
      @NonNull ImageView webBack, @NonNull ImageView webClose, @NonNull ImageView webMore) {
    this.rootView = rootView;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.llWebInfo = llWebInfo;
    this.web = web;
    this.webBack = webBack;
    this.webClose = webClose;
    this.webMore = webMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens below only when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed, and the
    // remaining lookups are skipped. A missing webClose, for example, reports R.id.webClose and
    // webMore is never searched for.
    missingId: {
      id = R.id.alretraWebViewTitle;
      TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      // Done after the title lookup: if the title is missing, the missing-view exception comes
      // first; otherwise a non-LinearLayout root throws ClassCastException here.
      LinearLayout llWebInfo = (LinearLayout) rootView;

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.webBack;
      ImageView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.webClose;
      ImageView webClose = ViewBindings.findChildViewById(rootView, id);
      if (webClose == null) {
        break missingId;
      }

      id = R.id.webMore;
      ImageView webMore = ViewBindings.findChildViewById(rootView, id);
      if (webMore == null) {
        break missingId;
      }

      return new ActivityWebInfoBinding((LinearLayout) rootView, alretraWebViewTitle, llWebInfo, web,
          webBack, webClose, webMore);
    }
    // Converts the failing id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
