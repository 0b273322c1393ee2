/*
 * Connects the act_fidou_certifica layout to code by finding five child views under the root, a
 * title bar and four text views, and keeping them with the root. The two inflate overloads funnel
 * into bind, so every instance passes the same checks. applyFidouCertifica and ntbFidouCertifica
 * use the same ID names as ActFidouCertificaNoticeBinding, but each class resolves them only
 * inside the tree it is given.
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

import com.alretra.alretra3.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Holds the views of act_fidou_certifica that its callers use.
 */
public final class ActFidouCertificaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFidouCertifica;

  @NonNull
  public final NormalTitleBar ntbFidouCertifica;

  @NonNull
  public final TextView tvAircraftSnCode;

  @NonNull
  public final TextView tvControlSnCode;

  @NonNull
  public final TextView tvOwnedAccount;

  private ActFidouCertificaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFidouCertifica, @NonNull NormalTitleBar ntbFidouCertifica,
      @NonNull TextView tvAircraftSnCode, @NonNull TextView tvControlSnCode,
      @NonNull TextView tvOwnedAccount) {
    this.rootView = rootView;
    this.applyFidouCertifica = applyFidouCertifica;
    this.ntbFidouCertifica = ntbFidouCertifica;
    this.tvAircraftSnCode = tvAircraftSnCode;
    this.tvControlSnCode = tvControlSnCode;
    this.tvOwnedAccount = tvOwnedAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFidouCertificaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not turn the root's layout attributes into LayoutParams,
    // and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFidouCertificaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_fidou_certifica, parent, false);
    // With attachToParent true, parent must be non-null; the root is added after inflation with
    // the params the inflater derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFidouCertificaBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which ID gets reported; each null breaks out with id set to that
    // lookup's ID.
    missingId: {
      id = R.id.applyFidouCertifica;
      TextView applyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (applyFidouCertifica == null) {
        break missingId;
      }

      id = R.id.ntbFidouCertifica;
      NormalTitleBar ntbFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (ntbFidouCertifica == null) {
        break missingId;
      }

      id = R.id.tvAircraftSnCode;
      TextView tvAircraftSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftSnCode == null) {
        break missingId;
      }

      id = R.id.tvControlSnCode;
      TextView tvControlSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSnCode == null) {
        break missingId;
      }

      id = R.id.tvOwnedAccount;
      TextView tvOwnedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnedAccount == null) {
        break missingId;
      }

      // All five children are non-null here; rootView must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActFidouCertificaBinding((LinearLayout) rootView, applyFidouCertifica,
          ntbFidouCertifica, tvAircraftSnCode, tvControlSnCode, tvOwnedAccount);
    }
    // Worked case: if tvControlSnCode is absent, the first three lookups succeed and the fourth
    // breaks with id equal to R.id.tvControlSnCode. getResourceName then supplies its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
