/*
 * Binds the four text views of a waypoint-list row as fields on an object whose getRoot returns
 * the RelativeLayout that holds them. The inflate overloads build the tree and hand it to bind.
 * bind looks up each view by id in a fixed order and builds the binding only when all four are
 * found.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * This class contains references to the views in "item_editor_waypointlist.xml".
 */
public final class ItemEditorWaypointlistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtDistance;

    @NonNull
    public final TextView txtNum;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtWaypiontitem;

    private ItemEditorWaypointlistBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView txtDistance, @NonNull TextView txtNum, @NonNull TextView txtTime,
            @NonNull TextView txtWaypiontitem) {
      this.rootView = rootView;
      this.txtDistance = txtDistance;
      this.txtNum = txtNum;
      this.txtTime = txtTime;
      this.txtWaypiontitem = txtWaypiontitem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemEditorWaypointlistBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditorWaypointlistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only to shape layout params; attaching happens below, and with
      // attachToParent true a null parent makes addView throw.
      View root = inflater.inflate(R.layout.item_editor_waypointlist, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemEditorWaypointlistBinding bind(@NonNull View rootView) {
      int id;
      // id is set before every lookup, so on a break it still names the view that was absent; the
      // first missing view ends the search.
      missingId: {
        id = R.id.txt_distance;
        TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
        if (txtDistance == null) {
          break missingId;
        }

        id = R.id.txt_num;
        TextView txtNum = ViewBindings.findChildViewById(rootView, id);
        if (txtNum == null) {
          break missingId;
        }

        id = R.id.txt_time;
        TextView txtTime = ViewBindings.findChildViewById(rootView, id);
        if (txtTime == null) {
          break missingId;
        }

        id = R.id.txt_waypiontitem;
        TextView txtWaypiontitem = ViewBindings.findChildViewById(rootView, id);
        if (txtWaypiontitem == null) {
          break missingId;
        }

        // rootView must be a RelativeLayout, or this cast throws ClassCastException even though
        // every child was found.
        return new ItemEditorWaypointlistBinding((RelativeLayout) rootView, txtDistance, txtNum,
            txtTime, txtWaypiontitem);
      }
      // Reports the missing view by its resource name, such as com.alretra.alretra3:id/txt_time
      // when txt_time is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
