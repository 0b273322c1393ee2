/*
 * Binds a view tree built from the dialog_choose_waypoint_type layout, with the same five child
 * fields as DialogChooseFollowTypeBinding but its own layout. inflate creates the tree, then bind
 * fetches each child by ID and passes them all, with the root cast to RelativeLayout, to the
 * private constructor. The first ID that cannot be found stops bind and raises an exception naming
 * it. Any returned binding therefore has all fields set.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogChooseWaypointTypeBinding implements ViewBinding {
  /**
   * Set once by the constructor and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView waypointHis;

  @NonNull
  public final PercentRelativeLayout waypointHisLay;

  @NonNull
  public final ImageView waypointWrite;

  @NonNull
  public final PercentRelativeLayout waypointWriteLay;

  @NonNull
  public final ImageView wcclose;

  /**
   * Reachable only from bind, which has already rejected any missing view.
   */
  private DialogChooseWaypointTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView waypointHis, @NonNull PercentRelativeLayout waypointHisLay,
      @NonNull ImageView waypointWrite, @NonNull PercentRelativeLayout waypointWriteLay,
      @NonNull ImageView wcclose) {
    this.rootView = rootView;
    this.waypointHis = waypointHis;
    this.waypointHisLay = waypointHisLay;
    this.waypointWrite = waypointWrite;
    this.waypointWriteLay = waypointWriteLay;
    this.wcclose = wcclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseWaypointTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseWaypointTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the inflater returns the layout root and not parent. A
    // non-null parent still supplies matching LayoutParams, and the addView below attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.dialog_choose_waypoint_type, parent, false);
    // Requires parent to be non-null; the root is attached before bind validates it, so a failed
    // bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseWaypointTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run in this order, and a break skips every later lookup. With waypointHisLay
      // missing, only waypointHis is found and the message names waypointHisLay.
      id = R.id.waypointHis;
      ImageView waypointHis = ViewBindings.findChildViewById(rootView, id);
      if (waypointHis == null) {
        break missingId;
      }

      id = R.id.waypointHisLay;
      PercentRelativeLayout waypointHisLay = ViewBindings.findChildViewById(rootView, id);
      if (waypointHisLay == null) {
        break missingId;
      }

      id = R.id.waypointWrite;
      ImageView waypointWrite = ViewBindings.findChildViewById(rootView, id);
      if (waypointWrite == null) {
        break missingId;
      }

      id = R.id.waypointWriteLay;
      PercentRelativeLayout waypointWriteLay = ViewBindings.findChildViewById(rootView, id);
      if (waypointWriteLay == null) {
        break missingId;
      }

      id = R.id.wcclose;
      ImageView wcclose = ViewBindings.findChildViewById(rootView, id);
      if (wcclose == null) {
        break missingId;
      }

      // Builds the binding only after every lookup succeeded; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogChooseWaypointTypeBinding((RelativeLayout) rootView, waypointHis,
          waypointHisLay, waypointWrite, waypointWriteLay, wcclose);
    }
    // Reached only via a break; id holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
