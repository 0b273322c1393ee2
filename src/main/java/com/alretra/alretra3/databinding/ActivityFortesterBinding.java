/*
 * Wraps the activity_fortester layout so callers get typed references to its radio groups, radio
 * buttons, back button and root LinearLayout without their own findViewById calls. Callers get an
 * instance from inflate, which inflates the layout and hands the new view tree to bind, or they
 * call bind directly on a tree inflated elsewhere. bind resolves every child by its resource ID,
 * then either passes all of them to the private constructor or throws when one is absent. A
 * constructed binding therefore never holds a null view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityFortesterBinding implements ViewBinding {
  /**
   * Top of the view tree. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException and no binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and set once by the constructor. Each group and its yes and no
   * buttons are separate references, so reading a choice means asking the group or checking a
   * button.
   */
  @NonNull
  public final RadioGroup allUpdateGroup;

  @NonNull
  public final RadioButton allUpdateNo;

  @NonNull
  public final RadioButton allUpdateYes;

  /**
   * This is the same object as rootView, not a child. bind takes it from the cast root instead of
   * looking it up by ID.
   */
  @NonNull
  public final LinearLayout alterLayout;

  @NonNull
  public final Button back;

  @NonNull
  public final RadioGroup forceGroup;

  @NonNull
  public final RadioButton forceNo;

  @NonNull
  public final RadioButton forceYes;

  @NonNull
  public final RadioGroup h2458Group;

  @NonNull
  public final RadioButton h2458No;

  @NonNull
  public final RadioButton h2458Yes;

  @NonNull
  public final RadioGroup openTestMode;

  @NonNull
  public final RadioButton openTestModeNo;

  @NonNull
  public final RadioButton openTestModeYes;

  @NonNull
  public final RadioButton rbSwitchAutomatic;

  @NonNull
  public final RadioButton rbSwitchManual;

  @NonNull
  public final RadioGroup rg2324Switch;

  @NonNull
  public final RadioButton tofLogClose;

  @NonNull
  public final RadioGroup tofLogGroup;

  @NonNull
  public final RadioButton tofLogOpen;

  @NonNull
  public final RadioGroup wifiGroup;

  @NonNull
  public final RadioButton wifiNo;

  @NonNull
  public final RadioButton wifiYes;

  @NonNull
  public final RadioGroup yuntaiGroup;

  @NonNull
  public final RadioButton yuntaiNo;

  @NonNull
  public final RadioButton yuntaiYes;

  /**
   * Private, so the only way in is bind, which calls this only after every lookup has returned a
   * view.
   */
  private ActivityFortesterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup allUpdateGroup, @NonNull RadioButton allUpdateNo,
      @NonNull RadioButton allUpdateYes, @NonNull LinearLayout alterLayout, @NonNull Button back,
      @NonNull RadioGroup forceGroup, @NonNull RadioButton forceNo, @NonNull RadioButton forceYes,
      @NonNull RadioGroup h2458Group, @NonNull RadioButton h2458No, @NonNull RadioButton h2458Yes,
      @NonNull RadioGroup openTestMode, @NonNull RadioButton openTestModeNo,
      @NonNull RadioButton openTestModeYes, @NonNull RadioButton rbSwitchAutomatic,
      @NonNull RadioButton rbSwitchManual, @NonNull RadioGroup rg2324Switch,
      @NonNull RadioButton tofLogClose, @NonNull RadioGroup tofLogGroup,
      @NonNull RadioButton tofLogOpen, @NonNull RadioGroup wifiGroup, @NonNull RadioButton wifiNo,
      @NonNull RadioButton wifiYes, @NonNull RadioGroup yuntaiGroup, @NonNull RadioButton yuntaiNo,
      @NonNull RadioButton yuntaiYes) {
    this.rootView = rootView;
    this.allUpdateGroup = allUpdateGroup;
    this.allUpdateNo = allUpdateNo;
    this.allUpdateYes = allUpdateYes;
    this.alterLayout = alterLayout;
    this.back = back;
    this.forceGroup = forceGroup;
    this.forceNo = forceNo;
    this.forceYes = forceYes;
    this.h2458Group = h2458Group;
    this.h2458No = h2458No;
    this.h2458Yes = h2458Yes;
    this.openTestMode = openTestMode;
    this.openTestModeNo = openTestModeNo;
    this.openTestModeYes = openTestModeYes;
    this.rbSwitchAutomatic = rbSwitchAutomatic;
    this.rbSwitchManual = rbSwitchManual;
    this.rg2324Switch = rg2324Switch;
    this.tofLogClose = tofLogClose;
    this.tofLogGroup = tofLogGroup;
    this.tofLogOpen = tofLogOpen;
    this.wifiGroup = wifiGroup;
    this.wifiNo = wifiNo;
    this.wifiYes = wifiYes;
    this.yuntaiGroup = yuntaiGroup;
    this.yuntaiNo = yuntaiNo;
    this.yuntaiYes = yuntaiYes;
  }

  /**
   * Returns the very LinearLayout that was inflated or bound, which is also what alterLayout
   * refers to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root-level layout_ attributes have no container to build
   * LayoutParams from until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityFortesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, it would return the parent
    // instead of the inflated layout, and bind needs the layout's own root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_fortester, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortesterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the ID that failed. For
      // example, if forceNo is missing, id is R.id.forceNo when control reaches the throw.
      id = R.id.allUpdateGroup;
      RadioGroup allUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateGroup == null) {
        break missingId;
      }

      id = R.id.allUpdateNo;
      RadioButton allUpdateNo = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateNo == null) {
        break missingId;
      }

      id = R.id.allUpdateYes;
      RadioButton allUpdateYes = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateYes == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out. It sits between the allUpdate
      // buttons and back only because lookups follow the field order.
      LinearLayout alterLayout = (LinearLayout) rootView;

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.forceGroup;
      RadioGroup forceGroup = ViewBindings.findChildViewById(rootView, id);
      if (forceGroup == null) {
        break missingId;
      }

      id = R.id.forceNo;
      RadioButton forceNo = ViewBindings.findChildViewById(rootView, id);
      if (forceNo == null) {
        break missingId;
      }

      id = R.id.forceYes;
      RadioButton forceYes = ViewBindings.findChildViewById(rootView, id);
      if (forceYes == null) {
        break missingId;
      }

      id = R.id.h2458Group;
      RadioGroup h2458Group = ViewBindings.findChildViewById(rootView, id);
      if (h2458Group == null) {
        break missingId;
      }

      // IDs written with underscores in the layout map to camelCase fields, so R.id.h2458_no fills
      // h2458No. Renaming an ID in the layout changes which R.id constant this line must use.
      id = R.id.h2458_no;
      RadioButton h2458No = ViewBindings.findChildViewById(rootView, id);
      if (h2458No == null) {
        break missingId;
      }

      id = R.id.h2458_yes;
      RadioButton h2458Yes = ViewBindings.findChildViewById(rootView, id);
      if (h2458Yes == null) {
        break missingId;
      }

      id = R.id.openTestMode;
      RadioGroup openTestMode = ViewBindings.findChildViewById(rootView, id);
      if (openTestMode == null) {
        break missingId;
      }

      id = R.id.openTestMode_no;
      RadioButton openTestModeNo = ViewBindings.findChildViewById(rootView, id);
      if (openTestModeNo == null) {
        break missingId;
      }

      id = R.id.openTestMode_yes;
      RadioButton openTestModeYes = ViewBindings.findChildViewById(rootView, id);
      if (openTestModeYes == null) {
        break missingId;
      }

      id = R.id.rbSwitchAutomatic;
      RadioButton rbSwitchAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (rbSwitchAutomatic == null) {
        break missingId;
      }

      id = R.id.rbSwitchManual;
      RadioButton rbSwitchManual = ViewBindings.findChildViewById(rootView, id);
      if (rbSwitchManual == null) {
        break missingId;
      }

      id = R.id.rg2324Switch;
      RadioGroup rg2324Switch = ViewBindings.findChildViewById(rootView, id);
      if (rg2324Switch == null) {
        break missingId;
      }

      // Lookups run in field order rather than grouped by RadioGroup. Reordering them changes only
      // which missing view gets reported first when several are absent.
      id = R.id.tofLogClose;
      RadioButton tofLogClose = ViewBindings.findChildViewById(rootView, id);
      if (tofLogClose == null) {
        break missingId;
      }

      id = R.id.tofLogGroup;
      RadioGroup tofLogGroup = ViewBindings.findChildViewById(rootView, id);
      if (tofLogGroup == null) {
        break missingId;
      }

      id = R.id.tofLogOpen;
      RadioButton tofLogOpen = ViewBindings.findChildViewById(rootView, id);
      if (tofLogOpen == null) {
        break missingId;
      }

      id = R.id.wifiGroup;
      RadioGroup wifiGroup = ViewBindings.findChildViewById(rootView, id);
      if (wifiGroup == null) {
        break missingId;
      }

      id = R.id.wifi_no;
      RadioButton wifiNo = ViewBindings.findChildViewById(rootView, id);
      if (wifiNo == null) {
        break missingId;
      }

      id = R.id.wifi_yes;
      RadioButton wifiYes = ViewBindings.findChildViewById(rootView, id);
      if (wifiYes == null) {
        break missingId;
      }

      id = R.id.yuntaiGroup;
      RadioGroup yuntaiGroup = ViewBindings.findChildViewById(rootView, id);
      if (yuntaiGroup == null) {
        break missingId;
      }

      id = R.id.yuntai_no;
      RadioButton yuntaiNo = ViewBindings.findChildViewById(rootView, id);
      if (yuntaiNo == null) {
        break missingId;
      }

      id = R.id.yuntai_yes;
      RadioButton yuntaiYes = ViewBindings.findChildViewById(rootView, id);
      if (yuntaiYes == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The root is passed twice, once as
      // rootView and once as alterLayout.
      return new ActivityFortesterBinding((LinearLayout) rootView, allUpdateGroup, allUpdateNo,
          allUpdateYes, alterLayout, back, forceGroup, forceNo, forceYes, h2458Group, h2458No,
          h2458Yes, openTestMode, openTestModeNo, openTestModeYes, rbSwitchAutomatic, rbSwitchManual,
          rg2324Switch, tofLogClose, tofLogGroup, tofLogOpen, wifiGroup, wifiNo, wifiYes,
          yuntaiGroup, yuntaiNo, yuntaiYes);
    }
    // Converts the numeric ID left in id into its full resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, not as a null return, so callers of bind or
    // inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
