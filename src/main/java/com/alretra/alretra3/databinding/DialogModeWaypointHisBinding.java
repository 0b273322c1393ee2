/*
 * Gives typed, non-null access to the views of the dialog_mode_waypoint_his layout. The static
 * inflate methods inflate that layout and pass its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each required child by resource id in a fixed order. If
 * all are found it passes them to the private constructor; otherwise it throws, naming the first
 * id it could not find. Fields are final and set once, so they keep pointing at the views found at
 * bind time even if the tree changes later.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.AroundCircleBall;

public final class DialogModeWaypointHisBinding implements ViewBinding {
  /**
   * Same object as mainSurroundModeLay, since bind stores the cast root in both; getRoot returns
   * it.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView airHight;

  @NonNull
  public final AppCompatTextView distanceToFirst;

  @NonNull
  public final AppCompatTextView followWaypoint;

  @NonNull
  public final AppCompatTextView followWaypointPath;

  @NonNull
  public final AppCompatButton leftBtn;

  @NonNull
  public final ScrollView mScreollView;

  /**
   * Not found by id like the others: bind assigns the root view itself, so this slot has no null
   * check and never points at a separate child.
   */
  @NonNull
  public final PercentRelativeLayout mainSurroundModeLay;

  @NonNull
  public final ImageView modedialogBack;

  @NonNull
  public final AppCompatButton rightBtn;

  @NonNull
  public final ImageView shutdown;

  @NonNull
  public final PercentLinearLayout stepOne;

  @NonNull
  public final PercentRelativeLayout stepThree;

  @NonNull
  public final PercentRelativeLayout stepTwo;

  @NonNull
  public final AppCompatTextView tvAirBackTakeoffPointTip;

  @NonNull
  public final AppCompatTextView tvAirBackTakeoffPointTitle;

  @NonNull
  public final AppCompatTextView tvFlightDuringTitle;

  @NonNull
  public final ImageView upFalse;

  @NonNull
  public final ImageView upSuccess;

  @NonNull
  public final AppCompatTextView uploadRelsut;

  /**
   * Custom widget type from the app's widgets package; bind requires it just like the framework
   * views, so a layout without it fails to bind.
   */
  @NonNull
  public final AroundCircleBall uploading;

  @NonNull
  public final AppCompatTextView waypointDistance;

  @NonNull
  public final AppCompatTextView waypointNumber;

  @NonNull
  public final ListView wpListView;

  @NonNull
  public final AppCompatButton wpSubmit;

  @NonNull
  public final AppCompatButton wpUploadOrStart;

  /**
   * Stores its arguments without checks; the non-null promise rests on bind, which breaks out
   * before reaching this call if any lookup returns null.
   */
  private DialogModeWaypointHisBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatTextView airHight, @NonNull AppCompatTextView distanceToFirst,
      @NonNull AppCompatTextView followWaypoint, @NonNull AppCompatTextView followWaypointPath,
      @NonNull AppCompatButton leftBtn, @NonNull ScrollView mScreollView,
      @NonNull PercentRelativeLayout mainSurroundModeLay, @NonNull ImageView modedialogBack,
      @NonNull AppCompatButton rightBtn, @NonNull ImageView shutdown,
      @NonNull PercentLinearLayout stepOne, @NonNull PercentRelativeLayout stepThree,
      @NonNull PercentRelativeLayout stepTwo, @NonNull AppCompatTextView tvAirBackTakeoffPointTip,
      @NonNull AppCompatTextView tvAirBackTakeoffPointTitle,
      @NonNull AppCompatTextView tvFlightDuringTitle, @NonNull ImageView upFalse,
      @NonNull ImageView upSuccess, @NonNull AppCompatTextView uploadRelsut,
      @NonNull AroundCircleBall uploading, @NonNull AppCompatTextView waypointDistance,
      @NonNull AppCompatTextView waypointNumber, @NonNull ListView wpListView,
      @NonNull AppCompatButton wpSubmit, @NonNull AppCompatButton wpUploadOrStart) {
    this.rootView = rootView;
    this.airHight = airHight;
    this.distanceToFirst = distanceToFirst;
    this.followWaypoint = followWaypoint;
    this.followWaypointPath = followWaypointPath;
    this.leftBtn = leftBtn;
    this.mScreollView = mScreollView;
    this.mainSurroundModeLay = mainSurroundModeLay;
    this.modedialogBack = modedialogBack;
    this.rightBtn = rightBtn;
    this.shutdown = shutdown;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
    this.tvAirBackTakeoffPointTip = tvAirBackTakeoffPointTip;
    this.tvAirBackTakeoffPointTitle = tvAirBackTakeoffPointTitle;
    this.tvFlightDuringTitle = tvFlightDuringTitle;
    this.upFalse = upFalse;
    this.upSuccess = upSuccess;
    this.uploadRelsut = uploadRelsut;
    this.uploading = uploading;
    this.waypointDistance = waypointDistance;
    this.waypointNumber = waypointNumber;
    this.wpListView = wpListView;
    this.wpSubmit = wpSubmit;
    this.wpUploadOrStart = wpUploadOrStart;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent to build layout params from, and the caller
   * must attach it, for example with setContentView.
   */
  @NonNull
  public static DialogModeWaypointHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeWaypointHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true: with attachment it
    // would return the parent rather than this layout's root, and bind needs the root. Passing
    // parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.dialog_mode_waypoint_his, parent, false);
    // parent is annotated nullable but must be non-null whenever attachToParent is true, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  /**
   * The root must be a PercentRelativeLayout containing every listed id; otherwise this throws
   * NullPointerException for a missing id or ClassCastException for a wrong type.
   */
  @NonNull
  public static DialogModeWaypointHisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as one shared exit: any failed lookup breaks out, skips the return, and
    // falls through to the throw below with id still holding the failed id.
    missingId: {
      // id is set before each lookup so that on a break it names the view that was missing; e.g.
      // if airHight is found but distanceToFirst is not, id is left at R.id.distanceToFirst.
      id = R.id.airHight;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id; the result is cast to the declared type, so a view of another class
      // throws ClassCastException instead of breaking out.
      AppCompatTextView airHight = ViewBindings.findChildViewById(rootView, id);
      if (airHight == null) {
        break missingId;
      }

      id = R.id.distanceToFirst;
      AppCompatTextView distanceToFirst = ViewBindings.findChildViewById(rootView, id);
      if (distanceToFirst == null) {
        break missingId;
      }

      id = R.id.followWaypoint;
      AppCompatTextView followWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (followWaypoint == null) {
        break missingId;
      }

      id = R.id.followWaypointPath;
      AppCompatTextView followWaypointPath = ViewBindings.findChildViewById(rootView, id);
      if (followWaypointPath == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      AppCompatButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.mScreollView;
      ScrollView mScreollView = ViewBindings.findChildViewById(rootView, id);
      if (mScreollView == null) {
        break missingId;
      }

      // The root itself fills this slot, so there is no lookup to fail; the cast throws
      // ClassCastException if the root is of another class.
      PercentRelativeLayout mainSurroundModeLay = (PercentRelativeLayout) rootView;

      id = R.id.modedialogBack;
      ImageView modedialogBack = ViewBindings.findChildViewById(rootView, id);
      if (modedialogBack == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence and stop at the first null, so when several views are
      // missing only the earliest one in this order is reported.
      id = R.id.rightBtn;
      AppCompatButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
      if (shutdown == null) {
        break missingId;
      }

      id = R.id.stepOne;
      PercentLinearLayout stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepThree;
      PercentRelativeLayout stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      PercentRelativeLayout stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.tvAirBackTakeoffPointTip;
      AppCompatTextView tvAirBackTakeoffPointTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAirBackTakeoffPointTip == null) {
        break missingId;
      }

      id = R.id.tvAirBackTakeoffPointTitle;
      AppCompatTextView tvAirBackTakeoffPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirBackTakeoffPointTitle == null) {
        break missingId;
      }

      id = R.id.tvFlightDuringTitle;
      AppCompatTextView tvFlightDuringTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDuringTitle == null) {
        break missingId;
      }

      id = R.id.upFalse;
      ImageView upFalse = ViewBindings.findChildViewById(rootView, id);
      if (upFalse == null) {
        break missingId;
      }

      id = R.id.upSuccess;
      ImageView upSuccess = ViewBindings.findChildViewById(rootView, id);
      if (upSuccess == null) {
        break missingId;
      }

      id = R.id.uploadRelsut;
      AppCompatTextView uploadRelsut = ViewBindings.findChildViewById(rootView, id);
      if (uploadRelsut == null) {
        break missingId;
      }

      id = R.id.uploading;
      AroundCircleBall uploading = ViewBindings.findChildViewById(rootView, id);
      if (uploading == null) {
        break missingId;
      }

      id = R.id.waypointDistance;
      AppCompatTextView waypointDistance = ViewBindings.findChildViewById(rootView, id);
      if (waypointDistance == null) {
        break missingId;
      }

      id = R.id.waypointNumber;
      AppCompatTextView waypointNumber = ViewBindings.findChildViewById(rootView, id);
      if (waypointNumber == null) {
        break missingId;
      }

      id = R.id.wpListView;
      ListView wpListView = ViewBindings.findChildViewById(rootView, id);
      if (wpListView == null) {
        break missingId;
      }

      id = R.id.wpSubmit;
      AppCompatButton wpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (wpSubmit == null) {
        break missingId;
      }

      id = R.id.wpUploadOrStart;
      AppCompatButton wpUploadOrStart = ViewBindings.findChildViewById(rootView, id);
      if (wpUploadOrStart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here and passed as
      // rootView, alongside mainSurroundModeLay, which is the same object.
      return new DialogModeWaypointHisBinding((PercentRelativeLayout) rootView, airHight,
          distanceToFirst, followWaypoint, followWaypointPath, leftBtn, mScreollView,
          mainSurroundModeLay, modedialogBack, rightBtn, shutdown, stepOne, stepThree, stepTwo,
          tvAirBackTakeoffPointTip, tvAirBackTakeoffPointTitle, tvFlightDuringTitle, upFalse,
          upSuccess, uploadRelsut, uploading, waypointDistance, waypointNumber, wpListView,
          wpSubmit, wpUploadOrStart);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throw is the only other exit, bind never returns a partly filled binding:
    // callers get every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
