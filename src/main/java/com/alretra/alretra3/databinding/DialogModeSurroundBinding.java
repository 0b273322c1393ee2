/*
 * Exposes views of the dialog_mode_surround layout as 32 public final fields, one of them the root
 * itself. An inflate overload turns the layout into a view tree and hands its root to bind, and
 * bind may also be called directly on a tree inflated elsewhere. bind looks up 31 views by ID
 * among the root's descendants, takes the root itself as both rootView and mainSurroundModeLay,
 * and passes everything to the private constructor in one call. If any lookup finds nothing, no
 * binding is built and bind throws a NullPointerException naming that ID.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * <p>source file: <br><code>res\layout\dialog_mode_surround.xml</code>
 */
public final class DialogModeSurroundBinding implements ViewBinding {

  /**
   * Backs getRoot; holds the very object also stored in mainSurroundModeLay, because bind passes
   * root for both, so either may be used.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * View ID {@code R.id.ariHight} in {@code AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView ariHight;

  /**
   * View ID {@code R.id.ariHightThree} in {@code AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView ariHightThree;

  /**
   * View ID {@code R.id.ariHightTwo} in {@code AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView ariHightTwo;

  /**
   * View ID {@code R.id.centerMode} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton centerMode;

  /**
   * View ID {@code R.id.currentPlace} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton currentPlace;

  /**
   * View ID {@code R.id.alretraMapSeekbar} in
   * {@code com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar}.
   */
  @NonNull
  public final IndicatorSeekBar alretraMapSeekbar;

  /**
   * View ID {@code R.id.leftBtn} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton leftBtn;

  /**
   * View ID {@code R.id.llAirHightRoot} in {@code android.widget.LinearLayout}.
   */
  @NonNull
  public final LinearLayout llAirHightRoot;

  /**
   * View ID {@code R.id.llAirHightThreeRoot} in {@code android.widget.LinearLayout}.
   */
  @NonNull
  public final LinearLayout llAirHightThreeRoot;

  /**
   * View ID {@code R.id.llRadiusRoot} in {@code android.widget.LinearLayout}.
   */
  @NonNull
  public final LinearLayout llRadiusRoot;

  /**
   * View ID {@code R.id.llRadiusTwoRoot} in {@code android.widget.LinearLayout}.
   */
  @NonNull
  public final LinearLayout llRadiusTwoRoot;

  /**
   * View ID {@code R.id.mScreollView} in {@code android.widget.ScrollView}.
   */
  @NonNull
  public final ScrollView mScreollView;

  /**
   * Root view in
   * {@code com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout}.
   */
  @NonNull
  public final PercentRelativeLayout mainSurroundModeLay;

  /**
   * View ID {@code R.id.mapPlace} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton mapPlace;

  /**
   * View ID {@code R.id.modedialogBack} in {@code android.widget.ImageView}.
   */
  @NonNull
  public final ImageView modedialogBack;

  /**
   * View ID {@code R.id.nextOne} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView nextOne;

  /**
   * View ID {@code R.id.radius} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView radius;

  /**
   * View ID {@code R.id.radiusTwo} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView radiusTwo;

  /**
   * View ID {@code R.id.rightBtn} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton rightBtn;

  /**
   * View ID {@code R.id.rockPlace} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton rockPlace;

  /**
   * View ID {@code R.id.rockPlaceTips} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView rockPlaceTips;

  /**
   * View ID {@code R.id.rootSurroundModeLay} in
   * {@code com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout}.
   */
  @NonNull
  public final PercentLinearLayout rootSurroundModeLay;

  /**
   * View ID {@code R.id.setSpeed} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView setSpeed;

  /**
   * View ID {@code R.id.shutdown} in {@code android.widget.ImageView}.
   */
  @NonNull
  public final ImageView shutdown;

  /**
   * View ID {@code R.id.startSurround} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView startSurround;

  /**
   * View ID {@code R.id.stepthree} in {@code com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout}.
   */
  @NonNull
  public final PercentLinearLayout stepthree;

