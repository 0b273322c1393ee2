/*
 * Binds the fragment_setting_common layout to a holder object: its 25 public final fields are
 * typed references to child views, and getRoot returns the outer LinearLayout. Control flows from
 * either inflate overload into bind, which searches the tree for each required id in turn. It then
 * either builds the holder through the private constructor or throws a NullPointerException
 * carrying the name of the first absent id. Because construction happens only on full success,
 * every field is set once and never null. No state is shared beyond the view tree that each
 * instance points into.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class FragmentSettingCommonBinding implements ViewBinding {
  /**
   * The top-level LinearLayout. bind requires the root it receives to be of that class, and
   * getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on refers to the descendant view with the matching id, assigned
   * once in the constructor. Their types must match the views in the layout for bind to succeed.
   */
  @NonNull
  public final PercentRelativeLayout airSNLay;

  @NonNull
  public final AppCompatTextView ariSN;

  @NonNull
  public final FrameLayout commonFragment;

  @NonNull
  public final ScrollView commonScrollView;

  @NonNull
  public final AppCompatTextView fcSN;

  @NonNull
  public final PercentRelativeLayout fcSNLay;

  @NonNull
  public final ImageView alretraFpvSwitch;

  @NonNull
  public final ImageView alretraScreenIsOpen;

  @NonNull
  public final PercentRelativeLayout alretraScreenLay;

  @NonNull
  public final PercentRelativeLayout liveStreamingLay;

  @NonNull
  public final PercentRelativeLayout llAlretraFpvSwitch;

  @NonNull
  public final PercentRelativeLayout newGuide;

  @NonNull
  public final AppCompatTextView remoteSN;

  @NonNull
  public final PercentRelativeLayout remoteSNLay;

  @NonNull
  public final PercentRelativeLayout rl4GModuleId;

  @NonNull
  public final RelativeLayout rlHeadRoot;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final AppCompatTextView settingTitle;

  @NonNull
  public final ImageView statusListOpen;

  @NonNull
  public final PercentRelativeLayout statusListOpenLay;

  @NonNull
  public final AppCompatTextView tv4GModuleId;

  @NonNull
  public final TextView tvAllDetele;

  @NonNull
  public final PercentRelativeLayout versions;

  /**
   * Takes the root and all 25 children in field order and only stores them. Nothing outside the
   * class can call it, so only bind's checked results reach it.
   */
  private FragmentSettingCommonBinding(@NonNull LinearLayout rootView,
      @NonNull PercentRelativeLayout airSNLay, @NonNull AppCompatTextView ariSN,
      @NonNull FrameLayout commonFragment, @NonNull ScrollView commonScrollView,
      @NonNull AppCompatTextView fcSN, @NonNull PercentRelativeLayout fcSNLay,
      @NonNull ImageView alretraFpvSwitch, @NonNull ImageView alretraScreenIsOpen,
      @NonNull PercentRelativeLayout alretraScreenLay,
      @NonNull PercentRelativeLayout liveStreamingLay,
      @NonNull PercentRelativeLayout llAlretraFpvSwitch, @NonNull PercentRelativeLayout newGuide,
      @NonNull AppCompatTextView remoteSN, @NonNull PercentRelativeLayout remoteSNLay,
      @NonNull PercentRelativeLayout rl4GModuleId, @NonNull RelativeLayout rlHeadRoot,
      @NonNull TextView save, @NonNull ImageView settingBack, @NonNull ImageView settingClose,
      @NonNull AppCompatTextView settingTitle, @NonNull ImageView statusListOpen,
      @NonNull PercentRelativeLayout statusListOpenLay, @NonNull AppCompatTextView tv4GModuleId,
      @NonNull TextView tvAllDetele, @NonNull PercentRelativeLayout versions) {
    this.rootView = rootView;
    this.airSNLay = airSNLay;
    this.ariSN = ariSN;
    this.commonFragment = commonFragment;
    this.commonScrollView = commonScrollView;
    this.fcSN = fcSN;
    this.fcSNLay = fcSNLay;
    this.alretraFpvSwitch = alretraFpvSwitch;
    this.alretraScreenIsOpen = alretraScreenIsOpen;
    this.alretraScreenLay = alretraScreenLay;
    this.liveStreamingLay = liveStreamingLay;
    this.llAlretraFpvSwitch = llAlretraFpvSwitch;
    this.newGuide = newGuide;
    this.remoteSN = remoteSN;
    this.remoteSNLay = remoteSNLay;
    this.rl4GModuleId = rl4GModuleId;
    this.rlHeadRoot = rlHeadRoot;
    this.save = save;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingTitle = settingTitle;
    this.statusListOpen = statusListOpen;
    this.statusListOpenLay = statusListOpenLay;
    this.tv4GModuleId = tv4GModuleId;
    this.tvAllDetele = tvAllDetele;
    this.versions = versions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater itself never attaches. parent is passed
    // only to shape layout params, and attaching happens at most once below.
    View root = inflater.inflate(R.layout.fragment_setting_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every caller path ends in bind, so an inflate that returns has verified all 25 ids.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingCommonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then holds the view that was not found.
    int id;
    // Searching stops at the first absent id, so the exception names one view even if several are
    // gone; ids after it are not checked.
    missingId: {
      // Assigning id before the lookup, not after, is what lets the code after the block report
      // the right view.
      id = R.id.airSNLay;
      PercentRelativeLayout airSNLay = ViewBindings.findChildViewById(rootView, id);
      if (airSNLay == null) {
        break missingId;
      }

      id = R.id.ariSN;
      AppCompatTextView ariSN = ViewBindings.findChildViewById(rootView, id);
      if (ariSN == null) {
        break missingId;
      }

      id = R.id.commonFragment;
      FrameLayout commonFragment = ViewBindings.findChildViewById(rootView, id);
      if (commonFragment == null) {
        break missingId;
      }

      id = R.id.commonScrollView;
      ScrollView commonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (commonScrollView == null) {
        break missingId;
      }

      id = R.id.fcSN;
      AppCompatTextView fcSN = ViewBindings.findChildViewById(rootView, id);
      if (fcSN == null) {
        break missingId;
      }

      id = R.id.fcSNLay;
      PercentRelativeLayout fcSNLay = ViewBindings.findChildViewById(rootView, id);
      if (fcSNLay == null) {
        break missingId;
      }

      id = R.id.alretraFpvSwitch;
      ImageView alretraFpvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alretraFpvSwitch == null) {
        break missingId;
      }

      id = R.id.alretraScreenIsOpen;
      ImageView alretraScreenIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (alretraScreenIsOpen == null) {
        break missingId;
      }

      id = R.id.alretraScreenLay;
      PercentRelativeLayout alretraScreenLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraScreenLay == null) {
        break missingId;
      }

      id = R.id.liveStreamingLay;
      PercentRelativeLayout liveStreamingLay = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamingLay == null) {
        break missingId;
      }

      id = R.id.llAlretraFpvSwitch;
      PercentRelativeLayout llAlretraFpvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llAlretraFpvSwitch == null) {
        break missingId;
      }

      id = R.id.newGuide;
      PercentRelativeLayout newGuide = ViewBindings.findChildViewById(rootView, id);
      if (newGuide == null) {
        break missingId;
      }

      id = R.id.remoteSN;
      AppCompatTextView remoteSN = ViewBindings.findChildViewById(rootView, id);
      if (remoteSN == null) {
        break missingId;
      }

      id = R.id.remoteSNLay;
      PercentRelativeLayout remoteSNLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteSNLay == null) {
        break missingId;
      }

      id = R.id.rl4GModuleId;
      PercentRelativeLayout rl4GModuleId = ViewBindings.findChildViewById(rootView, id);
      if (rl4GModuleId == null) {
        break missingId;
      }

      id = R.id.rlHeadRoot;
      RelativeLayout rlHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadRoot == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.settingBack;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.settingClose;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      AppCompatTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.statusListOpen;
      ImageView statusListOpen = ViewBindings.findChildViewById(rootView, id);
      if (statusListOpen == null) {
        break missingId;
      }

      id = R.id.statusListOpenLay;
      PercentRelativeLayout statusListOpenLay = ViewBindings.findChildViewById(rootView, id);
      if (statusListOpenLay == null) {
        break missingId;
      }

      id = R.id.tv4GModuleId;
      AppCompatTextView tv4GModuleId = ViewBindings.findChildViewById(rootView, id);
      if (tv4GModuleId == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      id = R.id.versions;
      PercentRelativeLayout versions = ViewBindings.findChildViewById(rootView, id);
      if (versions == null) {
        break missingId;
      }

      // Only reachable once all 25 lookups returned non-null. The LinearLayout cast on rootView is
      // the last check before construction.
      return new FragmentSettingCommonBinding((LinearLayout) rootView, airSNLay, ariSN,
          commonFragment, commonScrollView, fcSN, fcSNLay, alretraFpvSwitch, alretraScreenIsOpen,
          alretraScreenLay, liveStreamingLay, llAlretraFpvSwitch, newGuide, remoteSN, remoteSNLay,
          rl4GModuleId, rlHeadRoot, save, settingBack, settingClose, settingTitle, statusListOpen,
          statusListOpenLay, tv4GModuleId, tvAllDetele, versions);
    }
    // Worked case: airSNLay and ariSN are found, but commonFragment is not. The break exits with
    // id == R.id.commonFragment, so the message is the prefix followed by that id's full resource
    // name, and no later id is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
