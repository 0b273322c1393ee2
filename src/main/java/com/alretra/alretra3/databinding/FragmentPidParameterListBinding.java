/*
 * Gives typed access to the fragment_pid_parameter_list layout. It has a RelativeLayout root
 * holding a ProgressBar, a nested RelativeLayout, a RecyclerView, a SmartRefreshLayout, two
 * TextViews, two ImageViews and an AppCompatTextView. inflate loads the layout and may attach it.
 * bind then fetches all nine children by ID in declaration order and builds the binding only if
 * none is missing; otherwise it throws, naming the first absent ID.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPidParameterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPidParameter;

  @NonNull
  public final RelativeLayout rlHeadRoot;

  @NonNull
  public final RecyclerView rvPidParameterList;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final AppCompatTextView settingTitle;

  @NonNull
  public final SmartRefreshLayout srlPidParameterList;

  @NonNull
  public final TextView tvAllDetele;

  /**
   * Takes the nine children in the same order bind passes them; several share the TextView or
   * ImageView type, so reordering either side still compiles but swaps views.
   */
  private FragmentPidParameterListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbPidParameter, @NonNull RelativeLayout rlHeadRoot,
      @NonNull RecyclerView rvPidParameterList, @NonNull TextView save,
      @NonNull ImageView settingBack, @NonNull ImageView settingClose,
      @NonNull AppCompatTextView settingTitle, @NonNull SmartRefreshLayout srlPidParameterList,
      @NonNull TextView tvAllDetele) {
    this.rootView = rootView;
    this.pbPidParameter = pbPidParameter;
    this.rlHeadRoot = rlHeadRoot;
    this.rvPidParameterList = rvPidParameterList;
    this.save = save;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingTitle = settingTitle;
    this.srlPidParameterList = srlPidParameterList;
    this.tvAllDetele = tvAllDetele;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPidParameterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPidParameterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned; attachment happens
    // explicitly below and throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_pid_parameter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPidParameterListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves it at the failing ID, e.g. R.id.save when
    // the first three views exist but save does not.
    int id;
    missingId: {
      id = R.id.pbPidParameter;
      ProgressBar pbPidParameter = ViewBindings.findChildViewById(rootView, id);
      if (pbPidParameter == null) {
        break missingId;
      }

      id = R.id.rlHeadRoot;
      RelativeLayout rlHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadRoot == null) {
        break missingId;
      }

      id = R.id.rvPidParameterList;
      RecyclerView rvPidParameterList = ViewBindings.findChildViewById(rootView, id);
      if (rvPidParameterList == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.settingBack;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.settingClose;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      AppCompatTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.srlPidParameterList;
      SmartRefreshLayout srlPidParameterList = ViewBindings.findChildViewById(rootView, id);
      if (srlPidParameterList == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only at this point; a different root type throws
      // ClassCastException rather than the missing-ID exception.
      return new FragmentPidParameterListBinding((RelativeLayout) rootView, pbPidParameter,
          rlHeadRoot, rvPidParameterList, save, settingBack, settingClose, settingTitle,
          srlPidParameterList, tvAllDetele);
    }
    // Resolves the numeric ID to its resource name so the exception message shows a layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
