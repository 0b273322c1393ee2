/*
 * Binds a view tree built from the dialog_choose_follow_type layout, exposing two ImageView and
 * PercentRelativeLayout pairs plus the wcclose ImageView as public final fields. Its fields match
 * DialogChooseWaypointTypeBinding, but the two classes inflate different layouts. Each inflate
 * overload builds the tree and passes it to bind, which looks the children up by ID in a fixed
 * order and builds the object only if every lookup succeeds. A failed lookup throws with the
 * resource name of the first missing ID.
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

public final class DialogChooseFollowTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; only the private constructor sets it.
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
   * Only bind calls this private constructor, after all five views were found, so none of these
   * fields is null.
   */
  private DialogChooseFollowTypeBinding(@NonNull RelativeLayout rootView,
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
  public static DialogChooseFollowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFollowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater still creates LayoutParams suited to it, while
    // attachToRoot false keeps the return value the layout root. The addView below attaches it
    // instead.
    View root = inflater.inflate(R.layout.dialog_choose_follow_type, parent, false);
    // When true, parent has to be non-null; the root becomes its last child before bind checks the
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFollowTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups follow this order, and the first null stops the search. If only wcclose is absent,
      // four views are found and the error names wcclose.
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

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown here even though every child was found.
      return new DialogChooseFollowTypeBinding((RelativeLayout) rootView, waypointHis,
          waypointHisLay, waypointWrite, waypointWriteLay, wcclose);
    }
    // Reached only by a break; id still holds the ID of the view that failed, and getResourceName
    // turns it into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
