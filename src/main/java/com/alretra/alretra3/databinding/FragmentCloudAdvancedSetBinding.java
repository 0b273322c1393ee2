/*
 * Binds the views of the fragment_cloud_advanced_set layout to typed fields, with a RelativeLayout
 * as root. inflate builds the tree from that layout, optionally adds it to a parent, and passes
 * the root to bind. bind fetches twenty-three required descendants by id in a fixed order and
 * hands them to the private constructor. If any lookup fails, bind throws a NullPointerException
 * naming the first missing id, so no public field of a returned binding is ever null.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Holds final references only; instances are created solely by bind through the private
 * constructor.
 */
public final class FragmentCloudAdvancedSetBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to RelativeLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cloudAdvancedCalibration;

  /**
   * compassLay, rlPidParameterSetRoot and rlhorizontalAdvancedCalibration are typed as
   * PercentRelativeLayout, so the layout must use that class or a subclass at those ids.
   */
  @NonNull
  public final PercentRelativeLayout compassLay;

  @NonNull
  public final AppCompatTextView horizontalAdvancedCalibration;

  @NonNull
  public final ImageView imgPidParameterSetLable;

  /**
   * An ImageView reference, not a boolean flag.
   */
  @NonNull
  public final ImageView isCloudAdvancedSet;

  /**
   * Also a RelativeLayout, but it is a descendant found by id, a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout rlHeadRoot;

  @NonNull
  public final PercentRelativeLayout rlPidParameterSetRoot;

  @NonNull
  public final PercentRelativeLayout rlhorizontalAdvancedCalibration;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final FrameLayout settingCloudFarme;

  @NonNull
  public final AppCompatTextView settingTitle;

  /**
   * Lookups walk the whole subtree under each child of the root, so views placed inside this
   * ScrollView or inside settingCloudFarme are found the same way as direct children.
   */
  @NonNull
  public final ScrollView svCloudAdvancedSet;

  @NonNull
  public final TextView tvAllDetele;

  @NonNull
  public final AppCompatTextView tvCloudAdvancedCalibrationTip;

  @NonNull
  public final AppCompatTextView tvCloudAdvancedCalibrationTitle;

  @NonNull
  public final AppCompatTextView tvCloudAdvancedSetTip;

  @NonNull
  public final AppCompatTextView tvCloudAdvancedSetTitle;

  @NonNull
  public final AppCompatTextView tvHorizontalAdvancedCalibrationTip;

  @NonNull
  public final AppCompatTextView tvHorizontalAdvancedCalibrationTitle;

  @NonNull
  public final AppCompatTextView tvPidParameterSetTip;

  @NonNull
  public final AppCompatTextView tvPidParameterSetTitle;

  /**
   * Assigns each argument to the field of the same name without checks. bind guarantees none is
   * null, and the long run of same-typed AppCompatTextView parameters means a swapped pair would
   * still compile.
   */
  private FragmentCloudAdvancedSetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cloudAdvancedCalibration,
      @NonNull PercentRelativeLayout compassLay,
      @NonNull AppCompatTextView horizontalAdvancedCalibration,
      @NonNull ImageView imgPidParameterSetLable, @NonNull ImageView isCloudAdvancedSet,
      @NonNull RelativeLayout rlHeadRoot, @NonNull PercentRelativeLayout rlPidParameterSetRoot,
      @NonNull PercentRelativeLayout rlhorizontalAdvancedCalibration, @NonNull TextView save,
      @NonNull ImageView settingBack, @NonNull ImageView settingClose,
      @NonNull FrameLayout settingCloudFarme, @NonNull AppCompatTextView settingTitle,
      @NonNull ScrollView svCloudAdvancedSet, @NonNull TextView tvAllDetele,
      @NonNull AppCompatTextView tvCloudAdvancedCalibrationTip,
      @NonNull AppCompatTextView tvCloudAdvancedCalibrationTitle,
      @NonNull AppCompatTextView tvCloudAdvancedSetTip,
      @NonNull AppCompatTextView tvCloudAdvancedSetTitle,
      @NonNull AppCompatTextView tvHorizontalAdvancedCalibrationTip,
      @NonNull AppCompatTextView tvHorizontalAdvancedCalibrationTitle,
      @NonNull AppCompatTextView tvPidParameterSetTip,
      @NonNull AppCompatTextView tvPidParameterSetTitle) {
    this.rootView = rootView;
    this.cloudAdvancedCalibration = cloudAdvancedCalibration;
    this.compassLay = compassLay;
    this.horizontalAdvancedCalibration = horizontalAdvancedCalibration;
    this.imgPidParameterSetLable = imgPidParameterSetLable;
    this.isCloudAdvancedSet = isCloudAdvancedSet;
    this.rlHeadRoot = rlHeadRoot;
    this.rlPidParameterSetRoot = rlPidParameterSetRoot;
    this.rlhorizontalAdvancedCalibration = rlhorizontalAdvancedCalibration;
    this.save = save;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingCloudFarme = settingCloudFarme;
    this.settingTitle = settingTitle;
    this.svCloudAdvancedSet = svCloudAdvancedSet;
    this.tvAllDetele = tvAllDetele;
    this.tvCloudAdvancedCalibrationTip = tvCloudAdvancedCalibrationTip;
    this.tvCloudAdvancedCalibrationTitle = tvCloudAdvancedCalibrationTitle;
    this.tvCloudAdvancedSetTip = tvCloudAdvancedSetTip;
    this.tvCloudAdvancedSetTitle = tvCloudAdvancedSetTitle;
    this.tvHorizontalAdvancedCalibrationTip = tvHorizontalAdvancedCalibrationTip;
    this.tvHorizontalAdvancedCalibrationTitle = tvHorizontalAdvancedCalibrationTitle;
    this.tvPidParameterSetTip = tvPidParameterSetTip;
    this.tvPidParameterSetTitle = tvPidParameterSetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind was given, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCloudAdvancedSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudAdvancedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params suit it. attach stays false so the
    // inflater returns the layout's root, which is what bind needs, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_cloud_advanced_set, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudAdvancedSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step sets id before its lookup, so after any break, id holds the id that was not
    // found.
    missingId: {
      id = R.id.cloudAdvancedCalibration;
      // findChildViewById looks only below rootView, never at rootView itself, and returns null if
      // no descendant carries the id.
      AppCompatTextView cloudAdvancedCalibration = ViewBindings.findChildViewById(rootView, id);
      if (cloudAdvancedCalibration == null) {
        break missingId;
      }

      id = R.id.compassLay;
      PercentRelativeLayout compassLay = ViewBindings.findChildViewById(rootView, id);
      if (compassLay == null) {
        break missingId;
      }

      id = R.id.horizontalAdvancedCalibration;
      AppCompatTextView horizontalAdvancedCalibration = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAdvancedCalibration == null) {
        break missingId;
      }

      id = R.id.imgPidParameterSetLable;
      ImageView imgPidParameterSetLable = ViewBindings.findChildViewById(rootView, id);
      if (imgPidParameterSetLable == null) {
        break missingId;
      }

      id = R.id.isCloudAdvancedSet;
      ImageView isCloudAdvancedSet = ViewBindings.findChildViewById(rootView, id);
      if (isCloudAdvancedSet == null) {
        break missingId;
      }

      id = R.id.rlHeadRoot;
      RelativeLayout rlHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadRoot == null) {
        break missingId;
      }

      id = R.id.rlPidParameterSetRoot;
      PercentRelativeLayout rlPidParameterSetRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlPidParameterSetRoot == null) {
        break missingId;
      }

      // Checked after rlPidParameterSetRoot, because in this case-sensitive order lowercase h
      // follows uppercase P. If both were missing, the error would name rlPidParameterSetRoot.
      id = R.id.rlhorizontalAdvancedCalibration;
      PercentRelativeLayout rlhorizontalAdvancedCalibration = ViewBindings.findChildViewById(rootView, id);
      if (rlhorizontalAdvancedCalibration == null) {
        break missingId;
      }

      id = R.id.save;
      // A view of the wrong class at any id fails with ClassCastException on assignment, not with
      // the missing-view error below.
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

      id = R.id.settingCloudFarme;
      FrameLayout settingCloudFarme = ViewBindings.findChildViewById(rootView, id);
      if (settingCloudFarme == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      AppCompatTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.svCloudAdvancedSet;
      ScrollView svCloudAdvancedSet = ViewBindings.findChildViewById(rootView, id);
      if (svCloudAdvancedSet == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      id = R.id.tvCloudAdvancedCalibrationTip;
      AppCompatTextView tvCloudAdvancedCalibrationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAdvancedCalibrationTip == null) {
        break missingId;
      }

      id = R.id.tvCloudAdvancedCalibrationTitle;
      AppCompatTextView tvCloudAdvancedCalibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAdvancedCalibrationTitle == null) {
        break missingId;
      }

      id = R.id.tvCloudAdvancedSetTip;
      AppCompatTextView tvCloudAdvancedSetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAdvancedSetTip == null) {
        break missingId;
      }

      id = R.id.tvCloudAdvancedSetTitle;
      AppCompatTextView tvCloudAdvancedSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAdvancedSetTitle == null) {
        break missingId;
      }

      id = R.id.tvHorizontalAdvancedCalibrationTip;
      AppCompatTextView tvHorizontalAdvancedCalibrationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalAdvancedCalibrationTip == null) {
        break missingId;
      }

      id = R.id.tvHorizontalAdvancedCalibrationTitle;
      AppCompatTextView tvHorizontalAdvancedCalibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalAdvancedCalibrationTitle == null) {
        break missingId;
      }

      id = R.id.tvPidParameterSetTip;
      AppCompatTextView tvPidParameterSetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPidParameterSetTip == null) {
        break missingId;
      }

      id = R.id.tvPidParameterSetTitle;
      AppCompatTextView tvPidParameterSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPidParameterSetTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view; the root cast here is the last
      // step that can fail.
      return new FragmentCloudAdvancedSetBinding((RelativeLayout) rootView,
          cloudAdvancedCalibration, compassLay, horizontalAdvancedCalibration,
          imgPidParameterSetLable, isCloudAdvancedSet, rlHeadRoot, rlPidParameterSetRoot,
          rlhorizontalAdvancedCalibration, save, settingBack, settingClose, settingCloudFarme,
          settingTitle, svCloudAdvancedSet, tvAllDetele, tvCloudAdvancedCalibrationTip,
          tvCloudAdvancedCalibrationTitle, tvCloudAdvancedSetTip, tvCloudAdvancedSetTitle,
          tvHorizontalAdvancedCalibrationTip, tvHorizontalAdvancedCalibrationTitle,
          tvPidParameterSetTip, tvPidParameterSetTitle);
    }
    // getResourceName maps the numeric id back to its resource name, so the exception message
    // names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
