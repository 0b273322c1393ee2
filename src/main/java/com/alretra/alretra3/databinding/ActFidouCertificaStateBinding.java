/*
 * Binds act_fidou_certifica_state: an image, a title bar and five text views, three of them
 * declared as AppCompatTextView. inflate creates the tree and passes its root to bind, which
 * resolves the seven children in order and builds the holder only when every one is found. A
 * missing ID ends bind with a NullPointerException naming it. A view of the wrong class at an ID
 * ends bind with ClassCastException at the assignment.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Holds the views of act_fidou_certifica_state that its callers use.
 */
public final class ActFidouCertificaStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFidouCertifiedState;

  @NonNull
  public final NormalTitleBar ntbFidouCertificaState;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at this ID must be an
   * AppCompatTextView or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvApplyFidouCertifica;

  @NonNull
  public final AppCompatTextView tvFidouCertificaReturn;

  /**
   * Plain TextView, unlike the two numbered tip fields after it, so any TextView subclass at this
   * ID is accepted.
   */
  @NonNull
  public final TextView tvFidouCertifiedTip;

  @NonNull
  public final AppCompatTextView tvFidouCertifiedTip1;

  @NonNull
  public final AppCompatTextView tvFidouCertifiedTip2;

  private ActFidouCertificaStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFidouCertifiedState, @NonNull NormalTitleBar ntbFidouCertificaState,
      @NonNull AppCompatTextView tvApplyFidouCertifica,
      @NonNull AppCompatTextView tvFidouCertificaReturn, @NonNull TextView tvFidouCertifiedTip,
      @NonNull AppCompatTextView tvFidouCertifiedTip1,
      @NonNull AppCompatTextView tvFidouCertifiedTip2) {
    this.rootView = rootView;
    this.imgFidouCertifiedState = imgFidouCertifiedState;
    this.ntbFidouCertificaState = ntbFidouCertificaState;
    this.tvApplyFidouCertifica = tvApplyFidouCertifica;
    this.tvFidouCertificaReturn = tvFidouCertificaReturn;
    this.tvFidouCertifiedTip = tvFidouCertifiedTip;
    this.tvFidouCertifiedTip1 = tvFidouCertifiedTip1;
    this.tvFidouCertifiedTip2 = tvFidouCertifiedTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFidouCertificaStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no parent and no params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFidouCertificaStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the inflater
    // always returns the inflated root that bind expects.
    View root = inflater.inflate(R.layout.act_fidou_certifica_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFidouCertificaStateBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit; id records which one was running when a break happens.
    missingId: {
      id = R.id.imgFidouCertifiedState;
      ImageView imgFidouCertifiedState = ViewBindings.findChildViewById(rootView, id);
      if (imgFidouCertifiedState == null) {
        break missingId;
      }

      id = R.id.ntbFidouCertificaState;
      NormalTitleBar ntbFidouCertificaState = ViewBindings.findChildViewById(rootView, id);
      if (ntbFidouCertificaState == null) {
        break missingId;
      }

      id = R.id.tvApplyFidouCertifica;
      AppCompatTextView tvApplyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFidouCertifica == null) {
        break missingId;
      }

      id = R.id.tvFidouCertificaReturn;
      AppCompatTextView tvFidouCertificaReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertificaReturn == null) {
        break missingId;
      }

      id = R.id.tvFidouCertifiedTip;
      TextView tvFidouCertifiedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertifiedTip == null) {
        break missingId;
      }

      // The numbered tip views are checked one after another, so a layout lacking both reports
      // only tvFidouCertifiedTip1.
      id = R.id.tvFidouCertifiedTip1;
      AppCompatTextView tvFidouCertifiedTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertifiedTip1 == null) {
        break missingId;
      }

      id = R.id.tvFidouCertifiedTip2;
      AppCompatTextView tvFidouCertifiedTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertifiedTip2 == null) {
        break missingId;
      }

      // All seven views were found; the root is cast last.
      return new ActFidouCertificaStateBinding((LinearLayout) rootView, imgFidouCertifiedState,
          ntbFidouCertificaState, tvApplyFidouCertifica, tvFidouCertificaReturn,
          tvFidouCertifiedTip, tvFidouCertifiedTip1, tvFidouCertifiedTip2);
    }
    // For a tree without imgFidouCertifiedState, the very first lookup breaks, and the message
    // names that ID without any other lookup running.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
