/*
 * Binds a layout whose LinearLayout root holds a WebView, exposing the root both as itself and as
 * llWebInfo; bind throws if the web view is missing.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityNtWebInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebInfo;

  @NonNull
  public final WebView web;

  private ActivityNtWebInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebInfo, @NonNull WebView web) {
    this.rootView = rootView;
    this.llWebInfo = llWebInfo;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNtWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNtWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nt_web_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNtWebInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast and reused rather than looked up, so a root that is not a LinearLayout
      // throws ClassCastException before the web lookup runs.
      LinearLayout llWebInfo = (LinearLayout) rootView;

      id = R.id.web;
      // The only lookup, so a failure can only ever report the web id.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only with a non-null web view; the root is passed twice, as the root and as
      // llWebInfo.
      return new ActivityNtWebInfoBinding((LinearLayout) rootView, llWebInfo, web);
    }
    // The only way to get here is the break above, so id is always the web id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
