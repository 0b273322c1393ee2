/*
 * Gives typed access to the views of the view_follow_mode_select layout, whose root is a
 * RelativeLayout. It holds image labels, three LinearLayout groups, an ArcSeekBar, a
 * PercentRelativeLayout, a nested RelativeLayout, a start TextView and four AppCompatTextView
 * titles. Each inflate call ends in bind. bind looks up all fifteen children in a fixed order and
 * builds the binding only if none is absent; otherwise it throws with the missing id's resource
 * name. The fields are final and set once by the private constructor.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.arcseekbar.ArcSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class ViewFollowModeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFollowLable;

  @NonNull
  public final ImageView imgSurroundLable;

  @NonNull
  public final LinearLayout llFollowRoot;

  @NonNull
  public final LinearLayout llFollowingMode;

  @NonNull
  public final LinearLayout llSurroundRoot;

  @NonNull
  public final ImageView pauseMode;

  @NonNull
  public final ArcSeekBar pbSurroundSpeed;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup; the others must
   * match their declared types.
   */
  @NonNull
  public final View rlFollowModeBg;

  /**
   * A library percent layout; bind accepts it only when the view with this id is that class or a
   * subclass.
   */
  @NonNull
  public final PercentRelativeLayout rlFollowModeRoot;

  @NonNull
  public final RelativeLayout rlParameterSetRoot;

  @NonNull
  public final TextView startMode;

  @NonNull
  public final AppCompatTextView tvFollowTitle;

  @NonNull
  public final AppCompatTextView tvParallelFollowing;

  @NonNull
  public final AppCompatTextView tvSurroundTitle;

  @NonNull
  public final AppCompatTextView tvTrackingFollowing;

  /**
   * Only bind calls this constructor, passing the root and the fifteen children in the same order
   * as the fields.
   */
  private ViewFollowModeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFollowLable, @NonNull ImageView imgSurroundLable,
      @NonNull LinearLayout llFollowRoot, @NonNull LinearLayout llFollowingMode,
      @NonNull LinearLayout llSurroundRoot, @NonNull ImageView pauseMode,
      @NonNull ArcSeekBar pbSurroundSpeed, @NonNull View rlFollowModeBg,
      @NonNull PercentRelativeLayout rlFollowModeRoot, @NonNull RelativeLayout rlParameterSetRoot,
      @NonNull TextView startMode, @NonNull AppCompatTextView tvFollowTitle,
      @NonNull AppCompatTextView tvParallelFollowing, @NonNull AppCompatTextView tvSurroundTitle,
      @NonNull AppCompatTextView tvTrackingFollowing) {
    this.rootView = rootView;
    this.imgFollowLable = imgFollowLable;
    this.imgSurroundLable = imgSurroundLable;
    this.llFollowRoot = llFollowRoot;
    this.llFollowingMode = llFollowingMode;
    this.llSurroundRoot = llSurroundRoot;
    this.pauseMode = pauseMode;
    this.pbSurroundSpeed = pbSurroundSpeed;
    this.rlFollowModeBg = rlFollowModeBg;
    this.rlFollowModeRoot = rlFollowModeRoot;
    this.rlParameterSetRoot = rlParameterSetRoot;
    this.startMode = startMode;
    this.tvFollowTitle = tvFollowTitle;
    this.tvParallelFollowing = tvParallelFollowing;
    this.tvSurroundTitle = tvSurroundTitle;
    this.tvTrackingFollowing = tvTrackingFollowing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes only to the inflater for layout params; attaching is a separate step so that
    // bind gets this layout's root and not the parent.
    View root = inflater.inflate(R.layout.view_follow_mode_select, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowModeSelectBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it names the first absent view, which is what
    // the exception reports.
    int id;
    missingId: {
      id = R.id.imgFollowLable;
      ImageView imgFollowLable = ViewBindings.findChildViewById(rootView, id);
      if (imgFollowLable == null) {
        break missingId;
      }

      id = R.id.imgSurroundLable;
      ImageView imgSurroundLable = ViewBindings.findChildViewById(rootView, id);
      if (imgSurroundLable == null) {
        break missingId;
      }

      id = R.id.llFollowRoot;
      LinearLayout llFollowRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFollowRoot == null) {
        break missingId;
      }

      id = R.id.llFollowingMode;
      LinearLayout llFollowingMode = ViewBindings.findChildViewById(rootView, id);
      if (llFollowingMode == null) {
        break missingId;
      }

      id = R.id.llSurroundRoot;
      LinearLayout llSurroundRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSurroundRoot == null) {
        break missingId;
      }

      id = R.id.pauseMode;
      ImageView pauseMode = ViewBindings.findChildViewById(rootView, id);
      if (pauseMode == null) {
        break missingId;
      }

      id = R.id.pbSurroundSpeed;
      // findChildViewById is generic, so the assignment casts the result. A view with this id but
      // of another class raises ClassCastException here, not the missing-view exception below.
      ArcSeekBar pbSurroundSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pbSurroundSpeed == null) {
        break missingId;
      }

      id = R.id.rlFollowModeBg;
      View rlFollowModeBg = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowModeBg == null) {
        break missingId;
      }

      id = R.id.rlFollowModeRoot;
      PercentRelativeLayout rlFollowModeRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowModeRoot == null) {
        break missingId;
      }

      id = R.id.rlParameterSetRoot;
      RelativeLayout rlParameterSetRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlParameterSetRoot == null) {
        break missingId;
      }

      id = R.id.startMode;
      TextView startMode = ViewBindings.findChildViewById(rootView, id);
      if (startMode == null) {
        break missingId;
      }

      id = R.id.tvFollowTitle;
      // Same cast rule for the four AppCompatTextView fields: a plain TextView with this id is
      // rejected with ClassCastException.
      AppCompatTextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      id = R.id.tvParallelFollowing;
      AppCompatTextView tvParallelFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelFollowing == null) {
        break missingId;
      }

      id = R.id.tvSurroundTitle;
      AppCompatTextView tvSurroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundTitle == null) {
        break missingId;
      }

      id = R.id.tvTrackingFollowing;
      AppCompatTextView tvTrackingFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingFollowing == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. Casting the root fails when the layout's
      // root is not a RelativeLayout.
      return new ViewFollowModeSelectBinding((RelativeLayout) rootView, imgFollowLable,
          imgSurroundLable, llFollowRoot, llFollowingMode, llSurroundRoot, pauseMode, pbSurroundSpeed,
          rlFollowModeBg, rlFollowModeRoot, rlParameterSetRoot, startMode, tvFollowTitle,
          tvParallelFollowing, tvSurroundTitle, tvTrackingFollowing);
    }
    // Example: if only pbSurroundSpeed is absent, the first six lookups pass, id is
    // R.id.pbSurroundSpeed, and the message ends with package:id/pbSurroundSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
