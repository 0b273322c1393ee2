/*
 * Binds the views of one download-list row layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind can also take a row inflated elsewhere; it resolves all nine child views by id and then
 * calls the private constructor. The resulting object only holds references, so any state lives in
 * the views themselves. A layout lacking any of the ids makes bind throw rather than return a
 * partly filled binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.progressBar.CircleProgressBar;
import com.alretra.alretra3.R;

/**
 * This class contains references to the views in "item_download_list_layout.xml".
 */
public final class ItemDownloadListLayoutBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts the passed root to RelativeLayout,
     * so a layout with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleProgressBar cpbDownloadProgress;

    @NonNull
    public final ImageView imgDownLoadPic;

    @NonNull
    public final ImageView imgDownloadProgressSelect;

    @NonNull
    public final LinearLayout llDownloadProgressUse;

    @NonNull
    public final ProgressBar pbDownloadProgress;

    @NonNull
    public final RelativeLayout rlProgressRoot;

    @NonNull
    public final AppCompatTextView tvDownLoadName;

    @NonNull
    public final AppCompatTextView tvDownLoadSize;

    @NonNull
    public final AppCompatTextView tvDownloadProgressState;

    /**
     * Private, so instances come only from bind, which has already checked that none of the view
     * arguments is null.
     */
    private ItemDownloadListLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleProgressBar cpbDownloadProgress,
            @NonNull ImageView imgDownLoadPic, @NonNull ImageView imgDownloadProgressSelect,
            @NonNull LinearLayout llDownloadProgressUse, @NonNull ProgressBar pbDownloadProgress,
            @NonNull RelativeLayout rlProgressRoot, @NonNull AppCompatTextView tvDownLoadName,
            @NonNull AppCompatTextView tvDownLoadSize,
            @NonNull AppCompatTextView tvDownloadProgressState) {
      this.rootView = rootView;
      this.cpbDownloadProgress = cpbDownloadProgress;
      this.imgDownLoadPic = imgDownLoadPic;
      this.imgDownloadProgressSelect = imgDownloadProgressSelect;
      this.llDownloadProgressUse = llDownloadProgressUse;
      this.pbDownloadProgress = pbDownloadProgress;
      this.rlProgressRoot = rlProgressRoot;
      this.tvDownLoadName = tvDownLoadName;
      this.tvDownLoadSize = tvDownLoadSize;
      this.tvDownloadProgressState = tvDownloadProgressState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no container to build
     * layout params from; use the three-argument form when the row goes into a ViewGroup.
     */
    @NonNull
    public static ItemDownloadListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false lets the inflater build layout params that fit
      // parent, while the lines below do the attaching; if attachToParent is true, parent must not
      // be null or addView throws.
      View root = inflater.inflate(R.layout.item_download_list_layout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemDownloadListLayoutBinding bind(@NonNull View rootView) {
      int id;
      // Each step stores the id before looking it up, so on a break id still holds the first view
      // that was not found and the code below can name it; views after that one are not checked.
      missingId: {
        id = R.id.cpbDownloadProgress;
        CircleProgressBar cpbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
        if (cpbDownloadProgress == null) {
          break missingId;
        }

        id = R.id.imgDownLoadPic;
        ImageView imgDownLoadPic = ViewBindings.findChildViewById(rootView, id);
        if (imgDownLoadPic == null) {
          break missingId;
        }

        id = R.id.imgDownloadProgressSelect;
        ImageView imgDownloadProgressSelect = ViewBindings.findChildViewById(rootView, id);
        if (imgDownloadProgressSelect == null) {
          break missingId;
        }

        id = R.id.llDownloadProgressUse;
        LinearLayout llDownloadProgressUse = ViewBindings.findChildViewById(rootView, id);
        if (llDownloadProgressUse == null) {
          break missingId;
        }

        id = R.id.pbDownloadProgress;
        ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
        if (pbDownloadProgress == null) {
          break missingId;
        }

        id = R.id.rlProgressRoot;
        RelativeLayout rlProgressRoot = ViewBindings.findChildViewById(rootView, id);
        if (rlProgressRoot == null) {
          break missingId;
        }

        id = R.id.tvDownLoadName;
        AppCompatTextView tvDownLoadName = ViewBindings.findChildViewById(rootView, id);
        if (tvDownLoadName == null) {
          break missingId;
        }

        id = R.id.tvDownLoadSize;
        AppCompatTextView tvDownLoadSize = ViewBindings.findChildViewById(rootView, id);
        if (tvDownLoadSize == null) {
          break missingId;
        }

        id = R.id.tvDownloadProgressState;
        AppCompatTextView tvDownloadProgressState = ViewBindings.findChildViewById(rootView, id);
        if (tvDownloadProgressState == null) {
          break missingId;
        }

        // Reached only when all nine lookups returned a view.
        return new ItemDownloadListLayoutBinding((RelativeLayout) rootView, cpbDownloadProgress,
            imgDownLoadPic, imgDownloadProgressSelect, llDownloadProgressUse, pbDownloadProgress,
            rlProgressRoot, tvDownLoadName, tvDownLoadSize, tvDownloadProgressState);
      }
      // getResourceName turns the int id into a readable name; for example, a missing
      // imgDownLoadPic yields a message ending in com.alretra.alretra3:id/imgDownLoadPic.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
