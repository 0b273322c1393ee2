/*
 * Binds the fragment_instructions_connect_air layout to typed fields: inflate turns the resource
 * into a view tree, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each required child by id and calls the private constructor only once all of them are found, so
 * a returned binding never holds a null view. A missing child ends bind with a
 * NullPointerException naming that id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentInstructionsConnectAirBinding implements ViewBinding {
  /**
   * Same view that bind received; bind casts it, so this layout's top element has to be a
   * PercentRelativeLayout.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView connectTips;

  @NonNull
  public final ImageView imgMsgTipSuggest;

  @NonNull
  public final ImageView instrucationConnectBack;

  @NonNull
  public final ImageView instrucationConnectExit;

  @NonNull
  public final LinearLayout instrucationOverLay;

  @NonNull
  public final AppCompatTextView instructionConnTitle;

  @NonNull
  public final TextView instructionOverOrNext;

  @NonNull
  public final PercentLinearLayout instructionWifiThree;

  @NonNull
  public final ImageView instructionZinoConnectTwo;

  @NonNull
  public final PercentLinearLayout llOpt1;

  @NonNull
  public final RelativeLayout rlMsgTipSuggest;

  @NonNull
  public final RelativeLayout rlOpenAirTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBarNormalLine;

  /**
   * Called only from bind after all fourteen child lookups returned non-null views, so the
   * references are stored without further checks.
   */
  private FragmentInstructionsConnectAirBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatTextView connectTips, @NonNull ImageView imgMsgTipSuggest,
      @NonNull ImageView instrucationConnectBack, @NonNull ImageView instrucationConnectExit,
      @NonNull LinearLayout instrucationOverLay, @NonNull AppCompatTextView instructionConnTitle,
      @NonNull TextView instructionOverOrNext, @NonNull PercentLinearLayout instructionWifiThree,
      @NonNull ImageView instructionZinoConnectTwo, @NonNull PercentLinearLayout llOpt1,
      @NonNull RelativeLayout rlMsgTipSuggest, @NonNull RelativeLayout rlOpenAirTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBarNormalLine) {
    this.rootView = rootView;
    this.connectTips = connectTips;
    this.imgMsgTipSuggest = imgMsgTipSuggest;
    this.instrucationConnectBack = instrucationConnectBack;
    this.instrucationConnectExit = instrucationConnectExit;
    this.instrucationOverLay = instrucationOverLay;
    this.instructionConnTitle = instructionConnTitle;
    this.instructionOverOrNext = instructionOverOrNext;
    this.instructionWifiThree = instructionWifiThree;
    this.instructionZinoConnectTwo = instructionZinoConnectTwo;
    this.llOpt1 = llOpt1;
    this.rlMsgTipSuggest = rlMsgTipSuggest;
    this.rlOpenAirTitle = rlOpenAirTitle;
    this.tvTitle = tvTitle;
    this.vBarNormalLine = vBarNormalLine;
  }

  /**
   * Narrows the ViewBinding return type so callers get the percent layout root without a cast.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsConnectAirBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root element's layout_
    // attributes, leaving them to whatever container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsConnectAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes; attaching here would make inflate return the parent, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_instructions_connect_air, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere from this layout; it checks the children in a fixed
   * order and returns only when every one is present.
   */
  @NonNull
  public static FragmentInstructionsConnectAirBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id; with
    // tvTitle and vBarNormalLine both absent, the tvTitle check runs first and the message names
    // tvTitle. The label shares its name with the String after the block, which Java allows since
    // labels and variables are separate namespaces.
    missingId: {
      id = R.id.connectTips;
      // findChildViewById searches the views below rootView and yields null when none has this id.
      AppCompatTextView connectTips = ViewBindings.findChildViewById(rootView, id);
      if (connectTips == null) {
        break missingId;
      }

      id = R.id.imgMsgTipSuggest;
      ImageView imgMsgTipSuggest = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgTipSuggest == null) {
        break missingId;
      }

      id = R.id.instrucationConnectBack;
      ImageView instrucationConnectBack = ViewBindings.findChildViewById(rootView, id);
      if (instrucationConnectBack == null) {
        break missingId;
      }

      id = R.id.instrucationConnectExit;
      ImageView instrucationConnectExit = ViewBindings.findChildViewById(rootView, id);
      if (instrucationConnectExit == null) {
        break missingId;
      }

      id = R.id.instrucationOverLay;
      LinearLayout instrucationOverLay = ViewBindings.findChildViewById(rootView, id);
      if (instrucationOverLay == null) {
        break missingId;
      }

      id = R.id.instructionConnTitle;
      AppCompatTextView instructionConnTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionConnTitle == null) {
        break missingId;
      }

      id = R.id.instructionOverOrNext;
      TextView instructionOverOrNext = ViewBindings.findChildViewById(rootView, id);
      if (instructionOverOrNext == null) {
        break missingId;
      }

      id = R.id.instructionWifiThree;
      PercentLinearLayout instructionWifiThree = ViewBindings.findChildViewById(rootView, id);
      if (instructionWifiThree == null) {
        break missingId;
      }

      id = R.id.instructionZinoConnectTwo;
      ImageView instructionZinoConnectTwo = ViewBindings.findChildViewById(rootView, id);
      if (instructionZinoConnectTwo == null) {
        break missingId;
      }

      id = R.id.llOpt1;
      PercentLinearLayout llOpt1 = ViewBindings.findChildViewById(rootView, id);
      if (llOpt1 == null) {
        break missingId;
      }

      id = R.id.rlMsgTipSuggest;
      RelativeLayout rlMsgTipSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgTipSuggest == null) {
        break missingId;
      }

      id = R.id.rlOpenAirTitle;
      RelativeLayout rlOpenAirTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenAirTitle == null) {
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

      return new FragmentInstructionsConnectAirBinding((PercentRelativeLayout) rootView,
          connectTips, imgMsgTipSuggest, instrucationConnectBack, instrucationConnectExit,
          instrucationOverLay, instructionConnTitle, instructionOverOrNext, instructionWifiThree,
          instructionZinoConnectTwo, llOpt1, rlMsgTipSuggest, rlOpenAirTitle, tvTitle,
          vBarNormalLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, such as one ending in id/connectTips, so the error points at the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
