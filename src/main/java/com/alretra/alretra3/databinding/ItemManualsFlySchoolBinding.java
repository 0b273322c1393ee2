/*
 * Binds the views of the item_manuals_fly_school layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up five children by id in a fixed order and passes them, with
 * the root cast to RelativeLayout, to the private constructor. A binding holds only final
 * references, so it keeps the views that bind found.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemManualsFlySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDownloadManuals;

  @NonNull
  public final LinearLayout llDownloadManuals;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView tvDownloadManuals;

  @NonNull
  public final TextView tvManualsName;

  private ItemManualsFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDownloadManuals, @NonNull LinearLayout llDownloadManuals,
      @NonNull ProgressBar pbDownloadProgress, @NonNull TextView tvDownloadManuals,
      @NonNull TextView tvManualsName) {
    this.rootView = rootView;
    this.imgDownloadManuals = imgDownloadManuals;
    this.llDownloadManuals = llDownloadManuals;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvDownloadManuals = tvDownloadManuals;
    this.tvManualsName = tvManualsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, so it can still shape the root's layout params, but
    // attaching is always done by hand afterwards; attachToParent true therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_manuals_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualsFlySchoolBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Lookups run in declaration order and id always holds the one being tried, so if both
      // imgDownloadManuals and tvManualsName are absent the error names imgDownloadManuals.
      id = R.id.imgDownloadManuals;
      ImageView imgDownloadManuals = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadManuals == null) {
        break missingId;
      }

      id = R.id.llDownloadManuals;
      LinearLayout llDownloadManuals = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadManuals == null) {
        break missingId;
      }

      id = R.id.pbDownloadProgress;
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvDownloadManuals;
      TextView tvDownloadManuals = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadManuals == null) {
        break missingId;
      }

      id = R.id.tvManualsName;
      TextView tvManualsName = ViewBindings.findChildViewById(rootView, id);
      if (tvManualsName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemManualsFlySchoolBinding((RelativeLayout) rootView, imgDownloadManuals,
          llDownloadManuals, pbDownloadProgress, tvDownloadManuals, tvManualsName);
    }
    // getResourceName gives the package:type/entry form, so a failed last lookup yields a message
    // ending in ":id/tvManualsName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
