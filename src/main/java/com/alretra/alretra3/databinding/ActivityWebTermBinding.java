/*
 * Inflates the activity_web_term layout, or wraps a view already inflated from it, and holds its
 * views in typed final fields. Both inflate overloads delegate to bind. bind resolves six
 * descendants by id in a fixed order and takes the LinearLayout root by cast. It builds the object
 * through the private constructor only when nothing is missing, and otherwise throws a
 * NullPointerException naming the first id not found. rootView and llWebTermRoot refer to the same
 * view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityWebTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so a plain TextView under this id fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView alretraWebViewTitle;

  @NonNull
  public final LinearLayout llWebTermRoot;

  @NonNull
  public final RelativeLayout rlInstructionsTitle;

  /**
   * Plain View type: any view class with this id is accepted.
   */
  @NonNull
  public final View vBarNormalLine;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final ImageView webMore;

  private ActivityWebTermBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alretraWebViewTitle, @NonNull LinearLayout llWebTermRoot,
      @NonNull RelativeLayout rlInstructionsTitle, @NonNull View vBarNormalLine,
      @NonNull WebView web, @NonNull ImageView webBack, @NonNull ImageView webMore) {
    this.rootView = rootView;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.llWebTermRoot = llWebTermRoot;
    this.rlInstructionsTitle = rlInstructionsTitle;
    this.vBarNormalLine = vBarNormalLine;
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
  public static ActivityWebTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false for the inflater and done below instead, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_web_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order fixes which id is reported when several views are missing; only the first
    // absent one, in field order, reaches the exception.
    missingId: {
      id = R.id.alretraWebViewTitle;
      AppCompatTextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, so id still names alretraWebViewTitle at this point. A
      // root of another class throws ClassCastException.
      LinearLayout llWebTermRoot = (LinearLayout) rootView;

      id = R.id.rlInstructionsTitle;
      RelativeLayout rlInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlInstructionsTitle == null) {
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

      // Reached only after all six lookups returned non-null; the root is passed both as rootView
      // and as llWebTermRoot.
      return new ActivityWebTermBinding((LinearLayout) rootView, alretraWebViewTitle, llWebTermRoot,
          rlInstructionsTitle, vBarNormalLine, web, webBack, webMore);
    }
    // After a break, id is the failed lookup's id; getResourceName expands it to package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
