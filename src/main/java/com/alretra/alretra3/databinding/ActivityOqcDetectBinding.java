/*
 * Binds the views of the OQC detect screen, which shows connection status, an SN code and a scan
 * control under a title bar, to typed final fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up six child ids in order and constructs the binding only when
 * all of them are found, throwing a NullPointerException that names the first missing id
 * otherwise. Unlike several sibling bindings, no field here aliases the root; the root is
 * reachable only through getRoot.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

public final class ActivityOqcDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airConnectStatus;

  @NonNull
  public final NormalTitleBar ntbAccountManage;

  @NonNull
  public final TextView tvOQCDetect;

  @NonNull
  public final TextView tvOQCLoginAccount;

  @NonNull
  public final TextView tvSNCode;

  @NonNull
  public final TextView tvScan;

  /**
   * Private; only bind constructs, after confirming all six views are non-null.
   */
  private ActivityOqcDetectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airConnectStatus, @NonNull NormalTitleBar ntbAccountManage,
      @NonNull TextView tvOQCDetect, @NonNull TextView tvOQCLoginAccount, @NonNull TextView tvSNCode,
      @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.airConnectStatus = airConnectStatus;
    this.ntbAccountManage = ntbAccountManage;
    this.tvOQCDetect = tvOQCDetect;
    this.tvOQCLoginAccount = tvOQCLoginAccount;
    this.tvSNCode = tvSNCode;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOqcDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOqcDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, addView below does the
    // attaching, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_oqc_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityOqcDetectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control leaves the block only through a break or the final return, so the throw runs only
    // for a missing view.
    missingId: {
      id = R.id.airConnectStatus;
      TextView airConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectStatus == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.tvOQCDetect;
      TextView tvOQCDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCDetect == null) {
        break missingId;
      }

      id = R.id.tvOQCLoginAccount;
      TextView tvOQCLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCLoginAccount == null) {
        break missingId;
      }

      id = R.id.tvSNCode;
      TextView tvSNCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSNCode == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a wrong root type surfaces as
      // ClassCastException only when all views exist.
      return new ActivityOqcDetectBinding((LinearLayout) rootView, airConnectStatus,
          ntbAccountManage, tvOQCDetect, tvOQCLoginAccount, tvSNCode, tvScan);
    }
    // getResourceName converts the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
