/*
 * Inflates the activity_update_web_term layout, or wraps a view already inflated from it, and
 * holds its views in typed final fields. Both inflate overloads end in bind. bind looks up each
 * required child by id and passes them all to the private constructor, or throws an exception that
 * names the first id it could not find. The outer LinearLayout is kept both as rootView and as
 * llUpdateWebTerm.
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

public final class ActivityUpdateWebTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraWebViewTitle;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout llUpdateWebTerm;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final ImageView webMore;

  private ActivityUpdateWebTermBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraWebViewTitle, @NonNull LinearLayout llUpdateWebTerm,
      @NonNull WebView web, @NonNull ImageView webBack, @NonNull ImageView webMore) {
    this.rootView = rootView;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.llUpdateWebTerm = llUpdateWebTerm;
    this.web = web;
    this.webBack = webBack;
    this.webMore = webMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateWebTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateWebTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be resolved against it, but attaching
    // is always false here and done by hand below. So attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_update_web_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateWebTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the first
    // missing view and skips every later lookup. For example, a missing webBack leaves id at
    // R.id.webBack, so webMore is never searched for.
    missingId: {
      id = R.id.alretraWebViewTitle;
      TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      // Runs only after the title was found, so a root of another class throws ClassCastException
      // here and not the missing-view exception.
      LinearLayout llUpdateWebTerm = (LinearLayout) rootView;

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

      id = R.id.webMore;
      ImageView webMore = ViewBindings.findChildViewById(rootView, id);
      if (webMore == null) {
        break missingId;
      }

      return new ActivityUpdateWebTermBinding((LinearLayout) rootView, alretraWebViewTitle,
          llUpdateWebTerm, web, webBack, webMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
