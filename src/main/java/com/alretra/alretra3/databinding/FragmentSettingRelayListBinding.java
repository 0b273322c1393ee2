/*
 * Gives typed, non-null access to the seven views of the fragment_setting_relay_list layout under
 * a FrameLayout root: a ListView, a ProgressBar, three AppCompatTextViews, a RelativeLayout and a
 * ScrollView. Both inflate overloads build the tree and hand it to bind. Bind resolves each view
 * by R.id and calls the private constructor only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * All fields are final and assigned once, so the binding always refers to the tree that bind
 * received.
 */
public final class FragmentSettingRelayListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView connectTips;

  @NonNull
  public final ProgressBar alretraRelayDialogLay;

  @NonNull
  public final ListView alretraRelayListView;

  @NonNull
  public final AppCompatTextView alretraRelayRefresh;

  @NonNull
  public final AppCompatTextView alretraRelayReset;

  @NonNull
  public final RelativeLayout rlRelayListLay;

  @NonNull
  public final ScrollView svConnectTipsLay;

  /**
   * Private; bind supplies the views positionally, and the three AppCompatTextView parameters
   * could be swapped there without a compile error.
   */
  private FragmentSettingRelayListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView connectTips, @NonNull ProgressBar alretraRelayDialogLay,
      @NonNull ListView alretraRelayListView, @NonNull AppCompatTextView alretraRelayRefresh,
      @NonNull AppCompatTextView alretraRelayReset, @NonNull RelativeLayout rlRelayListLay,
      @NonNull ScrollView svConnectTipsLay) {
    this.rootView = rootView;
    this.connectTips = connectTips;
    this.alretraRelayDialogLay = alretraRelayDialogLay;
    this.alretraRelayListView = alretraRelayListView;
    this.alretraRelayRefresh = alretraRelayRefresh;
    this.alretraRelayReset = alretraRelayReset;
    this.rlRelayListLay = rlRelayListLay;
    this.svConnectTipsLay = svConnectTipsLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingRelayListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingRelayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's top view, which bind casts;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_setting_relay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingRelayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order; e.g. if connectTips exists but alretraRelayListView does not,
      // the block is left with id at R.id.alretraRelayListView after three lookups.
      id = R.id.connectTips;
      AppCompatTextView connectTips = ViewBindings.findChildViewById(rootView, id);
      if (connectTips == null) {
        break missingId;
      }

      id = R.id.alretraRelayDialogLay;
      ProgressBar alretraRelayDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraRelayListView;
      ListView alretraRelayListView = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayListView == null) {
        break missingId;
      }

      id = R.id.alretraRelayRefresh;
      AppCompatTextView alretraRelayRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayRefresh == null) {
        break missingId;
      }

      id = R.id.alretraRelayReset;
      AppCompatTextView alretraRelayReset = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayReset == null) {
        break missingId;
      }

      id = R.id.rlRelayListLay;
      RelativeLayout rlRelayListLay = ViewBindings.findChildViewById(rootView, id);
      if (rlRelayListLay == null) {
        break missingId;
      }

      id = R.id.svConnectTipsLay;
      ScrollView svConnectTipsLay = ViewBindings.findChildViewById(rootView, id);
      if (svConnectTipsLay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new FragmentSettingRelayListBinding((FrameLayout) rootView, connectTips,
          alretraRelayDialogLay, alretraRelayListView, alretraRelayRefresh, alretraRelayReset,
          rlRelayListLay, svConnectTipsLay);
    }
    // Turns the id left by the break into its package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
