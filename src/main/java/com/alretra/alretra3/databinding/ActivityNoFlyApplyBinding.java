/*
 * Binds the no-fly application screen's layout, whose RelativeLayout root contains a title bar
 * with a back area, a tab strip, a pull-to-refresh container holding a list, and add-application
 * controls. inflate builds the tree and passes its root to bind. bind looks up the nine id-based
 * children in field order and casts the root for llCaseDetailsGen. It then constructs the holder,
 * or throws a NullPointerException naming the first id not found. tab and recyclerView are both
 * RecyclerViews, so they must be told apart by field and not by type.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each field is final and non-null once bind returns. getRoot and llCaseDetailsGen refer to the
 * same RelativeLayout.
 */
public final class ActivityNoFlyApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addApply;

  @NonNull
  public final ImageView addApply2;

  @NonNull
  public final ImageView imgBack;

  /**
   * Aliases the root view rather than a descendant: bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout llCaseDetailsGen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * SmartRefreshLayout comes from a third-party refresh library. Its refresh and load-more
   * callbacks must be registered by the caller.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView tab;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Two RecyclerView parameters (recyclerView, tab) and three RelativeLayouts follow the root.
   * Swapping same-typed arguments would compile but would bind the wrong views.
   */
  private ActivityNoFlyApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addApply, @NonNull ImageView addApply2, @NonNull ImageView imgBack,
      @NonNull RelativeLayout llCaseDetailsGen, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull RecyclerView tab,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.addApply = addApply;
    this.addApply2 = addApply2;
    this.imgBack = imgBack;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.smartRefresh = smartRefresh;
    this.tab = tab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFlyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFlyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is deferred so that bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_no_fly_apply, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFlyApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.addApply;
      LinearLayout addApply = ViewBindings.findChildViewById(rootView, id);
      if (addApply == null) {
        break missingId;
      }

      id = R.id.addApply2;
      ImageView addApply2 = ViewBindings.findChildViewById(rootView, id);
      if (addApply2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // No lookup and no null check. A root that is not a RelativeLayout throws ClassCastException
      // here, after addApply, addApply2 and imgBack have been found.
      RelativeLayout llCaseDetailsGen = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tab;
      RecyclerView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so getRoot and
      // llCaseDetailsGen return the same object.
      return new ActivityNoFlyApplyBinding((RelativeLayout) rootView, addApply, addApply2, imgBack,
          llCaseDetailsGen, recyclerView, rlBack, rlTitle, smartRefresh, tab, tvTitle);
    }
    // id is the last id tried. For example, if smartRefresh is absent, recyclerView, rlBack and
    // rlTitle were already found and the message names smartRefresh's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
