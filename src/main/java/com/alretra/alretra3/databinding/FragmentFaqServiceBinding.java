/*
 * Binds the fragment_faq_service layout: a RelativeLayout root holding a LinearLayout, a
 * RecyclerView and a WebView. rlFaqServiceRoot refers to the root itself rather than a child.
 * inflate builds the tree and bind fills the fields, throwing with the name of the first child ID
 * it cannot find.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * A view binding class for the layout file fragment_faq_service.xml.
 * This class is used to cache and access children view's directly by their ID,
 * instead of looking for views as you would by calling findViewById().
 */
public final class FragmentFaqServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFaqServiceRoot;

  @NonNull
  public final RelativeLayout rlFaqServiceRoot;

  @NonNull
  public final RecyclerView rvFaqService;

  @NonNull
  public final WebView webFaqServiceRoot;

  /**
   * rootView and rlFaqServiceRoot receive the same object from bind, so both fields refer to one
   * view.
   */
  private FragmentFaqServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFaqServiceRoot, @NonNull RelativeLayout rlFaqServiceRoot,
      @NonNull RecyclerView rvFaqService, @NonNull WebView webFaqServiceRoot) {
    this.rootView = rootView;
    this.llFaqServiceRoot = llFaqServiceRoot;
    this.rlFaqServiceRoot = rlFaqServiceRoot;
    this.rvFaqService = rvFaqService;
    this.webFaqServiceRoot = webFaqServiceRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the root is added to it only after
   * inflation.
   */
  @NonNull
  public static FragmentFaqServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up three children in the order llFaqServiceRoot, rvFaqService, webFaqServiceRoot,
   * stopping at the first that is absent.
   */
  @NonNull
  public static FragmentFaqServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llFaqServiceRoot;
      LinearLayout llFaqServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFaqServiceRoot == null) {
        break missingId;
      }

      // This field is the root cast to RelativeLayout, not a lookup, so it cannot trigger a break;
      // id still holds llFaqServiceRoot at this point, but that lookup has already succeeded.
      RelativeLayout rlFaqServiceRoot = (RelativeLayout) rootView;

      id = R.id.rvFaqService;
      RecyclerView rvFaqService = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqService == null) {
        break missingId;
      }

      id = R.id.webFaqServiceRoot;
      WebView webFaqServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (webFaqServiceRoot == null) {
        break missingId;
      }

      return new FragmentFaqServiceBinding((RelativeLayout) rootView, llFaqServiceRoot,
          rlFaqServiceRoot, rvFaqService, webFaqServiceRoot);
    }
    // Reached only by a break, so id names the first of the three lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