  /**
   * View ID {@code R.id.steptone} in {@code com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout}.
   */
  @NonNull
  public final PercentLinearLayout steptone;

  /**
   * View ID {@code R.id.steptwo} in
   * {@code com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout}.
   */
  @NonNull
  public final PercentRelativeLayout steptwo;

  /**
   * View ID {@code R.id.surroundTime} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView surroundTime;

  /**
   * View ID {@code R.id.suspendMode} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton suspendMode;

  /**
   * View ID {@code R.id.textView6} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView textView6;

  /**
   * View ID {@code R.id.textViewmap} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView textViewmap;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null. Arguments are
   * matched by position alone: seven AppCompatButton and twelve AppCompatTextView parameters sit
   * side by side, so adding or reordering a view means changing this list, the fields and the call
   * in bind together, or a wrong view binds with no compile error.
   */
  private DialogModeSurroundBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatTextView ariHight, @NonNull AppCompatTextView ariHightThree,
      @NonNull AppCompatTextView ariHightTwo, @NonNull AppCompatButton centerMode,
      @NonNull AppCompatButton currentPlace, @NonNull IndicatorSeekBar alretraMapSeekbar,
      @NonNull AppCompatButton leftBtn, @NonNull LinearLayout llAirHightRoot,
      @NonNull LinearLayout llAirHightThreeRoot, @NonNull LinearLayout llRadiusRoot,
      @NonNull LinearLayout llRadiusTwoRoot, @NonNull ScrollView mScreollView,
      @NonNull PercentRelativeLayout mainSurroundModeLay, @NonNull AppCompatButton mapPlace,
      @NonNull ImageView modedialogBack, @NonNull AppCompatTextView nextOne,
      @NonNull AppCompatTextView radius, @NonNull AppCompatTextView radiusTwo,
      @NonNull AppCompatButton rightBtn, @NonNull AppCompatButton rockPlace,
      @NonNull AppCompatTextView rockPlaceTips, @NonNull PercentLinearLayout rootSurroundModeLay,
      @NonNull AppCompatTextView setSpeed, @NonNull ImageView shutdown,
      @NonNull AppCompatTextView startSurround, @NonNull PercentLinearLayout stepthree,
      @NonNull PercentLinearLayout steptone, @NonNull PercentRelativeLayout steptwo,
      @NonNull AppCompatTextView surroundTime, @NonNull AppCompatButton suspendMode,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textViewmap) {
    // Each reference is stored once into a final field, so the binding keeps pointing at these
    // views even if they are later removed from the tree.
    this.rootView = rootView;
    this.ariHight = ariHight;
    this.ariHightThree = ariHightThree;
    this.ariHightTwo = ariHightTwo;
    this.centerMode = centerMode;
    this.currentPlace = currentPlace;
    this.alretraMapSeekbar = alretraMapSeekbar;
    this.leftBtn = leftBtn;
    this.llAirHightRoot = llAirHightRoot;
    this.llAirHightThreeRoot = llAirHightThreeRoot;
    this.llRadiusRoot = llRadiusRoot;
    this.llRadiusTwoRoot = llRadiusTwoRoot;
    this.mScreollView = mScreollView;
    this.mainSurroundModeLay = mainSurroundModeLay;
    this.mapPlace = mapPlace;
    this.modedialogBack = modedialogBack;
    this.nextOne = nextOne;
    this.radius = radius;
    this.radiusTwo = radiusTwo;
    this.rightBtn = rightBtn;
    this.rockPlace = rockPlace;
    this.rockPlaceTips = rockPlaceTips;
    this.rootSurroundModeLay = rootSurroundModeLay;
    this.setSpeed = setSpeed;
    this.shutdown = shutdown;
    this.startSurround = startSurround;
    this.stepthree = stepthree;
    this.steptone = steptone;
    this.steptwo = steptwo;
    this.surroundTime = surroundTime;
    this.suspendMode = suspendMode;
    this.textView6 = textView6;
    this.textViewmap = textViewmap;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Declared to return PercentRelativeLayout, narrowing the View return type of ViewBinding, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogModeSurroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and gets no parent-generated
    // layout params, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeSurroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // bind requires; a non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_mode_surround, parent, false);
    // Attaching by hand after inflation; with attachToParent true, a null parent throws
    // NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays attached.
    return bind(root);
  }

  /**
   * root must be the layout's top view, not a child of it, because it is cast to
   * PercentRelativeLayout and used as rootView.
   */
  @NonNull
  public static DialogModeSurroundBinding bind(@NonNull View root) {
    // Updated before each lookup so that, on a break, it holds the ID that was not found.
    int id;
    // Every lookup breaks out of this labeled block on null and only full success returns from
    // inside it, so the lines after the block are the failure path. The 31 lookups run in the
    // order written and the first absent view ends the search; if both leftBtn and textView6 were
    // missing, only leftBtn would be reported.
    missingId: {
      id = R.id.ariHight;
      // findChildViewById looks among root's descendants and yields null when nothing has the ID;
      // the generic result is cast on assignment, so a view of a different class fails with
      // ClassCastException rather than the missing-view message.
      AppCompatTextView ariHight = ViewBindings.findChildViewById(root, id);
      if (ariHight == null) {
        break missingId;
      }

      id = R.id.ariHightThree;
      AppCompatTextView ariHightThree = ViewBindings.findChildViewById(root, id);
      if (ariHightThree == null) {
        break missingId;
      }

      id = R.id.ariHightTwo;
      AppCompatTextView ariHightTwo = ViewBindings.findChildViewById(root, id);
      if (ariHightTwo == null) {
        break missingId;
      }

      id = R.id.centerMode;
      AppCompatButton centerMode = ViewBindings.findChildViewById(root, id);
      if (centerMode == null) {
        break missingId;
      }

      id = R.id.currentPlace;
      AppCompatButton currentPlace = ViewBindings.findChildViewById(root, id);
      if (currentPlace == null) {
        break missingId;
      }

      // Its place between currentPlace and leftBtn follows the constructor order; moving a lookup
      // only changes which missing ID is reported first.
      id = R.id.alretraMapSeekbar;
      // IndicatorSeekBar comes from an imported widget library, so the layout must use that class,
      // or a subclass, at this ID.
      IndicatorSeekBar alretraMapSeekbar = ViewBindings.findChildViewById(root, id);
      if (alretraMapSeekbar == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      AppCompatButton leftBtn = ViewBindings.findChildViewById(root, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.llAirHightRoot;
      // The four LinearLayout lookups use android.widget.LinearLayout, not the percent layouts
      // used elsewhere, so the layout tags must match that class.
      LinearLayout llAirHightRoot = ViewBindings.findChildViewById(root, id);
      if (llAirHightRoot == null) {
        break missingId;
      }

      id = R.id.llAirHightThreeRoot;
      LinearLayout llAirHightThreeRoot = ViewBindings.findChildViewById(root, id);
      if (llAirHightThreeRoot == null) {
        break missingId;
      }

      id = R.id.llRadiusRoot;
      LinearLayout llRadiusRoot = ViewBindings.findChildViewById(root, id);
      if (llRadiusRoot == null) {
        break missingId;
      }

      id = R.id.llRadiusTwoRoot;
      LinearLayout llRadiusTwoRoot = ViewBindings.findChildViewById(root, id);
      if (llRadiusTwoRoot == null) {
        break missingId;
      }

      id = R.id.mScreollView;
      ScrollView mScreollView = ViewBindings.findChildViewById(root, id);
      if (mScreollView == null) {
        break missingId;
      }

      // The root is taken as is, with no lookup and no null check, and cast to
      // PercentRelativeLayout; a different root class throws ClassCastException here, before the
      // remaining lookups run. id is not updated, but no break can occur before the next
      // assignment, so the failure message stays accurate.
      PercentRelativeLayout mainSurroundModeLay = (PercentRelativeLayout) root;

      id = R.id.mapPlace;
      AppCompatButton mapPlace = ViewBindings.findChildViewById(root, id);
      if (mapPlace == null) {
        break missingId;
      }

      id = R.id.modedialogBack;
      ImageView modedialogBack = ViewBindings.findChildViewById(root, id);
      if (modedialogBack == null) {
        break missingId;
      }

      id = R.id.nextOne;
      AppCompatTextView nextOne = ViewBindings.findChildViewById(root, id);
      if (nextOne == null) {
        break missingId;
      }

      id = R.id.radius;
      AppCompatTextView radius = ViewBindings.findChildViewById(root, id);
      if (radius == null) {
        break missingId;
      }

      id = R.id.radiusTwo;
      AppCompatTextView radiusTwo = ViewBindings.findChildViewById(root, id);
      if (radiusTwo == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      AppCompatButton rightBtn = ViewBindings.findChildViewById(root, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rockPlace;
      AppCompatButton rockPlace = ViewBindings.findChildViewById(root, id);
      if (rockPlace == null) {
        break missingId;
      }

      id = R.id.rockPlaceTips;
      AppCompatTextView rockPlaceTips = ViewBindings.findChildViewById(root, id);
      if (rockPlaceTips == null) {
        break missingId;
      }

      // A descendant found by ID, unlike mainSurroundModeLay, which is the root itself and needs
      // no lookup.
      id = R.id.rootSurroundModeLay;
      PercentLinearLayout rootSurroundModeLay = ViewBindings.findChildViewById(root, id);
      if (rootSurroundModeLay == null) {
        break missingId;
      }

      id = R.id.setSpeed;
      AppCompatTextView setSpeed = ViewBindings.findChildViewById(root, id);
      if (setSpeed == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(root, id);
      if (shutdown == null) {
        break missingId;
      }

      id = R.id.startSurround;
      AppCompatTextView startSurround = ViewBindings.findChildViewById(root, id);
      if (startSurround == null) {
        break missingId;
      }

      // stepthree and steptone are PercentLinearLayout while steptwo is PercentRelativeLayout, so
      // each layout tag must keep its class or the cast on assignment fails.
      id = R.id.stepthree;
      PercentLinearLayout stepthree = ViewBindings.findChildViewById(root, id);
      if (stepthree == null) {
        break missingId;
      }

      id = R.id.steptone;
      PercentLinearLayout steptone = ViewBindings.findChildViewById(root, id);
      if (steptone == null) {
        break missingId;
      }

      id = R.id.steptwo;
      PercentRelativeLayout steptwo = ViewBindings.findChildViewById(root, id);
      if (steptwo == null) {
        break missingId;
      }

      id = R.id.surroundTime;
      AppCompatTextView surroundTime = ViewBindings.findChildViewById(root, id);
      if (surroundTime == null) {
        break missingId;
      }

      id = R.id.suspendMode;
      AppCompatButton suspendMode = ViewBindings.findChildViewById(root, id);
      if (suspendMode == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(root, id);
      if (textView6 == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 31 looked-up references are non-null when the constructor
      // runs.
      id = R.id.textViewmap;
      AppCompatTextView textViewmap = ViewBindings.findChildViewById(root, id);
      if (textViewmap == null) {
        break missingId;
      }

      // Same argument order as the constructor; root is cast again here and also passed as
      // mainSurroundModeLay, so getRoot() and that field return one object.
      return new DialogModeSurroundBinding((PercentRelativeLayout) root, ariHight, ariHightThree,
          ariHightTwo, centerMode, currentPlace, alretraMapSeekbar, leftBtn, llAirHightRoot,
          llAirHightThreeRoot, llRadiusRoot, llRadiusTwoRoot, mScreollView, mainSurroundModeLay,
          mapPlace, modedialogBack, nextOne, radius, radiusTwo, rightBtn, rockPlace, rockPlaceTips,
          rootSurroundModeLay, setSpeed, shutdown, startSurround, stepthree, steptone, steptwo,
          surroundTime, suspendMode, textView6, textViewmap);
    }
    // Reached only through a break; getResourceName gives the ID's full package:type/entry name
    // for the message, and the NullPointerException propagates to whoever called bind or inflate.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
