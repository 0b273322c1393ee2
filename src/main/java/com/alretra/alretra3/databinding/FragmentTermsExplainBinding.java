/*
 * Binds the fragment_terms_explain layout to an object holding its ImageView, TextView and
 * WebView. The one-argument inflate delegates to the three-argument form, which inflates and then
 * calls bind; bind checks the three children in order and returns the binding only when all exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentTermsExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTermsExplainBack;

  @NonNull
  public final TextView tvTermsExplainTitle;

  @NonNull
  public final WebView webTermsExplain;

  /**
   * Private constructor used only by bind; the fields it sets never change afterwards.
   */
  private FragmentTermsExplainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTermsExplainBack, @NonNull TextView tvTermsExplainTitle,
      @NonNull WebView webTermsExplain) {
    this.rootView = rootView;
    this.imgTermsExplainBack = imgTermsExplainBack;
    this.tvTermsExplainTitle = tvTermsExplainTitle;
    this.webTermsExplain = webTermsExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps the root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_terms_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, checked in the order imgTermsExplainBack,
      // tvTermsExplainTitle, webTermsExplain, so after a break it names the first one absent.
      id = R.id.imgTermsExplainBack;
      ImageView imgTermsExplainBack = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsExplainBack == null) {
        break missingId;
      }

      id = R.id.tvTermsExplainTitle;
      TextView tvTermsExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsExplainTitle == null) {
        break missingId;
      }

      id = R.id.webTermsExplain;
      WebView webTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (webTermsExplain == null) {
        break missingId;
      }

      // All three views exist at this point, and rootView must be a RelativeLayout or the cast
      // throws.
      return new FragmentTermsExplainBinding((RelativeLayout) rootView, imgTermsExplainBack,
          tvTermsExplainTitle, webTermsExplain);
    }
    // If only webTermsExplain is missing, the first two lookups pass, id is R.id.webTermsExplain,
    // and the NullPointerException message ends with id/webTermsExplain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
