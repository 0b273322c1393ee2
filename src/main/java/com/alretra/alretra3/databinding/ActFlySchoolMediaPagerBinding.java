/*
 * Binds act_fly_school_media_pager, whose looked-up views are two image views, a JzvdStd, a
 * LinearLayout and a ViewPager. inflate builds the layout and passes its root to bind. bind finds
 * each child by ID beneath the root and stops at the first one that is absent; otherwise it builds
 * the holder through the private constructor. Callers reach these views only through the public
 * final fields, which stay fixed for the life of the binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.flysch.utils.videoview.JzvdStd;

/**
 * Holds the views of act_fly_school_media_pager that its callers use.
 */
public final class ActFlySchoolMediaPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  /**
   * Typed as JzvdStd, so the view at this ID must be that class or a subclass; any other class
   * makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final JzvdStd jcsFlySchoolVideoPager;

  @NonNull
  public final LinearLayout llPicPagerIndicator;

  @NonNull
  public final ViewPager vpFlySchoolPicPager;

  private ActFlySchoolMediaPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgShare, @NonNull JzvdStd jcsFlySchoolVideoPager,
      @NonNull LinearLayout llPicPagerIndicator, @NonNull ViewPager vpFlySchoolPicPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.jcsFlySchoolVideoPager = jcsFlySchoolVideoPager;
    this.llPicPagerIndicator = llPicPagerIndicator;
    this.vpFlySchoolPicPager = vpFlySchoolPicPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFlySchoolMediaPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFlySchoolMediaPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning parent. The manual addView below gives
    // the same attach while bind still receives the inflated root.
    View root = inflater.inflate(R.layout.act_fly_school_media_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFlySchoolMediaPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the error path after the block can name the ID that came
    // back null.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.jcsFlySchoolVideoPager;
      JzvdStd jcsFlySchoolVideoPager = ViewBindings.findChildViewById(rootView, id);
      if (jcsFlySchoolVideoPager == null) {
        break missingId;
      }

      id = R.id.llPicPagerIndicator;
      LinearLayout llPicPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llPicPagerIndicator == null) {
        break missingId;
      }

      id = R.id.vpFlySchoolPicPager;
      ViewPager vpFlySchoolPicPager = ViewBindings.findChildViewById(rootView, id);
      if (vpFlySchoolPicPager == null) {
        break missingId;
      }

      // All five views were found; the cast to LinearLayout is the last way bind can fail.
      return new ActFlySchoolMediaPagerBinding((LinearLayout) rootView, imgBack, imgShare,
          jcsFlySchoolVideoPager, llPicPagerIndicator, vpFlySchoolPicPager);
    }
    // Example: with only vpFlySchoolPicPager absent, four lookups pass and the fifth breaks with
    // id at R.id.vpFlySchoolPicPager. That ID's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
