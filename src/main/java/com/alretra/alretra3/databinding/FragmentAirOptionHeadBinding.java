package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.SignalView;
import com.alretra.alretra3.widgets.StrokeTextView;

/**
 * A view binding class for the layout file
 * res/layout/fragment_air_option_head.xml.
 */
public final class FragmentAirOptionHeadBinding implements ViewBinding {
  /**
   * The root view of the file that the ViewBinding is for.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentLinearLayout airBackBtn;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentLinearLayout airConnectBtn;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final StrokeTextView airConnectionStatus;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentLinearLayout airConnectionStatusFra;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final StrokeTextView airGPSSignal;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView airGPSSignalImage;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final StrokeTextView airNameLine;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final StrokeTextView airNameText;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView airPicSingal;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView airTitleRemoteSignalSignal;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentRelativeLayout batteryBtn;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final StrokeTextView batteryV;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView alretraBatteryImg;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final StrokeTextView alretraBatteryLevel;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView alretraPicSingalImg;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView alretraRemoteSignalImg;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView alretraSeetingBtn;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView img4GIT;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView img4GSignal;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView ivRID;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView remoteIcon;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentLinearLayout remoteLay;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentRelativeLayout rl4GModule;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentRelativeLayout rlWirelessModule;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentLinearLayout rllRID;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final LinearLayout root4GModule;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentRelativeLayout settingBtn;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final SignalView sv4GSignal;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentLinearLayout topOne;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentLinearLayout topThree;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentLinearLayout topTwo;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final StrokeTextView tv4GState;

  /**
   * Private, so only bind creates instances, after all 32 views are found. Eleven ImageView and
   * seven StrokeTextView parameters share types, so two arguments swapped within a type still
   * compile but bind the wrong views.
   */
  private FragmentAirOptionHeadBinding(@NonNull PercentLinearLayout rootView,
      @NonNull PercentLinearLayout airBackBtn, @NonNull PercentLinearLayout airConnectBtn,
      @NonNull StrokeTextView airConnectionStatus,
      @NonNull PercentLinearLayout airConnectionStatusFra, @NonNull StrokeTextView airGPSSignal,
      @NonNull ImageView airGPSSignalImage, @NonNull StrokeTextView airNameLine,
      @NonNull StrokeTextView airNameText, @NonNull ImageView airPicSingal,
      @NonNull ImageView airTitleRemoteSignalSignal, @NonNull PercentRelativeLayout batteryBtn,
      @NonNull StrokeTextView batteryV, @NonNull ImageView alretraBatteryImg,
      @NonNull StrokeTextView alretraBatteryLevel, @NonNull ImageView alretraPicSingalImg,
      @NonNull ImageView alretraRemoteSignalImg, @NonNull ImageView alretraSeetingBtn,
      @NonNull ImageView img4GIT, @NonNull ImageView img4GSignal, @NonNull ImageView ivRID,
      @NonNull ImageView remoteIcon, @NonNull PercentLinearLayout remoteLay,
      @NonNull PercentRelativeLayout rl4GModule, @NonNull PercentRelativeLayout rlWirelessModule,
      @NonNull PercentLinearLayout rllRID, @NonNull LinearLayout root4GModule,
      @NonNull PercentRelativeLayout settingBtn, @NonNull SignalView sv4GSignal,
      @NonNull PercentLinearLayout topOne, @NonNull PercentLinearLayout topThree,
      @NonNull PercentLinearLayout topTwo, @NonNull StrokeTextView tv4GState) {
    // Every field is final and set only here. The binding never searches the hierarchy again, so
    // views replaced later are not reflected in it.
    this.rootView = rootView;
    this.airBackBtn = airBackBtn;
    this.airConnectBtn = airConnectBtn;
    this.airConnectionStatus = airConnectionStatus;
    this.airConnectionStatusFra = airConnectionStatusFra;
    this.airGPSSignal = airGPSSignal;
    this.airGPSSignalImage = airGPSSignalImage;
    this.airNameLine = airNameLine;
    this.airNameText = airNameText;
    this.airPicSingal = airPicSingal;
    this.airTitleRemoteSignalSignal = airTitleRemoteSignalSignal;
    this.batteryBtn = batteryBtn;
    this.batteryV = batteryV;
    this.alretraBatteryImg = alretraBatteryImg;
    this.alretraBatteryLevel = alretraBatteryLevel;
    this.alretraPicSingalImg = alretraPicSingalImg;
    this.alretraRemoteSignalImg = alretraRemoteSignalImg;
    this.alretraSeetingBtn = alretraSeetingBtn;
    this.img4GIT = img4GIT;
    this.img4GSignal = img4GSignal;
    this.ivRID = ivRID;
    this.remoteIcon = remoteIcon;
    this.remoteLay = remoteLay;
    this.rl4GModule = rl4GModule;
    this.rlWirelessModule = rlWirelessModule;
    this.rllRID = rllRID;
    this.root4GModule = root4GModule;
    this.settingBtn = settingBtn;
    this.sv4GSignal = sv4GSignal;
    this.topOne = topOne;
    this.topThree = topThree;
    this.topTwo = topTwo;
    this.tv4GState = tv4GState;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    // Returns exactly the view bind received, after its cast to PercentLinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAirOptionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirOptionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that bind always sees the inflated root itself.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_air_option_head, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view. Throws ClassCastException if a
   * found view or the root has another type than the one declared.
   */
  @NonNull
  public static FragmentAirOptionHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Success leaves only through the return inside the block, so the code after it runs only when
    // a lookup failed.
    missingId: {
      // IDs are checked in case-sensitive alphabetical order of their names, for example
      // rlWirelessModule before rllRID. This order decides which ID the error reports when several
      // are missing.
      id = R.id.airBackBtn;
      PercentLinearLayout airBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (airBackBtn == null) {
        break missingId;
      }

      id = R.id.airConnectBtn;
      PercentLinearLayout airConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (airConnectBtn == null) {
        break missingId;
      }

      id = R.id.airConnectionStatus;
      StrokeTextView airConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatus == null) {
        break missingId;
      }

      id = R.id.airConnectionStatusFra;
      PercentLinearLayout airConnectionStatusFra = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatusFra == null) {
        break missingId;
      }

