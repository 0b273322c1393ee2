/*
 * Gives typed access to the views of the fragment_instructions_connect_over layout. Either inflate
 * overload produces the view tree and hands its root to bind, which resolves seventeen required
 * children one after another and builds the binding only if none is absent. Because construction
 * happens only after that check, every public field is non-null for the object's lifetime, and the
 * root, h117pLay and rlConnectionSucceeded are all exposed as PercentRelativeLayout.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class FragmentInstructionsConnectOverBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and read through getRoot; the cast in bind requires it to
   * be a PercentRelativeLayout.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView connectTips;

  @NonNull
  public final LinearLayout connectWifLay;

  @NonNull
  public final PercentRelativeLayout h117pLay;

  /**
   * Typed as ListView, so the view carrying this id in the layout must be a ListView or a subclass
   * of it.
   */
  @NonNull
  public final ListView alretraRelayListView;

  @NonNull
  public final AppCompatTextView alretraRelayRefresh;

  @NonNull
  public final AppCompatTextView alretraRelayReset;

  @NonNull
  public final ImageView instrucationConnOverBack;

  @NonNull
  public final ImageView instrucationConnOverExit;

  @NonNull
  public final ImageView instructionConWifi;

  @NonNull
  public final AppCompatTextView instructionTitle2;

  @NonNull
  public final PercentLinearLayout llControlEquipmentTitle;

  @NonNull
  public final RelativeLayout rlConWifiLay;

  @NonNull
  public final RelativeLayout rlConnectOverTitle;

  @NonNull
  public final PercentRelativeLayout rlConnectionSucceeded;

  @NonNull
  public final TextView tvInstructionConnOver;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBarNormalLine;

  /**
   * Private so the only way in is bind, which has already proved each of the seventeen child
   * references non-null.
   */
  private FragmentInstructionsConnectOverBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatTextView connectTips, @NonNull LinearLayout connectWifLay,
      @NonNull PercentRelativeLayout h117pLay, @NonNull ListView alretraRelayListView,
      @NonNull AppCompatTextView alretraRelayRefresh, @NonNull AppCompatTextView alretraRelayReset,
      @NonNull ImageView instrucationConnOverBack, @NonNull ImageView instrucationConnOverExit,
      @NonNull ImageView instructionConWifi, @NonNull AppCompatTextView instructionTitle2,
      @NonNull PercentLinearLayout llControlEquipmentTitle, @NonNull RelativeLayout rlConWifiLay,
      @NonNull RelativeLayout rlConnectOverTitle,
      @NonNull PercentRelativeLayout rlConnectionSucceeded,
      @NonNull TextView tvInstructionConnOver, @NonNull AppCompatTextView tvTitle,
      @NonNull View vBarNormalLine) {
    this.rootView = rootView;
    this.connectTips = connectTips;
    this.connectWifLay = connectWifLay;
    this.h117pLay = h117pLay;
    this.alretraRelayListView = alretraRelayListView;
    this.alretraRelayRefresh = alretraRelayRefresh;
    this.alretraRelayReset = alretraRelayReset;
    this.instrucationConnOverBack = instrucationConnOverBack;
    this.instrucationConnOverExit = instrucationConnOverExit;
    this.instructionConWifi = instructionConWifi;
    this.instructionTitle2 = instructionTitle2;
    this.llControlEquipmentTitle = llControlEquipmentTitle;
    this.rlConWifiLay = rlConWifiLay;
    this.rlConnectOverTitle = rlConnectOverTitle;
    this.rlConnectionSucceeded = rlConnectionSucceeded;
    this.tvInstructionConnOver = tvInstructionConnOver;
    this.tvTitle = tvTitle;
    this.vBarNormalLine = vBarNormalLine;
  }

  /**
   * Returns the view passed to bind, typed as PercentRelativeLayout to match the cast made there.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsConnectOverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no LayoutParams from its layout_ attributes; sizing
    // is left to whichever container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsConnectOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view at the layout's own root, which
    // bind needs, while a non-null parent still lets the inflater derive LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_instructions_connect_over, parent, false);
    // Attaching manually afterwards yields the same tree as attached inflation; a true flag needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated by other code from this layout; the checks run in declaration order
   * and stop at the first absent child.
   */
  @NonNull
  public static FragmentInstructionsConnectOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the failing child; if
    // connectWifLay is missing, only connectTips has been checked before it, and the message names
    // connectWifLay even when later children are missing too.
    missingId: {
      id = R.id.connectTips;
      AppCompatTextView connectTips = ViewBindings.findChildViewById(rootView, id);
      if (connectTips == null) {
        break missingId;
      }

      id = R.id.connectWifLay;
      LinearLayout connectWifLay = ViewBindings.findChildViewById(rootView, id);
      if (connectWifLay == null) {
        break missingId;
      }

      id = R.id.h117pLay;
      PercentRelativeLayout h117pLay = ViewBindings.findChildViewById(rootView, id);
      if (h117pLay == null) {
        break missingId;
      }

      id = R.id.alretraRelayListView;
      // findChildViewById is generic, so its result is cast to ListView at this assignment; a view
      // with this id of another type would throw ClassCastException here rather than yield null.
      ListView alretraRelayListView = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayListView == null) {
        break missingId;
      }

      id = R.id.alretraRelayRefresh;
      AppCompatTextView alretraRelayRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayRefresh == null) {
        break missingId;
      }

      id = R.id.alretraRelayReset;
      AppCompatTextView alretraRelayReset = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayReset == null) {
        break missingId;
      }

      id = R.id.instrucationConnOverBack;
      ImageView instrucationConnOverBack = ViewBindings.findChildViewById(rootView, id);
      if (instrucationConnOverBack == null) {
        break missingId;
      }

      id = R.id.instrucationConnOverExit;
      ImageView instrucationConnOverExit = ViewBindings.findChildViewById(rootView, id);
      if (instrucationConnOverExit == null) {
        break missingId;
      }

      id = R.id.instructionConWifi;
      ImageView instructionConWifi = ViewBindings.findChildViewById(rootView, id);
      if (instructionConWifi == null) {
        break missingId;
      }

      id = R.id.instructionTitle2;
      AppCompatTextView instructionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle2 == null) {
        break missingId;
      }

      id = R.id.llControlEquipmentTitle;
      PercentLinearLayout llControlEquipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llControlEquipmentTitle == null) {
        break missingId;
      }

      id = R.id.rlConWifiLay;
      RelativeLayout rlConWifiLay = ViewBindings.findChildViewById(rootView, id);
      if (rlConWifiLay == null) {
        break missingId;
      }

      id = R.id.rlConnectOverTitle;
      RelativeLayout rlConnectOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectOverTitle == null) {
        break missingId;
      }

      id = R.id.rlConnectionSucceeded;
      PercentRelativeLayout rlConnectionSucceeded = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectionSucceeded == null) {
        break missingId;
      }

      id = R.id.tvInstructionConnOver;
      TextView tvInstructionConnOver = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionConnOver == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBarNormalLine;
      View vBarNormalLine = ViewBindings.findChildViewById(rootView, id);
      if (vBarNormalLine == null) {
        break missingId;
      }

      // All lookups succeeded; the cast is the last point where a wrongly typed root would fail.
      return new FragmentInstructionsConnectOverBinding((PercentRelativeLayout) rootView,
          connectTips, connectWifLay, h117pLay, alretraRelayListView, alretraRelayRefresh,
          alretraRelayReset, instrucationConnOverBack, instrucationConnOverExit, instructionConWifi,
          instructionTitle2, llControlEquipmentTitle, rlConWifiLay, rlConnectOverTitle,
          rlConnectionSucceeded, tvInstructionConnOver, tvTitle, vBarNormalLine);
    }
    // Only a break gets here; the numeric id becomes its full resource name so the exception
    // message identifies which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
