/*
 * Gives typed access to the fragment_account_info layout: a RelativeLayout root holding twenty
 * children, of which six are RelativeLayouts, one is an ImageView and thirteen are
 * AppCompatTextViews. Creation always flows through bind, whether from an inflate overload or from
 * a caller that already has the tree. bind either returns an instance with every field set or
 * throws naming the first absent ID. Fields are final, so a binding never changes which views it
 * points at; binding a new tree means building a new instance.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot; the public fields below are the
   * children bind found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns this as an AppCompatTextView, so the layout's view with this ID must be of that
   * class.
   */
  @NonNull
  public final AppCompatTextView btnCertification;

  @NonNull
  public final ImageView imgAbnormalLable;

  @NonNull
  public final RelativeLayout rlAbnormalMaintenance;

  @NonNull
  public final RelativeLayout rlAirName;

  @NonNull
  public final RelativeLayout rlAirSn;

  @NonNull
  public final RelativeLayout rlBelongAccount;

  @NonNull
  public final RelativeLayout rlCertification;

  @NonNull
  public final RelativeLayout rlControlSn;

  @NonNull
  public final AppCompatTextView tvAbnormalMaintenanceTitle;

  @NonNull
  public final AppCompatTextView tvAirName;

  @NonNull
  public final AppCompatTextView tvAirSn;

  @NonNull
  public final AppCompatTextView tvAirSnTitle;

  @NonNull
  public final AppCompatTextView tvBelongAccount;

  @NonNull
  public final AppCompatTextView tvBelongAccountStatus;

  @NonNull
  public final AppCompatTextView tvBelongAccountTitle;

  @NonNull
  public final AppCompatTextView tvCertification;

  @NonNull
  public final AppCompatTextView tvControlSn;

  @NonNull
  public final AppCompatTextView tvControlSnTitle;

  @NonNull
  public final AppCompatTextView tvCopyAirSn;

  @NonNull
  public final AppCompatTextView tvCopyControlSn;

  /**
   * Parameters follow bind's lookup order. With thirteen AppCompatTextViews and six
   * RelativeLayouts among them, a misordered call compiles fine but binds fields to the wrong
   * views.
   */
  private FragmentAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnCertification, @NonNull ImageView imgAbnormalLable,
      @NonNull RelativeLayout rlAbnormalMaintenance, @NonNull RelativeLayout rlAirName,
      @NonNull RelativeLayout rlAirSn, @NonNull RelativeLayout rlBelongAccount,
      @NonNull RelativeLayout rlCertification, @NonNull RelativeLayout rlControlSn,
      @NonNull AppCompatTextView tvAbnormalMaintenanceTitle,
      @NonNull AppCompatTextView tvAirName, @NonNull AppCompatTextView tvAirSn,
      @NonNull AppCompatTextView tvAirSnTitle, @NonNull AppCompatTextView tvBelongAccount,
      @NonNull AppCompatTextView tvBelongAccountStatus,
      @NonNull AppCompatTextView tvBelongAccountTitle,
      @NonNull AppCompatTextView tvCertification, @NonNull AppCompatTextView tvControlSn,
      @NonNull AppCompatTextView tvControlSnTitle, @NonNull AppCompatTextView tvCopyAirSn,
      @NonNull AppCompatTextView tvCopyControlSn) {
    // Only this constructor writes the fields, and it runs only from bind after every lookup has
    // succeeded.
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.imgAbnormalLable = imgAbnormalLable;
    this.rlAbnormalMaintenance = rlAbnormalMaintenance;
    this.rlAirName = rlAirName;
    this.rlAirSn = rlAirSn;
    this.rlBelongAccount = rlBelongAccount;
    this.rlCertification = rlCertification;
    this.rlControlSn = rlControlSn;
    this.tvAbnormalMaintenanceTitle = tvAbnormalMaintenanceTitle;
    this.tvAirName = tvAirName;
    this.tvAirSn = tvAirSn;
    this.tvAirSnTitle = tvAirSnTitle;
    this.tvBelongAccount = tvBelongAccount;
    this.tvBelongAccountStatus = tvBelongAccountStatus;
    this.tvBelongAccountTitle = tvBelongAccountTitle;
    this.tvCertification = tvCertification;
    this.tvControlSn = tvControlSn;
    this.tvControlSnTitle = tvControlSnTitle;
    this.tvCopyAirSn = tvCopyAirSn;
    this.tvCopyControlSn = tvCopyControlSn;
  }

  /**
   * Covariant override that returns the root as a RelativeLayout, so callers need no cast from
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's XML layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the call yields the layout root itself. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Twenty lookups run in ASCII order of the ID names, each overwriting id before searching, so
    // when several views are missing the first in that order is named. With rlAirSn and
    // tvCopyAirSn both absent, the error cites rlAirSn.
    missingId: {
      id = R.id.btnCertification;
      AppCompatTextView btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.imgAbnormalLable;
      // The generic findChildViewById result is cast on assignment, so a view with this ID that is
      // not an ImageView throws ClassCastException here rather than taking the break.
      ImageView imgAbnormalLable = ViewBindings.findChildViewById(rootView, id);
      if (imgAbnormalLable == null) {
        break missingId;
      }

      id = R.id.rlAbnormalMaintenance;
      RelativeLayout rlAbnormalMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (rlAbnormalMaintenance == null) {
        break missingId;
      }

      id = R.id.rlAirName;
      RelativeLayout rlAirName = ViewBindings.findChildViewById(rootView, id);
      if (rlAirName == null) {
        break missingId;
      }

      id = R.id.rlAirSn;
      RelativeLayout rlAirSn = ViewBindings.findChildViewById(rootView, id);
      if (rlAirSn == null) {
        break missingId;
      }

      id = R.id.rlBelongAccount;
      RelativeLayout rlBelongAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlBelongAccount == null) {
        break missingId;
      }

      id = R.id.rlCertification;
      RelativeLayout rlCertification = ViewBindings.findChildViewById(rootView, id);
      if (rlCertification == null) {
        break missingId;
      }

      id = R.id.rlControlSn;
      RelativeLayout rlControlSn = ViewBindings.findChildViewById(rootView, id);
      if (rlControlSn == null) {
        break missingId;
      }

      id = R.id.tvAbnormalMaintenanceTitle;
      AppCompatTextView tvAbnormalMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tvAirName;
      AppCompatTextView tvAirName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirName == null) {
        break missingId;
      }

      id = R.id.tvAirSn;
      AppCompatTextView tvAirSn = ViewBindings.findChildViewById(rootView, id);
      if (tvAirSn == null) {
        break missingId;
      }

      id = R.id.tvAirSnTitle;
      AppCompatTextView tvAirSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirSnTitle == null) {
        break missingId;
      }

      id = R.id.tvBelongAccount;
      AppCompatTextView tvBelongAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongAccount == null) {
        break missingId;
      }

      id = R.id.tvBelongAccountStatus;
      AppCompatTextView tvBelongAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvBelongAccountTitle;
      AppCompatTextView tvBelongAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvCertification;
      AppCompatTextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tvControlSn;
      AppCompatTextView tvControlSn = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSn == null) {
        break missingId;
      }

      id = R.id.tvControlSnTitle;
      AppCompatTextView tvControlSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSnTitle == null) {
        break missingId;
      }

      id = R.id.tvCopyAirSn;
      AppCompatTextView tvCopyAirSn = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAirSn == null) {
        break missingId;
      }

      id = R.id.tvCopyControlSn;
      AppCompatTextView tvCopyControlSn = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyControlSn == null) {
        break missingId;
      }

      // Reached only with all twenty children non-null; the final cast requires the passed root to
      // be a RelativeLayout or it throws ClassCastException.
      return new FragmentAccountInfoBinding((RelativeLayout) rootView, btnCertification,
          imgAbnormalLable, rlAbnormalMaintenance, rlAirName, rlAirSn, rlBelongAccount,
          rlCertification, rlControlSn, tvAbnormalMaintenanceTitle, tvAirName, tvAirSn,
          tvAirSnTitle, tvBelongAccount, tvBelongAccountStatus, tvBelongAccountTitle,
          tvCertification, tvControlSn, tvControlSnTitle, tvCopyAirSn, tvCopyControlSn);
    }
    // For instance, if every view through tvBelongAccountTitle is found but tvCertification is
    // not, id equals R.id.tvCertification here, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field, so a mismatch between layout and binding fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