      id = R.id.airGPSSignal;
      StrokeTextView airGPSSignal = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignal == null) {
        break missingId;
      }

      id = R.id.airGPSSignalImage;
      ImageView airGPSSignalImage = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignalImage == null) {
        break missingId;
      }

      id = R.id.airNameLine;
      StrokeTextView airNameLine = ViewBindings.findChildViewById(rootView, id);
      if (airNameLine == null) {
        break missingId;
      }

      id = R.id.airNameText;
      StrokeTextView airNameText = ViewBindings.findChildViewById(rootView, id);
      if (airNameText == null) {
        break missingId;
      }

      id = R.id.airPicSingal;
      ImageView airPicSingal = ViewBindings.findChildViewById(rootView, id);
      if (airPicSingal == null) {
        break missingId;
      }

      // If the layout holds an ID more than once, only the first match found is bound and the
      // others are ignored.
      id = R.id.airTitleRemoteSignalSignal;
      ImageView airTitleRemoteSignalSignal = ViewBindings.findChildViewById(rootView, id);
      if (airTitleRemoteSignalSignal == null) {
        break missingId;
      }

      id = R.id.batteryBtn;
      PercentRelativeLayout batteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryBtn == null) {
        break missingId;
      }

      id = R.id.batteryV;
      StrokeTextView batteryV = ViewBindings.findChildViewById(rootView, id);
      if (batteryV == null) {
        break missingId;
      }

      id = R.id.alretraBatteryImg;
      ImageView alretraBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryImg == null) {
        break missingId;
      }

      id = R.id.alretraBatteryLevel;
      StrokeTextView alretraBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryLevel == null) {
        break missingId;
      }

      id = R.id.alretraPicSingalImg;
      ImageView alretraPicSingalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraPicSingalImg == null) {
        break missingId;
      }

      id = R.id.alretraRemoteSignalImg;
      ImageView alretraRemoteSignalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraRemoteSignalImg == null) {
        break missingId;
      }

      id = R.id.alretraSeetingBtn;
      ImageView alretraSeetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraSeetingBtn == null) {
        break missingId;
      }

      id = R.id.img4GIT;
      ImageView img4GIT = ViewBindings.findChildViewById(rootView, id);
      if (img4GIT == null) {
        break missingId;
      }

      id = R.id.img4GSignal;
      ImageView img4GSignal = ViewBindings.findChildViewById(rootView, id);
      if (img4GSignal == null) {
        break missingId;
      }

      id = R.id.ivRID;
      ImageView ivRID = ViewBindings.findChildViewById(rootView, id);
      if (ivRID == null) {
        break missingId;
      }

      id = R.id.remoteIcon;
      ImageView remoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (remoteIcon == null) {
        break missingId;
      }

      id = R.id.remoteLay;
      PercentLinearLayout remoteLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteLay == null) {
        break missingId;
      }

      id = R.id.rl4GModule;
      PercentRelativeLayout rl4GModule = ViewBindings.findChildViewById(rootView, id);
      if (rl4GModule == null) {
        break missingId;
      }

      id = R.id.rlWirelessModule;
      PercentRelativeLayout rlWirelessModule = ViewBindings.findChildViewById(rootView, id);
      if (rlWirelessModule == null) {
        break missingId;
      }

      id = R.id.rllRID;
      PercentLinearLayout rllRID = ViewBindings.findChildViewById(rootView, id);
      if (rllRID == null) {
        break missingId;
      }

      id = R.id.root4GModule;
      // root4GModule is a plain LinearLayout, unlike the percent layouts around it. The layout
      // must keep that type or a subclass, or this assignment throws ClassCastException.
      LinearLayout root4GModule = ViewBindings.findChildViewById(rootView, id);
      if (root4GModule == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      PercentRelativeLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.sv4GSignal;
      // The same type rule applies to SignalView: the layout must declare this class or a subclass
      // under this ID.
      SignalView sv4GSignal = ViewBindings.findChildViewById(rootView, id);
      if (sv4GSignal == null) {
        break missingId;
      }

      // The top views are checked in name order, not One, Two, Three. If both topTwo and topThree
      // are missing, the message names topThree.
      id = R.id.topOne;
      PercentLinearLayout topOne = ViewBindings.findChildViewById(rootView, id);
      if (topOne == null) {
        break missingId;
      }

      id = R.id.topThree;
      PercentLinearLayout topThree = ViewBindings.findChildViewById(rootView, id);
      if (topThree == null) {
        break missingId;
      }

      id = R.id.topTwo;
      PercentLinearLayout topTwo = ViewBindings.findChildViewById(rootView, id);
      if (topTwo == null) {
        break missingId;
      }

      id = R.id.tv4GState;
      StrokeTextView tv4GState = ViewBindings.findChildViewById(rootView, id);
      if (tv4GState == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. The root cast runs only after
      // all 32 lookups succeed.
      return new FragmentAirOptionHeadBinding((PercentLinearLayout) rootView, airBackBtn,
          airConnectBtn, airConnectionStatus, airConnectionStatusFra, airGPSSignal,
          airGPSSignalImage, airNameLine, airNameText, airPicSingal, airTitleRemoteSignalSignal,
          batteryBtn, batteryV, alretraBatteryImg, alretraBatteryLevel, alretraPicSingalImg,
          alretraRemoteSignalImg, alretraSeetingBtn, img4GIT, img4GSignal, ivRID, remoteIcon,
          remoteLay, rl4GModule, rlWirelessModule, rllRID, root4GModule, settingBtn, sv4GSignal,
          topOne, topThree, topTwo, tv4GState);
    }
    // id still holds the failed ID. getResourceName gives it in "package:type/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as an unchecked NullPointerException, so callers are not forced to
    // declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
