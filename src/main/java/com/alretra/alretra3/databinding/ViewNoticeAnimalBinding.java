/*
 * Gives typed access to the view_notice_animal layout: a RelativeLayout root with a TextView, an
 * ImageView and a nested RelativeLayout, each found by id. bind looks up the three children in
 * order and constructs the binding only when all are present. Otherwise it throws with the name of
 * the first absent one.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ViewNoticeAnimalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noticeItemContent;

  @NonNull
  public final ImageView noticeItemIcon;

  /**
   * A child found by its own id and distinct from the root, although both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout noticeItemLay;

  private ViewNoticeAnimalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noticeItemContent, @NonNull ImageView noticeItemIcon,
      @NonNull RelativeLayout noticeItemLay) {
    this.rootView = rootView;
    this.noticeItemContent = noticeItemContent;
    this.noticeItemIcon = noticeItemIcon;
    this.noticeItemLay = noticeItemLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notice_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeAnimalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so that the exception below can name whichever of the three
      // was absent first.
      id = R.id.noticeItemContent;
      TextView noticeItemContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemContent == null) {
        break missingId;
      }

      id = R.id.noticeItemIcon;
      ImageView noticeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemIcon == null) {
        break missingId;
      }

      id = R.id.noticeItemLay;
      RelativeLayout noticeItemLay = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemLay == null) {
        break missingId;
      }

      // The root is cast separately from noticeItemLay; a root that is not a RelativeLayout fails
      // here even when every child was found.
      return new ViewNoticeAnimalBinding((RelativeLayout) rootView, noticeItemContent,
          noticeItemIcon, noticeItemLay);
    }
    // Example: content found, icon absent; the break leaves id as R.id.noticeItemIcon, so
    // noticeItemLay is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
