/*
 * Binds the fragment_editor_waypointlist layout: a RelativeLayout root with a TextView, an
 * ImageView, a ListView and a RelativeLayout title bar below it, each held in a public final
 * field. The inflate overloads build the tree and pass its root to bind, which checks all four IDs
 * in order and throws on the first absent one.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * A view binding class for the layout file fragment_editor_waypointlist.xml.
 * This class is used to cache and access children view's directly by their ID,
 * instead of looking for views as you would by calling findViewById().
 */
public final class FragmentEditorWaypointlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hisClean;

  @NonNull
  public final ImageView imgWaypointListBack;

  @NonNull
  public final ListView listWaypoints;

  @NonNull
  public final RelativeLayout rlWaypointListTitle;

  /**
   * Private; bind supplies the root and four views, already checked for null.
   */
  private FragmentEditorWaypointlistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hisClean, @NonNull ImageView imgWaypointListBack,
      @NonNull ListView listWaypoints, @NonNull RelativeLayout rlWaypointListTitle) {
    this.rootView = rootView;
    this.hisClean = hisClean;
    this.imgWaypointListBack = imgWaypointListBack;
    this.listWaypoints = listWaypoints;
    this.rlWaypointListTitle = rlWaypointListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorWaypointlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static FragmentEditorWaypointlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_editor_waypointlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries hisClean, imgWaypointListBack, list_waypoints and rlWaypointListTitle in that order,
   * casting each result to its field's declared type.
   */
  @NonNull
  public static FragmentEditorWaypointlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hisClean;
      TextView hisClean = ViewBindings.findChildViewById(rootView, id);
      if (hisClean == null) {
        break missingId;
      }

      id = R.id.imgWaypointListBack;
      ImageView imgWaypointListBack = ViewBindings.findChildViewById(rootView, id);
      if (imgWaypointListBack == null) {
        break missingId;
      }

      // The resource ID is list_waypoints while the field is listWaypoints, so a failure message
      // names list_waypoints, not the field name.
      id = R.id.list_waypoints;
      ListView listWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (listWaypoints == null) {
        break missingId;
      }

      id = R.id.rlWaypointListTitle;
      RelativeLayout rlWaypointListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWaypointListTitle == null) {
        break missingId;
      }

      return new FragmentEditorWaypointlistBinding((RelativeLayout) rootView, hisClean,
          imgWaypointListBack, listWaypoints, rlWaypointListTitle);
    }
    // id holds the ID that failed, e.g. a missing list is reported as
    // "com.alretra.alretra3:id/list_waypoints".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
