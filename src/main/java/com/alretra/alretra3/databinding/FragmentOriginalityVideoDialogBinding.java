/*
 * Holds direct references to every view of the fragment_originality_video_dialog layout, so
 * callers can reach them without repeated lookups. A caller gets an instance through one of the
 * two inflate methods or through bind. The inflate paths turn the layout resource into a view tree
 * and hand its root to bind, which searches that tree for each required child id and passes the
 * results to the private constructor. Every field is final and assigned once there, so a built
 * binding never changes which views it points to. If a required child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * Implements ViewBinding, whose contract is getRoot; all other access goes through the public
 * final fields. None of them is null once an instance exists, because bind constructs one only
 * after all of its null checks have passed.
 */
public final class FragmentOriginalityVideoDialogBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind passes this same view object for
   * originalityVideoRoot as well, so the two fields hold one instance.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * add, des, disAdd and disDes are ImageViews found by id like the rest. Nothing here attaches
   * click handling, so any behaviour comes from the code that holds the binding.
   */
  @NonNull
  public final ImageView add;

  /**
   * circleLay, goawayLay, helixLay and rocketLay are PercentRelativeLayout views. The fields
   * sharing their prefixes are not looked up through these containers: every lookup in bind starts
   * at the root, so a child is found wherever it sits in the tree, as long as its id is present.
   */
  @NonNull
  public final PercentRelativeLayout circleLay;

  @NonNull
  public final AppCompatTextView circleT;

  @NonNull
  public final AppCompatTextView circleTurnLeft;

  /**
   * circleTurnLeftRoot, circleTurnRightRoot, ellipseModeRoot, goAwayRoot, goDriftModeRoot,
   * helixCameraRoot and rocketCameraRoot are LinearLayouts, each held next to a text field of the
   * same stem. Both members of each pair are looked up separately from the root, so a missing id
   * on either one makes bind fail.
   */
  @NonNull
  public final LinearLayout circleTurnLeftRoot;

  @NonNull
  public final AppCompatTextView circleTurnRight;

  @NonNull
  public final LinearLayout circleTurnRightRoot;

  @NonNull
  public final ImageView des;

  @NonNull
  public final ImageView disAdd;

  @NonNull
  public final ImageView disDes;

  /**
   * distanBar, goawayBar, helixSeekbar and helixSeekbarSpeed are the IndicatorSeekBar fields. The
   * layout element behind each id must be that class or a subclass; otherwise assigning the lookup
   * result in bind fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final IndicatorSeekBar distanBar;

  @NonNull
  public final AppCompatTextView distanText;

  @NonNull
  public final AppCompatTextView distanValue;

  @NonNull
  public final AppCompatTextView ellipseMode;

  @NonNull
  public final LinearLayout ellipseModeRoot;

  /**
   * flickLay is a LinearLayout. The llAheadFlick, llLeftFlick and llRightFlick rows and their img
   * and tv fields are located independently by id from the root, not through flickLay.
   */
  @NonNull
  public final LinearLayout flickLay;

  @NonNull
  public final AppCompatTextView goAway;

  @NonNull
  public final LinearLayout goAwayRoot;

  @NonNull
  public final AppCompatTextView goDriftMode;

  @NonNull
  public final LinearLayout goDriftModeRoot;

  @NonNull
  public final ImageView goawayAdd;

  @NonNull
  public final IndicatorSeekBar goawayBar;

  @NonNull
  public final ImageView goawayDes;

  @NonNull
  public final PercentRelativeLayout goawayLay;

  @NonNull
  public final AppCompatTextView goawayText;

  @NonNull
  public final AppCompatTextView goawayValue;

  @NonNull
  public final AppCompatTextView helixArticle;

  @NonNull
  public final AppCompatTextView helixCamera;

  @NonNull
  public final LinearLayout helixCameraRoot;

  @NonNull
  public final AppCompatTextView helixDistanceSpeed;

  @NonNull
  public final AppCompatTextView helixGO;

  @NonNull
  public final PercentRelativeLayout helixLay;

  @NonNull
  public final LinearLayout helixLeft;

  @NonNull
  public final LinearLayout helixRight;

  @NonNull
  public final IndicatorSeekBar helixSeekbar;

  @NonNull
  public final IndicatorSeekBar helixSeekbarSpeed;

  @NonNull
  public final AppCompatTextView helixSeekbarTitle;

  @NonNull
  public final AppCompatTextView helixTitle;

  @NonNull
  public final ImageView imgAheadFlickLable;

  @NonNull
  public final ImageView imgCircleTurnLeft;

  @NonNull
  public final ImageView imgCircleTurnRight;

  @NonNull
  public final ImageView imgHelixLeft;

  @NonNull
  public final ImageView imgHelixRight;

  @NonNull
  public final ImageView imgLeftFlickLable;

  @NonNull
  public final ImageView imgRightFlickLable;

  @NonNull
  public final LinearLayout llAheadFlick;

  @NonNull
  public final LinearLayout llLeftFlick;

  @NonNull
  public final LinearLayout llRightFlick;

  @NonNull
  public final LinearLayout menuLay;

  /**
   * Not a separate child: bind stores the root view itself here. This field and getRoot() return
   * the same instance, so changing one changes the top of the whole tree.
   */
  @NonNull
  public final PercentRelativeLayout originalityVideoRoot;

  @NonNull
  public final AppCompatTextView rocketCamera;

  @NonNull
  public final LinearLayout rocketCameraRoot;

  @NonNull
  public final PercentRelativeLayout rocketLay;

  @NonNull
  public final AppCompatTextView tvAheadFlickTitle;

  @NonNull
  public final AppCompatTextView tvHelixLeft;

  @NonNull
  public final AppCompatTextView tvHelixRight;

  @NonNull
  public final AppCompatTextView tvLeftFlickTitle;

  @NonNull
  public final AppCompatTextView tvRightFlickTitle;

  /**
   * Private, so instances come only from bind, and every argument comes from a lookup that passed
   * its null check. Many parameters share a type, so the argument order in bind's call must match
   * this list exactly; a swap would still compile but bind the wrong view to a field.
   */
  private FragmentOriginalityVideoDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView add, @NonNull PercentRelativeLayout circleLay,
      @NonNull AppCompatTextView circleT, @NonNull AppCompatTextView circleTurnLeft,
      @NonNull LinearLayout circleTurnLeftRoot, @NonNull AppCompatTextView circleTurnRight,
      @NonNull LinearLayout circleTurnRightRoot, @NonNull ImageView des, @NonNull ImageView disAdd,
      @NonNull ImageView disDes, @NonNull IndicatorSeekBar distanBar,
      @NonNull AppCompatTextView distanText, @NonNull AppCompatTextView distanValue,
      @NonNull AppCompatTextView ellipseMode, @NonNull LinearLayout ellipseModeRoot,
      @NonNull LinearLayout flickLay, @NonNull AppCompatTextView goAway,
      @NonNull LinearLayout goAwayRoot, @NonNull AppCompatTextView goDriftMode,
      @NonNull LinearLayout goDriftModeRoot, @NonNull ImageView goawayAdd,
      @NonNull IndicatorSeekBar goawayBar, @NonNull ImageView goawayDes,
      @NonNull PercentRelativeLayout goawayLay, @NonNull AppCompatTextView goawayText,
      @NonNull AppCompatTextView goawayValue, @NonNull AppCompatTextView helixArticle,
      @NonNull AppCompatTextView helixCamera, @NonNull LinearLayout helixCameraRoot,
      @NonNull AppCompatTextView helixDistanceSpeed, @NonNull AppCompatTextView helixGO,
      @NonNull PercentRelativeLayout helixLay, @NonNull LinearLayout helixLeft,
      @NonNull LinearLayout helixRight, @NonNull IndicatorSeekBar helixSeekbar,
      @NonNull IndicatorSeekBar helixSeekbarSpeed, @NonNull AppCompatTextView helixSeekbarTitle,
      @NonNull AppCompatTextView helixTitle, @NonNull ImageView imgAheadFlickLable,
      @NonNull ImageView imgCircleTurnLeft, @NonNull ImageView imgCircleTurnRight,
      @NonNull ImageView imgHelixLeft, @NonNull ImageView imgHelixRight,
      @NonNull ImageView imgLeftFlickLable, @NonNull ImageView imgRightFlickLable,
      @NonNull LinearLayout llAheadFlick, @NonNull LinearLayout llLeftFlick,
      @NonNull LinearLayout llRightFlick, @NonNull LinearLayout menuLay,
      @NonNull PercentRelativeLayout originalityVideoRoot, @NonNull AppCompatTextView rocketCamera,
      @NonNull LinearLayout rocketCameraRoot, @NonNull PercentRelativeLayout rocketLay,
      @NonNull AppCompatTextView tvAheadFlickTitle, @NonNull AppCompatTextView tvHelixLeft,
      @NonNull AppCompatTextView tvHelixRight, @NonNull AppCompatTextView tvLeftFlickTitle,
      @NonNull AppCompatTextView tvRightFlickTitle) {
    // Stores each argument unchanged; no view is copied or wrapped, so the binding and the view
    // tree share the same objects.
    this.rootView = rootView;
    this.add = add;
    this.circleLay = circleLay;
    this.circleT = circleT;
    this.circleTurnLeft = circleTurnLeft;
    this.circleTurnLeftRoot = circleTurnLeftRoot;
    this.circleTurnRight = circleTurnRight;
    this.circleTurnRightRoot = circleTurnRightRoot;
    this.des = des;
    this.disAdd = disAdd;
    this.disDes = disDes;
    this.distanBar = distanBar;
    this.distanText = distanText;
    this.distanValue = distanValue;
    this.ellipseMode = ellipseMode;
    this.ellipseModeRoot = ellipseModeRoot;
    this.flickLay = flickLay;
    this.goAway = goAway;
    this.goAwayRoot = goAwayRoot;
    this.goDriftMode = goDriftMode;
    this.goDriftModeRoot = goDriftModeRoot;
    this.goawayAdd = goawayAdd;
    this.goawayBar = goawayBar;
    this.goawayDes = goawayDes;
    this.goawayLay = goawayLay;
    this.goawayText = goawayText;
    this.goawayValue = goawayValue;
    this.helixArticle = helixArticle;
    this.helixCamera = helixCamera;
    this.helixCameraRoot = helixCameraRoot;
    this.helixDistanceSpeed = helixDistanceSpeed;
    this.helixGO = helixGO;
    this.helixLay = helixLay;
    this.helixLeft = helixLeft;
    this.helixRight = helixRight;
    this.helixSeekbar = helixSeekbar;
    this.helixSeekbarSpeed = helixSeekbarSpeed;
    this.helixSeekbarTitle = helixSeekbarTitle;
    this.helixTitle = helixTitle;
    this.imgAheadFlickLable = imgAheadFlickLable;
    this.imgCircleTurnLeft = imgCircleTurnLeft;
    this.imgCircleTurnRight = imgCircleTurnRight;
    this.imgHelixLeft = imgHelixLeft;
    this.imgHelixRight = imgHelixRight;
    this.imgLeftFlickLable = imgLeftFlickLable;
    this.imgRightFlickLable = imgRightFlickLable;
    this.llAheadFlick = llAheadFlick;
    this.llLeftFlick = llLeftFlick;
    this.llRightFlick = llRightFlick;
    this.menuLay = menuLay;
    this.originalityVideoRoot = originalityVideoRoot;
    this.rocketCamera = rocketCamera;
    this.rocketCameraRoot = rocketCameraRoot;
    this.rocketLay = rocketLay;
    this.tvAheadFlickTitle = tvAheadFlickTitle;
    this.tvHelixLeft = tvHelixLeft;
    this.tvHelixRight = tvHelixRight;
    this.tvLeftFlickTitle = tvLeftFlickTitle;
    this.tvRightFlickTitle = tvRightFlickTitle;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as PercentRelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, no parent-based layout params are generated for the
   * root and nothing is attached, so the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentOriginalityVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentOriginalityVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so inflate returns the layout's own root
    // rather than the parent. parent, when given, is used by LayoutInflater only to build matching
    // layout params for that root.
    View root = inflater.inflate(R.layout.fragment_originality_video_dialog, parent, false);
    // Attachment is done by hand after inflation so that root still refers to the layout's top
    // view. With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the child lookups. If the layout lacks a required id, bind's exception surfaces
    // here, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere, provided its root is a PercentRelativeLayout;
   * otherwise the casts below throw ClassCastException. The binding refers to the views already in
   * rootView and creates none of its own.
   */
  @NonNull
  public static FragmentOriginalityVideoDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the search
    // and its id is reported below.
    int id;
    // The labeled block lets each failed check jump straight to the error path with one break.
    // Only a pass in which every check succeeds reaches the return inside the block.
    missingId: {
      // id is set before each lookup, not after, so on failure it still names the view that was
      // not found. For example, if add through des exist but disAdd does not, the block exits with
      // id equal to R.id.disAdd and the message names disAdd.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view below rootView carries this id. That case, not
      // a view of the wrong type, is what these null checks catch.
      if (add == null) {
        break missingId;
      }

      id = R.id.circleLay;
      PercentRelativeLayout circleLay = ViewBindings.findChildViewById(rootView, id);
      if (circleLay == null) {
        break missingId;
      }

      id = R.id.circleT;
      AppCompatTextView circleT = ViewBindings.findChildViewById(rootView, id);
      if (circleT == null) {
        break missingId;
      }

      id = R.id.circleTurnLeft;
      AppCompatTextView circleTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnLeft == null) {
        break missingId;
      }

      id = R.id.circleTurnLeftRoot;
      LinearLayout circleTurnLeftRoot = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnLeftRoot == null) {
        break missingId;
      }

      id = R.id.circleTurnRight;
      AppCompatTextView circleTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnRight == null) {
        break missingId;
      }

      id = R.id.circleTurnRightRoot;
      LinearLayout circleTurnRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnRightRoot == null) {
        break missingId;
      }

      id = R.id.des;
      ImageView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.disAdd;
      ImageView disAdd = ViewBindings.findChildViewById(rootView, id);
      if (disAdd == null) {
        break missingId;
      }

      id = R.id.disDes;
      ImageView disDes = ViewBindings.findChildViewById(rootView, id);
      if (disDes == null) {
        break missingId;
      }

      id = R.id.distanBar;
      IndicatorSeekBar distanBar = ViewBindings.findChildViewById(rootView, id);
      if (distanBar == null) {
        break missingId;
      }

      id = R.id.distanText;
      AppCompatTextView distanText = ViewBindings.findChildViewById(rootView, id);
      if (distanText == null) {
        break missingId;
      }

      id = R.id.distanValue;
      AppCompatTextView distanValue = ViewBindings.findChildViewById(rootView, id);
      if (distanValue == null) {
        break missingId;
      }

      id = R.id.ellipseMode;
      AppCompatTextView ellipseMode = ViewBindings.findChildViewById(rootView, id);
      if (ellipseMode == null) {
        break missingId;
      }

      id = R.id.ellipseModeRoot;
      LinearLayout ellipseModeRoot = ViewBindings.findChildViewById(rootView, id);
      if (ellipseModeRoot == null) {
        break missingId;
      }

      id = R.id.flickLay;
      LinearLayout flickLay = ViewBindings.findChildViewById(rootView, id);
      if (flickLay == null) {
        break missingId;
      }

      id = R.id.goAway;
      AppCompatTextView goAway = ViewBindings.findChildViewById(rootView, id);
      if (goAway == null) {
        break missingId;
      }

      id = R.id.goAwayRoot;
      LinearLayout goAwayRoot = ViewBindings.findChildViewById(rootView, id);
      if (goAwayRoot == null) {
        break missingId;
      }

      id = R.id.goDriftMode;
      AppCompatTextView goDriftMode = ViewBindings.findChildViewById(rootView, id);
      if (goDriftMode == null) {
        break missingId;
      }

      id = R.id.goDriftModeRoot;
      LinearLayout goDriftModeRoot = ViewBindings.findChildViewById(rootView, id);
      if (goDriftModeRoot == null) {
        break missingId;
      }

      id = R.id.goawayAdd;
      ImageView goawayAdd = ViewBindings.findChildViewById(rootView, id);
      if (goawayAdd == null) {
        break missingId;
      }

      id = R.id.goawayBar;
      IndicatorSeekBar goawayBar = ViewBindings.findChildViewById(rootView, id);
      if (goawayBar == null) {
        break missingId;
      }

      id = R.id.goawayDes;
      ImageView goawayDes = ViewBindings.findChildViewById(rootView, id);
      if (goawayDes == null) {
        break missingId;
      }

      id = R.id.goawayLay;
      PercentRelativeLayout goawayLay = ViewBindings.findChildViewById(rootView, id);
      if (goawayLay == null) {
        break missingId;
      }

      id = R.id.goawayText;
      AppCompatTextView goawayText = ViewBindings.findChildViewById(rootView, id);
      if (goawayText == null) {
        break missingId;
      }

      id = R.id.goawayValue;
      AppCompatTextView goawayValue = ViewBindings.findChildViewById(rootView, id);
      if (goawayValue == null) {
        break missingId;
      }

      id = R.id.helixArticle;
      AppCompatTextView helixArticle = ViewBindings.findChildViewById(rootView, id);
      if (helixArticle == null) {
        break missingId;
      }

      id = R.id.helixCamera;
      AppCompatTextView helixCamera = ViewBindings.findChildViewById(rootView, id);
      if (helixCamera == null) {
        break missingId;
      }

      id = R.id.helixCameraRoot;
      LinearLayout helixCameraRoot = ViewBindings.findChildViewById(rootView, id);
      if (helixCameraRoot == null) {
        break missingId;
      }

      id = R.id.helixDistanceSpeed;
      AppCompatTextView helixDistanceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (helixDistanceSpeed == null) {
        break missingId;
      }

      id = R.id.helixGO;
      AppCompatTextView helixGO = ViewBindings.findChildViewById(rootView, id);
      if (helixGO == null) {
        break missingId;
      }

      id = R.id.helixLay;
      PercentRelativeLayout helixLay = ViewBindings.findChildViewById(rootView, id);
      if (helixLay == null) {
        break missingId;
      }

      id = R.id.helixLeft;
      LinearLayout helixLeft = ViewBindings.findChildViewById(rootView, id);
      if (helixLeft == null) {
        break missingId;
      }

      id = R.id.helixRight;
      LinearLayout helixRight = ViewBindings.findChildViewById(rootView, id);
      if (helixRight == null) {
        break missingId;
      }

      id = R.id.helixSeekbar;
      IndicatorSeekBar helixSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (helixSeekbar == null) {
        break missingId;
      }

      id = R.id.helixSeekbarSpeed;
      IndicatorSeekBar helixSeekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (helixSeekbarSpeed == null) {
        break missingId;
      }

      id = R.id.helixSeekbarTitle;
      AppCompatTextView helixSeekbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (helixSeekbarTitle == null) {
        break missingId;
      }

      id = R.id.helixTitle;
      AppCompatTextView helixTitle = ViewBindings.findChildViewById(rootView, id);
      if (helixTitle == null) {
        break missingId;
      }

      id = R.id.imgAheadFlickLable;
      ImageView imgAheadFlickLable = ViewBindings.findChildViewById(rootView, id);
      if (imgAheadFlickLable == null) {
        break missingId;
      }

      id = R.id.imgCircleTurnLeft;
      ImageView imgCircleTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleTurnLeft == null) {
        break missingId;
      }

      id = R.id.imgCircleTurnRight;
      ImageView imgCircleTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleTurnRight == null) {
        break missingId;
      }

      id = R.id.imgHelixLeft;
      ImageView imgHelixLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgHelixLeft == null) {
        break missingId;
      }

      id = R.id.imgHelixRight;
      ImageView imgHelixRight = ViewBindings.findChildViewById(rootView, id);
      if (imgHelixRight == null) {
        break missingId;
      }

      id = R.id.imgLeftFlickLable;
      ImageView imgLeftFlickLable = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftFlickLable == null) {
        break missingId;
      }

      id = R.id.imgRightFlickLable;
      ImageView imgRightFlickLable = ViewBindings.findChildViewById(rootView, id);
      if (imgRightFlickLable == null) {
        break missingId;
      }

      id = R.id.llAheadFlick;
      LinearLayout llAheadFlick = ViewBindings.findChildViewById(rootView, id);
      if (llAheadFlick == null) {
        break missingId;
      }

      id = R.id.llLeftFlick;
      LinearLayout llLeftFlick = ViewBindings.findChildViewById(rootView, id);
      if (llLeftFlick == null) {
        break missingId;
      }

      id = R.id.llRightFlick;
      LinearLayout llRightFlick = ViewBindings.findChildViewById(rootView, id);
      if (llRightFlick == null) {
        break missingId;
      }

      id = R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      // The root itself fills originalityVideoRoot, with no lookup or null check, so this field
      // can never be the reason bind fails. The cast throws ClassCastException if the root is
      // another type. It sits between menuLay and rocketCamera, in the same alphabetical position
      // its field holds.
      PercentRelativeLayout originalityVideoRoot = (PercentRelativeLayout) rootView;

      id = R.id.rocketCamera;
      AppCompatTextView rocketCamera = ViewBindings.findChildViewById(rootView, id);
      if (rocketCamera == null) {
        break missingId;
      }

      id = R.id.rocketCameraRoot;
      LinearLayout rocketCameraRoot = ViewBindings.findChildViewById(rootView, id);
      if (rocketCameraRoot == null) {
        break missingId;
      }

      id = R.id.rocketLay;
      PercentRelativeLayout rocketLay = ViewBindings.findChildViewById(rootView, id);
      if (rocketLay == null) {
        break missingId;
      }

      id = R.id.tvAheadFlickTitle;
      AppCompatTextView tvAheadFlickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAheadFlickTitle == null) {
        break missingId;
      }

      id = R.id.tvHelixLeft;
      AppCompatTextView tvHelixLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHelixLeft == null) {
        break missingId;
      }

      id = R.id.tvHelixRight;
      AppCompatTextView tvHelixRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHelixRight == null) {
        break missingId;
      }

      id = R.id.tvLeftFlickTitle;
      AppCompatTextView tvLeftFlickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftFlickTitle == null) {
        break missingId;
      }

      // The last required lookup. If it succeeds, control falls through to the constructor call;
      // if not, id names tvRightFlickTitle in the exception.
      id = R.id.tvRightFlickTitle;
      AppCompatTextView tvRightFlickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFlickTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is passed twice, once as rootView and
      // once as originalityVideoRoot, which is why getRoot() and that field return the same
      // instance.
      return new FragmentOriginalityVideoDialogBinding((PercentRelativeLayout) rootView, add,
          circleLay, circleT, circleTurnLeft, circleTurnLeftRoot, circleTurnRight,
          circleTurnRightRoot, des, disAdd, disDes, distanBar, distanText, distanValue, ellipseMode,
          ellipseModeRoot, flickLay, goAway, goAwayRoot, goDriftMode, goDriftModeRoot, goawayAdd,
          goawayBar, goawayDes, goawayLay, goawayText, goawayValue, helixArticle, helixCamera,
          helixCameraRoot, helixDistanceSpeed, helixGO, helixLay, helixLeft, helixRight,
          helixSeekbar, helixSeekbarSpeed, helixSeekbarTitle, helixTitle, imgAheadFlickLable,
          imgCircleTurnLeft, imgCircleTurnRight, imgHelixLeft, imgHelixRight, imgLeftFlickLable,
          imgRightFlickLable, llAheadFlick, llLeftFlick, llRightFlick, menuLay,
          originalityVideoRoot, rocketCamera, rocketCameraRoot, rocketLay, tvAheadFlickTitle,
          tvHelixLeft, tvHelixRight, tvLeftFlickTitle, tvRightFlickTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name in
    // the form package:type/entry, so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that catches that type around inflate or
    // bind also catches a layout that lacks a required id. No binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
