/*
 * Exposes the four child views of the dialog_fc_notice layout (a LinearLayout and three text
 * views) as final fields. Inflate builds the tree and passes the root to bind, which looks up each
 * child by id in a fixed order. bind returns a binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id. The root must be a RelativeLayout.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogFcNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout inside the RelativeLayout root, held as its own type; a view of another class
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llFcNoticeRoot;

  @NonNull
  public final TextView tvFcNoticeContent;

  @NonNull
  public final TextView tvFcNoticeNext;

  @NonNull
  public final TextView tvFcNoticeTitle;

  private DialogFcNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFcNoticeRoot, @NonNull TextView tvFcNoticeContent,
      @NonNull TextView tvFcNoticeNext, @NonNull TextView tvFcNoticeTitle) {
    this.rootView = rootView;
    this.llFcNoticeRoot = llFcNoticeRoot;
    this.tvFcNoticeContent = tvFcNoticeContent;
    this.tvFcNoticeNext = tvFcNoticeNext;
    this.tvFcNoticeTitle = tvFcNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFcNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFcNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_fc_notice, parent, false);
    // With a true flag the parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFcNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code below; the success
    // path returns from inside it.
    missingId: {
      id = R.id.llFcNoticeRoot;
      LinearLayout llFcNoticeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFcNoticeRoot == null) {
        break missingId;
      }

      id = R.id.tvFcNoticeContent;
      TextView tvFcNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFcNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvFcNoticeNext;
      TextView tvFcNoticeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvFcNoticeNext == null) {
        break missingId;
      }

      id = R.id.tvFcNoticeTitle;
      TextView tvFcNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFcNoticeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root of another type throws
      // ClassCastException here.
      return new DialogFcNoticeBinding((RelativeLayout) rootView, llFcNoticeRoot, tvFcNoticeContent,
          tvFcNoticeNext, tvFcNoticeTitle);
    }
    // id still holds the value set before the failed lookup, so the error names exactly that
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
