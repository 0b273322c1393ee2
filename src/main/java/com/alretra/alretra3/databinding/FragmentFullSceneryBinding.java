/*
 * Gives typed access to the views of the fragment_full_scenery layout, whose root is a
 * LinearLayout. Callers either inflate the layout or bind a root they already have. bind resolves
 * the six required children by id, in the order menuLay, menuLaySpace, then the four TextViews,
 * and constructs the holder only if every one of them is found.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentFullSceneryBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuLay;

  /**
   * Typed as a plain View, so a view of any class at this id satisfies the lookup.
   */
  @NonNull
  public final View menuLaySpace;

  @NonNull
  public final TextView s180Mode;

  @NonNull
  public final TextView sBallMode;

  @NonNull
  public final TextView sVerticalMode;

  @NonNull
  public final TextView sWide;

  private FragmentFullSceneryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuLay, @NonNull View menuLaySpace, @NonNull TextView s180Mode,
      @NonNull TextView sBallMode, @NonNull TextView sVerticalMode, @NonNull TextView sWide) {
    this.rootView = rootView;
    this.menuLay = menuLay;
    this.menuLaySpace = menuLaySpace;
    this.s180Mode = s180Mode;
    this.sBallMode = sBallMode;
    this.sVerticalMode = sVerticalMode;
    this.sWide = sWide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullSceneryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the inflated root rather than parent; the separate addView
    // call then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_full_scenery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullSceneryBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.menuLaySpace;
      View menuLaySpace = ViewBindings.findChildViewById(rootView, id);
      if (menuLaySpace == null) {
        break missingId;
      }

      id = R.id.s180Mode;
      TextView s180Mode = ViewBindings.findChildViewById(rootView, id);
      if (s180Mode == null) {
        break missingId;
      }

      id = R.id.sBallMode;
      TextView sBallMode = ViewBindings.findChildViewById(rootView, id);
      if (sBallMode == null) {
        break missingId;
      }

      id = R.id.sVerticalMode;
      TextView sVerticalMode = ViewBindings.findChildViewById(rootView, id);
      if (sVerticalMode == null) {
        break missingId;
      }

      id = R.id.sWide;
      TextView sWide = ViewBindings.findChildViewById(rootView, id);
      if (sWide == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a missing child is reported before
      // a root of the wrong type would be.
      return new FragmentFullSceneryBinding((LinearLayout) rootView, menuLay, menuLaySpace,
          s180Mode, sBallMode, sVerticalMode, sWide);
    }
    // Reached only through a break. For example, if menuLay, menuLaySpace and s180Mode were found
    // but sBallMode was not, id still holds R.id.sBallMode and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
