/*
 * Wraps the fragment_setting_versions_detail layout in one object whose public final fields give
 * typed access to twenty of its child views. A caller gets an instance from inflate, which builds
 * the layout from XML and hands its root to bind, or from bind alone when the view tree already
 * exists. bind looks up every required child by its R.id value and throws as soon as one is
 * absent, so a returned binding never holds a null view. The binding keeps no other state and does
 * no work after construction.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class FragmentSettingVersionsDetailBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to RelativeLayout, so a layout whose top element is another
   * type fails there with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout airVersionLay;

  @NonNull
  public final ScrollView aircraftScrollView;

  @NonNull
  public final AppCompatTextView fkV;

  @NonNull
  public final PercentRelativeLayout hubsnaAirVersion;

  @NonNull
  public final AppCompatTextView planZJV;

  @NonNull
  public final AppCompatTextView pw1002V;

  @NonNull
  public final PercentRelativeLayout pw1002VersionLay;

  @NonNull
  public final PercentRelativeLayout pwLay;

  @NonNull
  public final AppCompatTextView remoteRW1002V;

  @NonNull
  public final PercentRelativeLayout remoteRW1002VLay;

  @NonNull
  public final AppCompatTextView remoteSTV;

  @NonNull
  public final AppCompatTextView remoteSWIFIV;

  @NonNull
  public final LinearLayout remoteVersionLay;

  @NonNull
  public final AppCompatTextView tcV;

  @NonNull
  public final PercentRelativeLayout tcVersionLay;

  @NonNull
  public final AppCompatTextView tofV;

  @NonNull
  public final PercentRelativeLayout tofVersionLay;

  @NonNull
  public final PercentRelativeLayout ykqVersionLay;

  @NonNull
  public final AppCompatTextView ytVersion;

  @NonNull
  public final PercentRelativeLayout ytVersionLay;

  /**
   * Private, so bind is the only way to create an instance; it stores the already-checked views
   * without further validation, and the argument order must match what bind passes in.
   */
  private FragmentSettingVersionsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout airVersionLay, @NonNull ScrollView aircraftScrollView,
      @NonNull AppCompatTextView fkV, @NonNull PercentRelativeLayout hubsnaAirVersion,
      @NonNull AppCompatTextView planZJV, @NonNull AppCompatTextView pw1002V,
      @NonNull PercentRelativeLayout pw1002VersionLay, @NonNull PercentRelativeLayout pwLay,
      @NonNull AppCompatTextView remoteRW1002V,
      @NonNull PercentRelativeLayout remoteRW1002VLay, @NonNull AppCompatTextView remoteSTV,
      @NonNull AppCompatTextView remoteSWIFIV, @NonNull LinearLayout remoteVersionLay,
      @NonNull AppCompatTextView tcV, @NonNull PercentRelativeLayout tcVersionLay,
      @NonNull AppCompatTextView tofV, @NonNull PercentRelativeLayout tofVersionLay,
      @NonNull PercentRelativeLayout ykqVersionLay, @NonNull AppCompatTextView ytVersion,
      @NonNull PercentRelativeLayout ytVersionLay) {
    this.rootView = rootView;
    this.airVersionLay = airVersionLay;
    this.aircraftScrollView = aircraftScrollView;
    this.fkV = fkV;
    this.hubsnaAirVersion = hubsnaAirVersion;
    this.planZJV = planZJV;
    this.pw1002V = pw1002V;
    this.pw1002VersionLay = pw1002VersionLay;
    this.pwLay = pwLay;
    this.remoteRW1002V = remoteRW1002V;
    this.remoteRW1002VLay = remoteRW1002VLay;
    this.remoteSTV = remoteSTV;
    this.remoteSWIFIV = remoteSWIFIV;
    this.remoteVersionLay = remoteVersionLay;
    this.tcV = tcV;
    this.tcVersionLay = tcVersionLay;
    this.tofV = tofV;
    this.tofVersionLay = tofVersionLay;
    this.ykqVersionLay = ykqVersionLay;
    this.ytVersion = ytVersion;
    this.ytVersionLay = ytVersionLay;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout through a covariant override of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout_* attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static FragmentSettingVersionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it; a
   * parent with attachToParent false only lets the inflater build layout params for the root.
   */
  @NonNull
  public static FragmentSettingVersionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent;
    // attaching is done separately below so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_setting_versions_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingVersionsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return below and lands on the throw with id still holding the ID just
    // looked up; for example, if every view up to pw1002VersionLay is found but pwLay is not, id
    // is R.id.pwLay and the message ends with id/pwLay.
    missingId: {
      id = R.id.airVersionLay;
      // findChildViewById searches rootView's descendants; its result type is inferred from the
      // variable, so a view with this ID but of another class raises ClassCastException rather
      // than returning null.
      LinearLayout airVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (airVersionLay == null) {
        break missingId;
      }

      id = R.id.aircraftScrollView;
      ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aircraftScrollView == null) {
        break missingId;
      }

      id = R.id.fkV;
      AppCompatTextView fkV = ViewBindings.findChildViewById(rootView, id);
      if (fkV == null) {
        break missingId;
      }

      id = R.id.hubsnaAirVersion;
      PercentRelativeLayout hubsnaAirVersion = ViewBindings.findChildViewById(rootView, id);
      if (hubsnaAirVersion == null) {
        break missingId;
      }

      id = R.id.planZJV;
      AppCompatTextView planZJV = ViewBindings.findChildViewById(rootView, id);
      if (planZJV == null) {
        break missingId;
      }

      id = R.id.pw1002V;
      AppCompatTextView pw1002V = ViewBindings.findChildViewById(rootView, id);
      if (pw1002V == null) {
        break missingId;
      }

      id = R.id.pw1002VersionLay;
      PercentRelativeLayout pw1002VersionLay = ViewBindings.findChildViewById(rootView, id);
      if (pw1002VersionLay == null) {
        break missingId;
      }

      id = R.id.pwLay;
      PercentRelativeLayout pwLay = ViewBindings.findChildViewById(rootView, id);
      if (pwLay == null) {
        break missingId;
      }

      id = R.id.remoteRW1002V;
      AppCompatTextView remoteRW1002V = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW1002V == null) {
        break missingId;
      }

      id = R.id.remoteRW1002VLay;
      PercentRelativeLayout remoteRW1002VLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW1002VLay == null) {
        break missingId;
      }

      id = R.id.remoteSTV;
      AppCompatTextView remoteSTV = ViewBindings.findChildViewById(rootView, id);
      if (remoteSTV == null) {
        break missingId;
      }

      id = R.id.remoteSWIFIV;
      AppCompatTextView remoteSWIFIV = ViewBindings.findChildViewById(rootView, id);
      if (remoteSWIFIV == null) {
        break missingId;
      }

      id = R.id.remoteVersionLay;
      LinearLayout remoteVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteVersionLay == null) {
        break missingId;
      }

      id = R.id.tcV;
      AppCompatTextView tcV = ViewBindings.findChildViewById(rootView, id);
      if (tcV == null) {
        break missingId;
      }

      id = R.id.tcVersionLay;
      PercentRelativeLayout tcVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (tcVersionLay == null) {
        break missingId;
      }

      id = R.id.tofV;
      AppCompatTextView tofV = ViewBindings.findChildViewById(rootView, id);
      if (tofV == null) {
        break missingId;
      }

      id = R.id.tofVersionLay;
      PercentRelativeLayout tofVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (tofVersionLay == null) {
        break missingId;
      }

      id = R.id.ykqVersionLay;
      PercentRelativeLayout ykqVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (ykqVersionLay == null) {
        break missingId;
      }

      id = R.id.ytVersion;
      AppCompatTextView ytVersion = ViewBindings.findChildViewById(rootView, id);
      if (ytVersion == null) {
        break missingId;
      }

      id = R.id.ytVersionLay;
      PercentRelativeLayout ytVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (ytVersionLay == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout, matching the rootView field.
      return new FragmentSettingVersionsDetailBinding((RelativeLayout) rootView, airVersionLay,
          aircraftScrollView, fkV, hubsnaAirVersion, planZJV, pw1002V, pw1002VersionLay, pwLay,
          remoteRW1002V, remoteRW1002VLay, remoteSTV, remoteSWIFIV, remoteVersionLay, tcV,
          tcVersionLay, tofV, tofVersionLay, ykqVersionLay, ytVersion, ytVersionLay);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
