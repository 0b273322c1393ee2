/*
 * Wraps the fragment_editor_maptype layout: a RelativeLayout root plus fourteen descendant views,
 * each found once by ID and kept in a public final field. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks the children up in a fixed order and either returns a
 * fully populated instance or throws, naming the first ID it could not find. After that nothing is
 * searched again: callers read the fields directly and use getRoot as the view to show.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * A view binding class for the layout file fragment_editor_maptype.xml.
 * This class is used to cache and access children view's directly by their ID,
 * instead of looking for views as you would by calling findViewById().
 */
public final class FragmentEditorMaptypeBinding implements ViewBinding {
  /**
   * The inflated layout root, private and reachable only through getRoot. bind fills it by casting
   * the view it was given, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind throws before
   * calling the constructor if any lookup comes back null.
   */
  @NonNull
  public final ImageView alretraMapAir;

  @NonNull
  public final ImageView alretraMapMy;

  @NonNull
  public final ImageView alretraMapNormal;

  @NonNull
  public final ImageView alretraMapSatellite;

  @NonNull
  public final ImageView alretraMapSatelliteStreet;

  @NonNull
  public final LinearLayout llAlternateLanding;

  @NonNull
  public final LinearLayout llClearTrajectory;

  @NonNull
  public final LinearLayout llMapTypeRoot;

  @NonNull
  public final LinearLayout llWaypointList;

  @NonNull
  public final LinearLayout noFlyTest;

  @NonNull
  public final ImageView targetNoFlyBtn;

  /**
   * vClearTrajectory and vWaypointLine are typed as plain View, so bind accepts any view class
   * under those IDs, and callers get only View methods without a cast of their own.
   */
  @NonNull
  public final View vClearTrajectory;

  @NonNull
  public final View vWaypointLine;

  @NonNull
  public final FrameLayout waypointListContentFrag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private FragmentEditorMaptypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraMapAir, @NonNull ImageView alretraMapMy,
      @NonNull ImageView alretraMapNormal, @NonNull ImageView alretraMapSatellite,
      @NonNull ImageView alretraMapSatelliteStreet, @NonNull LinearLayout llAlternateLanding,
      @NonNull LinearLayout llClearTrajectory, @NonNull LinearLayout llMapTypeRoot,
      @NonNull LinearLayout llWaypointList, @NonNull LinearLayout noFlyTest,
      @NonNull ImageView targetNoFlyBtn, @NonNull View vClearTrajectory, @NonNull View vWaypointLine,
      @NonNull FrameLayout waypointListContentFrag) {
    this.rootView = rootView;
    this.alretraMapAir = alretraMapAir;
    this.alretraMapMy = alretraMapMy;
    this.alretraMapNormal = alretraMapNormal;
    this.alretraMapSatellite = alretraMapSatellite;
    this.alretraMapSatelliteStreet = alretraMapSatelliteStreet;
    this.llAlternateLanding = llAlternateLanding;
    this.llClearTrajectory = llClearTrajectory;
    this.llMapTypeRoot = llMapTypeRoot;
    this.llWaypointList = llWaypointList;
    this.noFlyTest = noFlyTest;
    this.targetNoFlyBtn = targetNoFlyBtn;
    this.vClearTrajectory = vClearTrajectory;
    this.vWaypointLine = vWaypointLine;
    this.waypointListContentFrag = waypointListContentFrag;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout so callers need no cast from
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built with no parent to supply
   * layout parameters for its root, and nothing is attached.
   */
  @NonNull
  public static FragmentEditorMaptypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and, only when attachToParent is true, adds the root to parent
   * afterwards. Passing parent still lets the inflater size the root's layout parameters for it.
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentEditorMaptypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_editor_maptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView with ViewBindings.findChildViewById, in declaration order. A view that
   * exists under the right ID but is not of the declared class fails at the assignment with
   * ClassCastException rather than being reported as missing. If several are absent only the first
   * is named; for example, with both alretraMapMy and vWaypointLine gone the message names
   * alretraMapMy.
   */
  @NonNull
  public static FragmentEditorMaptypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break carries out exactly the ID that failed;
    // falling through to the return means all fourteen were found.
    missingId: {
      id = R.id.alretraMapAir;
      ImageView alretraMapAir = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapAir == null) {
        break missingId;
      }

      id = R.id.alretraMapMy;
      ImageView alretraMapMy = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapMy == null) {
        break missingId;
      }

      id = R.id.alretraMapNormal;
      ImageView alretraMapNormal = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapNormal == null) {
        break missingId;
      }

      id = R.id.alretraMapSatellite;
      ImageView alretraMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSatellite == null) {
        break missingId;
      }

      id = R.id.alretraMapSatelliteStreet;
      ImageView alretraMapSatelliteStreet = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSatelliteStreet == null) {
        break missingId;
      }

      id = R.id.llAlternateLanding;
      LinearLayout llAlternateLanding = ViewBindings.findChildViewById(rootView, id);
      if (llAlternateLanding == null) {
        break missingId;
      }

      id = R.id.llClearTrajectory;
      LinearLayout llClearTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (llClearTrajectory == null) {
        break missingId;
      }

      id = R.id.llMapTypeRoot;
      LinearLayout llMapTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMapTypeRoot == null) {
        break missingId;
      }

      id = R.id.llWaypointList;
      LinearLayout llWaypointList = ViewBindings.findChildViewById(rootView, id);
      if (llWaypointList == null) {
        break missingId;
      }

      id = R.id.noFlyTest;
      LinearLayout noFlyTest = ViewBindings.findChildViewById(rootView, id);
      if (noFlyTest == null) {
        break missingId;
      }

      id = R.id.targetNoFlyBtn;
      ImageView targetNoFlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (targetNoFlyBtn == null) {
        break missingId;
      }

      id = R.id.vClearTrajectory;
      View vClearTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (vClearTrajectory == null) {
        break missingId;
      }

      id = R.id.vWaypointLine;
      View vWaypointLine = ViewBindings.findChildViewById(rootView, id);
      if (vWaypointLine == null) {
        break missingId;
      }

      id = R.id.waypointListContentFrag;
      FrameLayout waypointListContentFrag = ViewBindings.findChildViewById(rootView, id);
      if (waypointListContentFrag == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // after every child lookup has already succeeded.
      return new FragmentEditorMaptypeBinding((RelativeLayout) rootView, alretraMapAir, alretraMapMy,
          alretraMapNormal, alretraMapSatellite, alretraMapSatelliteStreet, llAlternateLanding,
          llClearTrajectory, llMapTypeRoot, llWaypointList, noFlyTest, targetNoFlyBtn,
          vClearTrajectory, vWaypointLine, waypointListContentFrag);
    }
    // id still holds the id whose lookup failed, so the message names that resource in
    // package:type/entry form, e.g. "com.alretra.alretra3:id/alretraMapAir".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither bind nor the inflate overloads can yield a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
