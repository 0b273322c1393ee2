/*
 * Wraps the "more" screen layout, a LinearLayout root with twenty-one required descendants such as
 * a title bar, two slider widgets, two progress bars and several clickable rows, and exposes each
 * as a final field. inflate inflates the layout and passes the root to bind. bind resolves the ids
 * one by one in declaration order and stops at the first absent view, reporting it by resource
 * name in a NullPointerException. Only when every lookup succeeds does it call the private
 * constructor, so a returned instance never has a null field. Callers get the inflated tree from
 * getRoot to set as content or add elsewhere.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.alretra3.R;

/**
 * 其他页面布局文件
 */
public final class ActivityMoreBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot. Unlike the
   * create-video binding, no public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout airInfoQuery;

  /**
   * code, the two debug labels, tvModeA and tvModeB are AppCompatTextView, while tvModeSelection
   * is a plain TextView. findChildViewById infers its return type from the assignment, so a
   * mismatch with the layout's actual class fails in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatTextView hvTrackingLibraryDebug;

  @NonNull
  public final LinearLayout llMoreContext;

  @NonNull
  public final LinearLayout llOQCDLLab;

  @NonNull
  public final LinearLayout llTrackingLibraryTest;

  @NonNull
  public final ProgressBar modeAProgress;

  @NonNull
  public final ProgressBar modeBProgress;

  /**
   * IndicatorSeekBar comes from the bundled widget library, not the Android SDK, so its listener
   * and range API are defined there.
   */
  @NonNull
  public final IndicatorSeekBar multipleSlider;

  /**
   * NormalTitleBar is also a library widget. bind treats it like any other required child.
   */
  @NonNull
  public final NormalTitleBar ntbMoreBar;

  @NonNull
  public final ImageView openOQCTipInfo;

  @NonNull
  public final RelativeLayout rlLogoutRoot;

  @NonNull
  public final RelativeLayout rlModeSelection;

  @NonNull
  public final RelativeLayout rlOQCTipInfo;

  /**
   * A second IndicatorSeekBar, resolved by its own id. It is independent of multipleSlider as far
   * as this class is concerned.
   */
  @NonNull
  public final IndicatorSeekBar startDisSlider;

  @NonNull
  public final RelativeLayout termPrivate;

  @NonNull
  public final RelativeLayout termsUs;

  @NonNull
  public final AppCompatTextView tvModeA;

  @NonNull
  public final AppCompatTextView tvModeB;

  @NonNull
  public final TextView tvModeSelection;

  @NonNull
  public final AppCompatTextView vvTrackingLibraryDebug;

  /**
   * Arguments are positional and several share a type (six RelativeLayouts, five
   * AppCompatTextViews). Swapping two, such as tvModeA and tvModeB, would still compile but would
   * bind the wrong widgets. bind's call must follow this exact order.
   */
  private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout airInfoQuery,
      @NonNull AppCompatTextView code, @NonNull AppCompatTextView hvTrackingLibraryDebug,
      @NonNull LinearLayout llMoreContext, @NonNull LinearLayout llOQCDLLab,
      @NonNull LinearLayout llTrackingLibraryTest, @NonNull ProgressBar modeAProgress,
      @NonNull ProgressBar modeBProgress, @NonNull IndicatorSeekBar multipleSlider,
      @NonNull NormalTitleBar ntbMoreBar, @NonNull ImageView openOQCTipInfo,
      @NonNull RelativeLayout rlLogoutRoot, @NonNull RelativeLayout rlModeSelection,
      @NonNull RelativeLayout rlOQCTipInfo, @NonNull IndicatorSeekBar startDisSlider,
      @NonNull RelativeLayout termPrivate, @NonNull RelativeLayout termsUs,
      @NonNull AppCompatTextView tvModeA, @NonNull AppCompatTextView tvModeB,
      @NonNull TextView tvModeSelection, @NonNull AppCompatTextView vvTrackingLibraryDebug) {
    this.rootView = rootView;
    this.airInfoQuery = airInfoQuery;
    this.code = code;
    this.hvTrackingLibraryDebug = hvTrackingLibraryDebug;
    this.llMoreContext = llMoreContext;
    this.llOQCDLLab = llOQCDLLab;
    this.llTrackingLibraryTest = llTrackingLibraryTest;
    this.modeAProgress = modeAProgress;
    this.modeBProgress = modeBProgress;
    this.multipleSlider = multipleSlider;
    this.ntbMoreBar = ntbMoreBar;
    this.openOQCTipInfo = openOQCTipInfo;
    this.rlLogoutRoot = rlLogoutRoot;
    this.rlModeSelection = rlModeSelection;
    this.rlOQCTipInfo = rlOQCTipInfo;
    this.startDisSlider = startDisSlider;
    this.termPrivate = termPrivate;
    this.termsUs = termsUs;
    this.tvModeA = tvModeA;
    this.tvModeB = tvModeB;
    this.tvModeSelection = tvModeSelection;
    this.vvTrackingLibraryDebug = vvTrackingLibraryDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance each time. This is the view to pass to setContentView or to add to
    // a container.
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment. The root's layout params then
    // come only from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attachment is done separately so
    // that bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.airInfoQuery;
      RelativeLayout airInfoQuery = ViewBindings.findChildViewById(rootView, id);
      if (airInfoQuery == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.hvTrackingLibraryDebug;
      AppCompatTextView hvTrackingLibraryDebug = ViewBindings.findChildViewById(rootView, id);
      if (hvTrackingLibraryDebug == null) {
        break missingId;
      }

      id = R.id.llMoreContext;
      LinearLayout llMoreContext = ViewBindings.findChildViewById(rootView, id);
      if (llMoreContext == null) {
        break missingId;
      }

      id = R.id.llOQCDLLab;
      LinearLayout llOQCDLLab = ViewBindings.findChildViewById(rootView, id);
      if (llOQCDLLab == null) {
        break missingId;
      }

      id = R.id.llTrackingLibraryTest;
      LinearLayout llTrackingLibraryTest = ViewBindings.findChildViewById(rootView, id);
      if (llTrackingLibraryTest == null) {
        break missingId;
      }

      id = R.id.modeAProgress;
      ProgressBar modeAProgress = ViewBindings.findChildViewById(rootView, id);
      if (modeAProgress == null) {
        break missingId;
      }

      id = R.id.modeBProgress;
      ProgressBar modeBProgress = ViewBindings.findChildViewById(rootView, id);
      if (modeBProgress == null) {
        break missingId;
      }

      id = R.id.multipleSlider;
      IndicatorSeekBar multipleSlider = ViewBindings.findChildViewById(rootView, id);
      if (multipleSlider == null) {
        break missingId;
      }

      id = R.id.ntbMoreBar;
      NormalTitleBar ntbMoreBar = ViewBindings.findChildViewById(rootView, id);
      if (ntbMoreBar == null) {
        break missingId;
      }

      id = R.id.openOQCTipInfo;
      ImageView openOQCTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (openOQCTipInfo == null) {
        break missingId;
      }

      id = R.id.rlLogoutRoot;
      RelativeLayout rlLogoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoutRoot == null) {
        break missingId;
      }

      id = R.id.rlModeSelection;
      RelativeLayout rlModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlModeSelection == null) {
        break missingId;
      }

      id = R.id.rlOQCTipInfo;
      RelativeLayout rlOQCTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOQCTipInfo == null) {
        break missingId;
      }

      id = R.id.startDisSlider;
      IndicatorSeekBar startDisSlider = ViewBindings.findChildViewById(rootView, id);
      if (startDisSlider == null) {
        break missingId;
      }

      id = R.id.termPrivate;
      RelativeLayout termPrivate = ViewBindings.findChildViewById(rootView, id);
      if (termPrivate == null) {
        break missingId;
      }

      id = R.id.termsUs;
      RelativeLayout termsUs = ViewBindings.findChildViewById(rootView, id);
      if (termsUs == null) {
        break missingId;
      }

      id = R.id.tvModeA;
      AppCompatTextView tvModeA = ViewBindings.findChildViewById(rootView, id);
      if (tvModeA == null) {
        break missingId;
      }

      id = R.id.tvModeB;
      AppCompatTextView tvModeB = ViewBindings.findChildViewById(rootView, id);
      if (tvModeB == null) {
        break missingId;
      }

      id = R.id.tvModeSelection;
      TextView tvModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSelection == null) {
        break missingId;
      }

      id = R.id.vvTrackingLibraryDebug;
      AppCompatTextView vvTrackingLibraryDebug = ViewBindings.findChildViewById(rootView, id);
      if (vvTrackingLibraryDebug == null) {
        break missingId;
      }

      // The root is cast only at this point. A layout whose root is not a LinearLayout passes all
      // lookups and then fails here with ClassCastException.
      return new ActivityMoreBinding((LinearLayout) rootView, airInfoQuery, code,
          hvTrackingLibraryDebug, llMoreContext, llOQCDLLab, llTrackingLibraryTest, modeAProgress,
          modeBProgress, multipleSlider, ntbMoreBar, openOQCTipInfo, rlLogoutRoot, rlModeSelection,
          rlOQCTipInfo, startDisSlider, termPrivate, termsUs, tvModeA, tvModeB, tvModeSelection,
          vvTrackingLibraryDebug);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if
    // termsUs is absent, the message ends with the resource name of R.id.termsUs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
