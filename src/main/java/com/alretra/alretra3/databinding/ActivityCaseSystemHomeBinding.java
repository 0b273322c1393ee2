/*
 * Gives typed access to the activity_case_system_home layout, whose root is a RelativeLayout. The
 * inflate overloads build the tree and pass its root to bind, which takes the root itself as
 * caseSystemHomeRoot and finds each remaining view by id. It constructs the binding only once
 * every lookup succeeds, and otherwise throws with the name of the first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class ActivityCaseSystemHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for it, since the root is
   * not among its own children.
   */
  @NonNull
  public final RelativeLayout caseSystemHomeRoot;

  @NonNull
  public final RelativeLayout layoutOnlineService;

  @NonNull
  public final RelativeLayout layoutServiceQuestion;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; only an absent
   * id makes it fail.
   */
  @NonNull
  public final View lineOnlineService;

  @NonNull
  public final View lineServiceQuestion;

  /**
   * The binding sets no adapter on the ViewPager2; the screen code has to provide one before any
   * page shows.
   */
  @NonNull
  public final ViewPager2 novpNewHomeService;

  @NonNull
  public final NormalTitleBar ntbCaseSystem;

  @NonNull
  public final PercentRelativeLayout tabNewHomeService;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvServiceQuestion;

  private ActivityCaseSystemHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout caseSystemHomeRoot,
      @NonNull RelativeLayout layoutOnlineService,
      @NonNull RelativeLayout layoutServiceQuestion, @NonNull View lineOnlineService,
      @NonNull View lineServiceQuestion, @NonNull ViewPager2 novpNewHomeService,
      @NonNull NormalTitleBar ntbCaseSystem, @NonNull PercentRelativeLayout tabNewHomeService,
      @NonNull TextView tvOnlineService, @NonNull TextView tvServiceQuestion) {
    this.rootView = rootView;
    this.caseSystemHomeRoot = caseSystemHomeRoot;
    this.layoutOnlineService = layoutOnlineService;
    this.layoutServiceQuestion = layoutServiceQuestion;
    this.lineOnlineService = lineOnlineService;
    this.lineServiceQuestion = lineServiceQuestion;
    this.novpNewHomeService = novpNewHomeService;
    this.ntbCaseSystem = ntbCaseSystem;
    this.tabNewHomeService = tabNewHomeService;
    this.tvOnlineService = tvOnlineService;
    this.tvServiceQuestion = tvServiceQuestion;
  }

  /**
   * Returns the RelativeLayout given to bind, narrowed from ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseSystemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseSystemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind receives the inflated root. A supplied parent only
    // shapes the root's layout params, and attaching happens separately, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_case_system_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseSystemHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than reaching the missing-view path. Every break below
      // follows an assignment to id, so id is set whenever the block is left.
      RelativeLayout caseSystemHomeRoot = (RelativeLayout) rootView;

      id = R.id.layoutOnlineService;
      RelativeLayout layoutOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineService == null) {
        break missingId;
      }

      id = R.id.layoutServiceQuestion;
      RelativeLayout layoutServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceQuestion == null) {
        break missingId;
      }

      id = R.id.lineOnlineService;
      View lineOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (lineOnlineService == null) {
        break missingId;
      }

      id = R.id.lineServiceQuestion;
      View lineServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lineServiceQuestion == null) {
        break missingId;
      }

      // The generic lookup casts to the local's type, so a view of another class under this id
      // throws ClassCastException at this assignment instead of breaking.
      id = R.id.novpNewHomeService;
      ViewPager2 novpNewHomeService = ViewBindings.findChildViewById(rootView, id);
      if (novpNewHomeService == null) {
        break missingId;
      }

      id = R.id.ntbCaseSystem;
      NormalTitleBar ntbCaseSystem = ViewBindings.findChildViewById(rootView, id);
      if (ntbCaseSystem == null) {
        break missingId;
      }

      id = R.id.tabNewHomeService;
      PercentRelativeLayout tabNewHomeService = ViewBindings.findChildViewById(rootView, id);
      if (tabNewHomeService == null) {
        break missingId;
      }

      id = R.id.tvOnlineService;
      TextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tvServiceQuestion;
      TextView tvServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceQuestion == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as caseSystemHomeRoot, so both fields refer to
      // one view.
      return new ActivityCaseSystemHomeBinding((RelativeLayout) rootView, caseSystemHomeRoot,
          layoutOnlineService, layoutServiceQuestion, lineOnlineService, lineServiceQuestion,
          novpNewHomeService, ntbCaseSystem, tabNewHomeService, tvOnlineService,
          tvServiceQuestion);
    }
    // Only the first absent view is named. If both ntbCaseSystem and tvOnlineService are missing,
    // the message names ntbCaseSystem, because the break skips the later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
