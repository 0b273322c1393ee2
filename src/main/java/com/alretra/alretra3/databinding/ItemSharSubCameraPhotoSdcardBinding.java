/*
 * Wraps one inflated item layout and exposes eleven of its child views as typed, final fields, so
 * callers can reach them without repeated lookups. Callers get an instance in one of two ways.
 * inflate builds the view tree from R.layout.item_shar_sub_camera_photo_sdcard and then calls
 * bind. bind can also be called directly on a view tree the caller already holds. bind looks up
 * each required child by ID in a fixed order and stops at the first one that is absent, so a
 * layout that drops or renames one of these IDs fails when bound rather than later when the view
 * is used.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.FillProgressBar;
import com.alretra.alretra3.widgets.StrokeTextView;

public final class ItemSharSubCameraPhotoSdcardBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FillProgressBar fpbProgressBarRoot;

  @NonNull
  public final ImageView alretraVideoCheckbox;

  @NonNull
  public final ImageView alretraVideoImageviewBg;

  @NonNull
  public final ImageView alretraVideoPlayImage;

  @NonNull
  public final StrokeTextView alretraVideoPlayTime;

  @NonNull
  public final ImageView imgStopDownload;

  @NonNull
  public final ImageView isDownload;

  @NonNull
  public final TextView rawFormat;

  @NonNull
  public final RelativeLayout rlDownloadState;

  @NonNull
  public final RelativeLayout rlProgressRoot;

  @NonNull
  public final AppCompatTextView tvWaitingDownload;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ItemSharSubCameraPhotoSdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull FillProgressBar fpbProgressBarRoot, @NonNull ImageView alretraVideoCheckbox,
      @NonNull ImageView alretraVideoImageviewBg, @NonNull ImageView alretraVideoPlayImage,
      @NonNull StrokeTextView alretraVideoPlayTime, @NonNull ImageView imgStopDownload,
      @NonNull ImageView isDownload, @NonNull TextView rawFormat,
      @NonNull RelativeLayout rlDownloadState, @NonNull RelativeLayout rlProgressRoot,
      @NonNull AppCompatTextView tvWaitingDownload) {
    this.rootView = rootView;
    this.fpbProgressBarRoot = fpbProgressBarRoot;
    this.alretraVideoCheckbox = alretraVideoCheckbox;
    this.alretraVideoImageviewBg = alretraVideoImageviewBg;
    this.alretraVideoPlayImage = alretraVideoPlayImage;
    this.alretraVideoPlayTime = alretraVideoPlayTime;
    this.imgStopDownload = imgStopDownload;
    this.isDownload = isDownload;
    this.rawFormat = rawFormat;
    this.rlDownloadState = rlDownloadState;
    this.rlProgressRoot = rlProgressRoot;
    this.tvWaitingDownload = tvWaitingDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML have no container to
   * apply to and the view comes back detached.
   */
  @NonNull
  public static ItemSharSubCameraPhotoSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharSubCameraPhotoSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked for attachment, so here the
    // parent only supplies fitting layout params. The addView below does the attaching, which
    // keeps root pointing at the inflated layout rather than at the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.item_shar_sub_camera_photo_sdcard, parent, false);
    // When attachToParent is true the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById under rootView. Once all are found, it
   * casts rootView itself to RelativeLayout, and a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public static ItemSharSubCameraPhotoSdcardBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names exactly the
    // missing view. For example, if rawFormat is absent, the first seven lookups succeed, id
    // equals R.id.rawFormat and the message names that resource.
    missingId: {
      id = R.id.fpbProgressBarRoot;
      FillProgressBar fpbProgressBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (fpbProgressBarRoot == null) {
        break missingId;
      }

      id = R.id.alretraVideoCheckbox;
      ImageView alretraVideoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoCheckbox == null) {
        break missingId;
      }

      id = R.id.alretraVideoImageviewBg;
      ImageView alretraVideoImageviewBg = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoImageviewBg == null) {
        break missingId;
      }

      id = R.id.alretraVideoPlayImage;
      ImageView alretraVideoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoPlayImage == null) {
        break missingId;
      }

      id = R.id.alretraVideoPlayTime;
      StrokeTextView alretraVideoPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoPlayTime == null) {
        break missingId;
      }

      id = R.id.imgStopDownload;
      ImageView imgStopDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgStopDownload == null) {
        break missingId;
      }

      id = R.id.isDownload;
      ImageView isDownload = ViewBindings.findChildViewById(rootView, id);
      if (isDownload == null) {
        break missingId;
      }

      id = R.id.rawFormat;
      TextView rawFormat = ViewBindings.findChildViewById(rootView, id);
      if (rawFormat == null) {
        break missingId;
      }

      id = R.id.rlDownloadState;
      RelativeLayout rlDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadState == null) {
        break missingId;
      }

      id = R.id.rlProgressRoot;
      RelativeLayout rlProgressRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressRoot == null) {
        break missingId;
      }

      id = R.id.tvWaitingDownload;
      AppCompatTextView tvWaitingDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingDownload == null) {
        break missingId;
      }

      return new ItemSharSubCameraPhotoSdcardBinding((RelativeLayout) rootView, fpbProgressBarRoot,
          alretraVideoCheckbox, alretraVideoImageviewBg, alretraVideoPlayImage, alretraVideoPlayTime,
          imgStopDownload, isDownload, rawFormat, rlDownloadState, rlProgressRoot,
          tvWaitingDownload);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that catches layout errors here
    // must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
