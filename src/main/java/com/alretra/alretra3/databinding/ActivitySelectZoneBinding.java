/*
 * Wraps the views of R.layout.activity_select_zone in typed fields: a PercentRelativeLayout, a
 * RecyclerView, two AppCompatTextViews, a TextView and the root RelativeLayout. bind looks up the
 * five children by ID and throws a NullPointerException naming the first one missing. The root is
 * not looked up but cast, so it is exposed twice, through getRoot and as rlZoneRoot. inflate feeds
 * its freshly built root to bind.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class ActivitySelectZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout rlZoneLay;

  /**
   * Same object as rootView; changes made through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout rlZoneRoot;

  @NonNull
  public final RecyclerView rvZoneList;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvTilte;

  private ActivitySelectZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull PercentRelativeLayout rlZoneLay, @NonNull RelativeLayout rlZoneRoot,
      @NonNull RecyclerView rvZoneList, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvSave, @NonNull TextView tvTilte) {
    this.rootView = rootView;
    this.rlZoneLay = rlZoneLay;
    this.rlZoneRoot = rlZoneRoot;
    this.rvZoneList = rvZoneList;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
    this.tvTilte = tvTilte;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, with attachToRoot false here, so bind gets the layout root
    // and not the parent; with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_select_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectZoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlZoneLay;
      PercentRelativeLayout rlZoneLay = ViewBindings.findChildViewById(rootView, id);
      if (rlZoneLay == null) {
        break missingId;
      }

      // This is the root itself, so this step cannot fail on a missing ID. A root that is not a
      // RelativeLayout throws ClassCastException here, but only after rlZoneLay was found.
      RelativeLayout rlZoneRoot = (RelativeLayout) rootView;

      // The remaining lookups run in field order, so if rvZoneList and tvSave are both absent the
      // message names only rvZoneList.
      id = R.id.rvZoneList;
      RecyclerView rvZoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvZoneList == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTilte;
      TextView tvTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvTilte == null) {
        break missingId;
      }

      return new ActivitySelectZoneBinding((RelativeLayout) rootView, rlZoneLay, rlZoneRoot,
          rvZoneList, tvBack, tvSave, tvTilte);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
