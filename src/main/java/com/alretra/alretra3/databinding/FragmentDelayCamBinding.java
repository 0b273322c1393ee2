/*
 * Gives typed access to the views of the fragment_delay_cam layout. These are four
 * IndicatorSeekBar fields, each with a LinearLayout, and six groups of ImageView, LinearLayout and
 * AppCompatTextView (DirectMode, FreeMode, SurroundMode, TracktMode, TurnLeft, TurnRight). It also
 * holds menu, option and parameter containers. inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up each child by ID in a fixed order and hands
 * them all to the private constructor. A missing ID aborts bind with an exception naming that ID,
 * so no instance is ever half-filled.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.alretra3.R;

/**
 * Every field is final and set once from bind, so the references stay tied to the one view tree
 * they were found in. Inflating again yields a new instance rather than updating this one.
 */
public final class FragmentDelayCamBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, and the public rootDelayCam field points at
   * the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields below, so bind only requires
   * the view with this ID to be a TextView.
   */
  @NonNull
  public final TextView GOText;

  @NonNull
  public final ImageView delayBack;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final ImageView imgDirectMode;

  @NonNull
  public final ImageView imgFreeMode;

  @NonNull
  public final ImageView imgSurroundMode;

  @NonNull
  public final ImageView imgTracktMode;

  @NonNull
  public final ImageView imgTurnLeft;

  @NonNull
  public final ImageView imgTurnRight;

  @NonNull
  public final LinearLayout llDirectModeLay;

  @NonNull
  public final LinearLayout llFreeModeLay;

  @NonNull
  public final LinearLayout llSurroundModeLay;

  @NonNull
  public final LinearLayout llTracktModeLay;

  @NonNull
  public final LinearLayout llTurnLeftLay;

  @NonNull
  public final LinearLayout llTurnRightLay;

  @NonNull
  public final LinearLayout menuLay;

  @NonNull
  public final LinearLayout optionLay;

  /**
   * Despite its name this is a ScrollView, not one of the IndicatorSeekBar fields.
   */
  @NonNull
  public final ScrollView parameterBar;

  @NonNull
  public final LinearLayout parameterLay;

  /**
   * radiusBar, shutterBar, speedBar and videoBar are the four IndicatorSeekBar fields. Each has a
   * LinearLayout field with the matching prefix (radiusLay, shutterLay, speedLay, videoLay).
   */
  @NonNull
  public final IndicatorSeekBar radiusBar;

  @NonNull
  public final LinearLayout radiusLay;

  /**
   * Not looked up by ID: bind sets it by casting the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootDelayCam;

  @NonNull
  public final IndicatorSeekBar shutterBar;

  @NonNull
  public final LinearLayout shutterLay;

  @NonNull
  public final IndicatorSeekBar speedBar;

  @NonNull
  public final LinearLayout speedLay;

  @NonNull
  public final AppCompatTextView tvDirectMode;

  @NonNull
  public final AppCompatTextView tvFreeMode;

  @NonNull
  public final AppCompatTextView tvSurroundMode;

  @NonNull
  public final AppCompatTextView tvTracktMode;

  @NonNull
  public final AppCompatTextView tvTurnLeft;

  @NonNull
  public final AppCompatTextView tvTurnRight;

  @NonNull
  public final IndicatorSeekBar videoBar;

  @NonNull
  public final LinearLayout videoLay;

  /**
   * Private so that bind is the only way to build an instance. Parameters follow the same order as
   * the fields and as the lookups in bind.
   */
  private FragmentDelayCamBinding(@NonNull RelativeLayout rootView, @NonNull TextView GOText,
      @NonNull ImageView delayBack, @NonNull ImageView imgCloseDialog,
      @NonNull ImageView imgDirectMode, @NonNull ImageView imgFreeMode,
      @NonNull ImageView imgSurroundMode, @NonNull ImageView imgTracktMode,
      @NonNull ImageView imgTurnLeft, @NonNull ImageView imgTurnRight,
      @NonNull LinearLayout llDirectModeLay, @NonNull LinearLayout llFreeModeLay,
      @NonNull LinearLayout llSurroundModeLay, @NonNull LinearLayout llTracktModeLay,
      @NonNull LinearLayout llTurnLeftLay, @NonNull LinearLayout llTurnRightLay,
      @NonNull LinearLayout menuLay, @NonNull LinearLayout optionLay,
      @NonNull ScrollView parameterBar, @NonNull LinearLayout parameterLay,
      @NonNull IndicatorSeekBar radiusBar, @NonNull LinearLayout radiusLay,
      @NonNull RelativeLayout rootDelayCam, @NonNull IndicatorSeekBar shutterBar,
      @NonNull LinearLayout shutterLay, @NonNull IndicatorSeekBar speedBar,
      @NonNull LinearLayout speedLay, @NonNull AppCompatTextView tvDirectMode,
      @NonNull AppCompatTextView tvFreeMode, @NonNull AppCompatTextView tvSurroundMode,
      @NonNull AppCompatTextView tvTracktMode, @NonNull AppCompatTextView tvTurnLeft,
      @NonNull AppCompatTextView tvTurnRight, @NonNull IndicatorSeekBar videoBar,
      @NonNull LinearLayout videoLay) {
    this.rootView = rootView;
    this.GOText = GOText;
    this.delayBack = delayBack;
    this.imgCloseDialog = imgCloseDialog;
    this.imgDirectMode = imgDirectMode;
    this.imgFreeMode = imgFreeMode;
    this.imgSurroundMode = imgSurroundMode;
    this.imgTracktMode = imgTracktMode;
    this.imgTurnLeft = imgTurnLeft;
    this.imgTurnRight = imgTurnRight;
    this.llDirectModeLay = llDirectModeLay;
    this.llFreeModeLay = llFreeModeLay;
    this.llSurroundModeLay = llSurroundModeLay;
    this.llTracktModeLay = llTracktModeLay;
    this.llTurnLeftLay = llTurnLeftLay;
    this.llTurnRightLay = llTurnRightLay;
    this.menuLay = menuLay;
    this.optionLay = optionLay;
    this.parameterBar = parameterBar;
    this.parameterLay = parameterLay;
    this.radiusBar = radiusBar;
    this.radiusLay = radiusLay;
    this.rootDelayCam = rootDelayCam;
    this.shutterBar = shutterBar;
    this.shutterLay = shutterLay;
    this.speedBar = speedBar;
    this.speedLay = speedLay;
    this.tvDirectMode = tvDirectMode;
    this.tvFreeMode = tvFreeMode;
    this.tvSurroundMode = tvSurroundMode;
    this.tvTracktMode = tvTracktMode;
    this.tvTurnLeft = tvTurnLeft;
    this.tvTurnRight = tvTurnRight;
    this.videoBar = videoBar;
    this.videoLay = videoLay;
  }

  /**
   * Returns the RelativeLayout root; the covariant return type spares callers a cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view tree; the caller attaches getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentDelayCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelayCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. That way the root
    // gets layout parameters from parent when one is given, and bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_delay_cam, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelayCamBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once a break leaves the labelled block, it names the
    // view that was absent.
    int id;
    // A labelled block used as one exit for every failed lookup; only full success reaches the
    // return inside it.
    missingId: {
      id = R.id.GOText;
      // findChildViewById returns null when no view has this ID. Because the type is inferred from
      // the variable, a view of the wrong class fails here with ClassCastException instead of
      // returning null.
      TextView GOText = ViewBindings.findChildViewById(rootView, id);
      if (GOText == null) {
        break missingId;
      }

      id = R.id.delayBack;
      ImageView delayBack = ViewBindings.findChildViewById(rootView, id);
      if (delayBack == null) {
        break missingId;
      }

      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.imgDirectMode;
      ImageView imgDirectMode = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectMode == null) {
        break missingId;
      }

      id = R.id.imgFreeMode;
      ImageView imgFreeMode = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeMode == null) {
        break missingId;
      }

      id = R.id.imgSurroundMode;
      ImageView imgSurroundMode = ViewBindings.findChildViewById(rootView, id);
      if (imgSurroundMode == null) {
        break missingId;
      }

      id = R.id.imgTracktMode;
      ImageView imgTracktMode = ViewBindings.findChildViewById(rootView, id);
      if (imgTracktMode == null) {
        break missingId;
      }

      id = R.id.imgTurnLeft;
      ImageView imgTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTurnLeft == null) {
        break missingId;
      }

      id = R.id.imgTurnRight;
      ImageView imgTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTurnRight == null) {
        break missingId;
      }

      id = R.id.llDirectModeLay;
      LinearLayout llDirectModeLay = ViewBindings.findChildViewById(rootView, id);
      if (llDirectModeLay == null) {
        break missingId;
      }

      id = R.id.llFreeModeLay;
      LinearLayout llFreeModeLay = ViewBindings.findChildViewById(rootView, id);
      if (llFreeModeLay == null) {
        break missingId;
      }

      id = R.id.llSurroundModeLay;
      LinearLayout llSurroundModeLay = ViewBindings.findChildViewById(rootView, id);
      if (llSurroundModeLay == null) {
        break missingId;
      }

      id = R.id.llTracktModeLay;
      LinearLayout llTracktModeLay = ViewBindings.findChildViewById(rootView, id);
      if (llTracktModeLay == null) {
        break missingId;
      }

      id = R.id.llTurnLeftLay;
      LinearLayout llTurnLeftLay = ViewBindings.findChildViewById(rootView, id);
      if (llTurnLeftLay == null) {
        break missingId;
      }

      id = R.id.llTurnRightLay;
      LinearLayout llTurnRightLay = ViewBindings.findChildViewById(rootView, id);
      if (llTurnRightLay == null) {
        break missingId;
      }

      id = R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.optionLay;
      LinearLayout optionLay = ViewBindings.findChildViewById(rootView, id);
      if (optionLay == null) {
        break missingId;
      }

      id = R.id.parameterBar;
      ScrollView parameterBar = ViewBindings.findChildViewById(rootView, id);
      if (parameterBar == null) {
        break missingId;
      }

      id = R.id.parameterLay;
      LinearLayout parameterLay = ViewBindings.findChildViewById(rootView, id);
      if (parameterLay == null) {
        break missingId;
      }

      id = R.id.radiusBar;
      // Each IndicatorSeekBar lookup is followed directly by the lookup of its matching
      // LinearLayout; the seek bar's view must really be of that class or the assignment throws.
      IndicatorSeekBar radiusBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusBar == null) {
        break missingId;
      }

      id = R.id.radiusLay;
      LinearLayout radiusLay = ViewBindings.findChildViewById(rootView, id);
      if (radiusLay == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast throws ClassCastException. It takes
      // its alphabetical place among the lookups but needs no null check.
      RelativeLayout rootDelayCam = (RelativeLayout) rootView;

      id = R.id.shutterBar;
      IndicatorSeekBar shutterBar = ViewBindings.findChildViewById(rootView, id);
      if (shutterBar == null) {
        break missingId;
      }

      id = R.id.shutterLay;
      LinearLayout shutterLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterLay == null) {
        break missingId;
      }

      id = R.id.speedBar;
      IndicatorSeekBar speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
        break missingId;
      }

      id = R.id.speedLay;
      LinearLayout speedLay = ViewBindings.findChildViewById(rootView, id);
      if (speedLay == null) {
        break missingId;
      }

      id = R.id.tvDirectMode;
      AppCompatTextView tvDirectMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectMode == null) {
        break missingId;
      }

      id = R.id.tvFreeMode;
      AppCompatTextView tvFreeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMode == null) {
        break missingId;
      }

      id = R.id.tvSurroundMode;
      AppCompatTextView tvSurroundMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundMode == null) {
        break missingId;
      }

      id = R.id.tvTracktMode;
      AppCompatTextView tvTracktMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTracktMode == null) {
        break missingId;
      }

      id = R.id.tvTurnLeft;
      AppCompatTextView tvTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnLeft == null) {
        break missingId;
      }

      id = R.id.tvTurnRight;
      AppCompatTextView tvTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnRight == null) {
        break missingId;
      }

      id = R.id.videoBar;
      IndicatorSeekBar videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }

      // Last lookup: if only videoLay were absent, all 32 earlier lookups would succeed and the
      // exception would still name videoLay, since id holds its value at the break.
      id = R.id.videoLay;
      LinearLayout videoLay = ViewBindings.findChildViewById(rootView, id);
      if (videoLay == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view, so every constructor argument is non-null.
      return new FragmentDelayCamBinding((RelativeLayout) rootView, GOText, delayBack,
          imgCloseDialog, imgDirectMode, imgFreeMode, imgSurroundMode, imgTracktMode, imgTurnLeft,
          imgTurnRight, llDirectModeLay, llFreeModeLay, llSurroundModeLay, llTracktModeLay,
          llTurnLeftLay, llTurnRightLay, menuLay, optionLay, parameterBar, parameterLay, radiusBar,
          radiusLay, rootDelayCam, shutterBar, shutterLay, speedBar, speedLay, tvDirectMode,
          tvFreeMode, tvSurroundMode, tvTracktMode, tvTurnLeft, tvTurnRight, videoBar, videoLay);
    }
    // Turns the numeric ID into its resource name for the message, e.g. package:id/shutterBar when
    // shutterBar was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException stands for the required view that could not be found, so a layout
    // mismatch surfaces at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
