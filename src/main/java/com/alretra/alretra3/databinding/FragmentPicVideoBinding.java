/*
 * Gives typed access to the views of the fragment_pic_video layout: a RelativeLayout root, one
 * ImageView, nine LinearLayouts, a SmartRefreshLayout and twelve AppCompatTextViews found under
 * it. inflate loads the layout, optionally attaches it, and passes it to bind. bind looks the
 * children up one by one in a fixed order and calls the private constructor only when every lookup
 * succeeds, so a built binding never holds a null field. The first missing child aborts the whole
 * bind with an exception naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPicVideoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; unlike the children it has no public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child field is final and set once by the constructor, and bind has checked it for null,
   * so callers can use it without null checks for the binding's lifetime.
   */
  @NonNull
  public final ImageView alretraShareDetaileBack;

  @NonNull
  public final LinearLayout llFileDimension;

  @NonNull
  public final LinearLayout llFileDuration;

  @NonNull
  public final LinearLayout llFilePath;

  @NonNull
  public final LinearLayout llFileRemark;

  @NonNull
  public final LinearLayout llFileSaveTime;

  @NonNull
  public final LinearLayout llFileSize;

  @NonNull
  public final LinearLayout llNotDowloadFileName;

  @NonNull
  public final LinearLayout llReviewFileDimension;

  @NonNull
  public final LinearLayout llReviewFileName;

  /**
   * Typed as SmartRefreshLayout, so the layout must use that class or a subclass under this ID, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlPicVideoInfo;

  @NonNull
  public final AppCompatTextView tvFileDimension;

  @NonNull
  public final AppCompatTextView tvFileDuration;

  @NonNull
  public final AppCompatTextView tvFilePath;

  @NonNull
  public final AppCompatTextView tvFileRemark;

  @NonNull
  public final AppCompatTextView tvFileSaveTime;

  @NonNull
  public final AppCompatTextView tvFileSaveTimeTitle;

  @NonNull
  public final AppCompatTextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvFileSizeTitle;

  @NonNull
  public final AppCompatTextView tvNotDowloadFileName;

  @NonNull
  public final AppCompatTextView tvNotDowloadTitle;

  @NonNull
  public final AppCompatTextView tvReviewFileDimension;

  @NonNull
  public final AppCompatTextView tvReviewFileName;

  /**
   * Private so instances come only from bind, which has already checked every argument. The
   * parameter order must match the call at the end of bind, since many parameters share a type and
   * a swap would still compile but bind the wrong view.
   */
  private FragmentPicVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraShareDetaileBack, @NonNull LinearLayout llFileDimension,
      @NonNull LinearLayout llFileDuration, @NonNull LinearLayout llFilePath,
      @NonNull LinearLayout llFileRemark, @NonNull LinearLayout llFileSaveTime,
      @NonNull LinearLayout llFileSize, @NonNull LinearLayout llNotDowloadFileName,
      @NonNull LinearLayout llReviewFileDimension, @NonNull LinearLayout llReviewFileName,
      @NonNull SmartRefreshLayout srlPicVideoInfo, @NonNull AppCompatTextView tvFileDimension,
      @NonNull AppCompatTextView tvFileDuration, @NonNull AppCompatTextView tvFilePath,
      @NonNull AppCompatTextView tvFileRemark, @NonNull AppCompatTextView tvFileSaveTime,
      @NonNull AppCompatTextView tvFileSaveTimeTitle, @NonNull AppCompatTextView tvFileSize,
      @NonNull AppCompatTextView tvFileSizeTitle, @NonNull AppCompatTextView tvNotDowloadFileName,
      @NonNull AppCompatTextView tvNotDowloadTitle,
      @NonNull AppCompatTextView tvReviewFileDimension,
      @NonNull AppCompatTextView tvReviewFileName) {
    this.rootView = rootView;
    this.alretraShareDetaileBack = alretraShareDetaileBack;
    this.llFileDimension = llFileDimension;
    this.llFileDuration = llFileDuration;
    this.llFilePath = llFilePath;
    this.llFileRemark = llFileRemark;
    this.llFileSaveTime = llFileSaveTime;
    this.llFileSize = llFileSize;
    this.llNotDowloadFileName = llNotDowloadFileName;
    this.llReviewFileDimension = llReviewFileDimension;
    this.llReviewFileName = llReviewFileName;
    this.srlPicVideoInfo = srlPicVideoInfo;
    this.tvFileDimension = tvFileDimension;
    this.tvFileDuration = tvFileDuration;
    this.tvFilePath = tvFilePath;
    this.tvFileRemark = tvFileRemark;
    this.tvFileSaveTime = tvFileSaveTime;
    this.tvFileSaveTimeTitle = tvFileSaveTimeTitle;
    this.tvFileSize = tvFileSize;
    this.tvFileSizeTitle = tvFileSizeTitle;
    this.tvNotDowloadFileName = tvNotDowloadFileName;
    this.tvNotDowloadTitle = tvNotDowloadTitle;
    this.tvReviewFileDimension = tvReviewFileDimension;
    this.tvReviewFileName = tvReviewFileName;
  }

  /**
   * Returns the RelativeLayout that bind was given; the binding never replaces it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; passing parent still
    // lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_pic_video, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; with a layout lacking both
      // llFilePath and tvFileRemark, only llFilePath is reported.
      id = R.id.alretraShareDetaileBack;
      ImageView alretraShareDetaileBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDetaileBack == null) {
        break missingId;
      }

      id = R.id.llFileDimension;
      LinearLayout llFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (llFileDimension == null) {
        break missingId;
      }

      id = R.id.llFileDuration;
      LinearLayout llFileDuration = ViewBindings.findChildViewById(rootView, id);
      if (llFileDuration == null) {
        break missingId;
      }

      id = R.id.llFilePath;
      LinearLayout llFilePath = ViewBindings.findChildViewById(rootView, id);
      if (llFilePath == null) {
        break missingId;
      }

      id = R.id.llFileRemark;
      LinearLayout llFileRemark = ViewBindings.findChildViewById(rootView, id);
      if (llFileRemark == null) {
        break missingId;
      }

      id = R.id.llFileSaveTime;
      LinearLayout llFileSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (llFileSaveTime == null) {
        break missingId;
      }

      id = R.id.llFileSize;
      LinearLayout llFileSize = ViewBindings.findChildViewById(rootView, id);
      if (llFileSize == null) {
        break missingId;
      }

      id = R.id.llNotDowloadFileName;
      LinearLayout llNotDowloadFileName = ViewBindings.findChildViewById(rootView, id);
      if (llNotDowloadFileName == null) {
        break missingId;
      }

      id = R.id.llReviewFileDimension;
      LinearLayout llReviewFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (llReviewFileDimension == null) {
        break missingId;
      }

      id = R.id.llReviewFileName;
      LinearLayout llReviewFileName = ViewBindings.findChildViewById(rootView, id);
      if (llReviewFileName == null) {
        break missingId;
      }

      id = R.id.srlPicVideoInfo;
      SmartRefreshLayout srlPicVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlPicVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvFileDimension;
      AppCompatTextView tvFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDimension == null) {
        break missingId;
      }

      id = R.id.tvFileDuration;
      AppCompatTextView tvFileDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDuration == null) {
        break missingId;
      }

      id = R.id.tvFilePath;
      AppCompatTextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tvFileRemark;
      AppCompatTextView tvFileRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFileRemark == null) {
        break missingId;
      }

      id = R.id.tvFileSaveTime;
      AppCompatTextView tvFileSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSaveTime == null) {
        break missingId;
      }

      id = R.id.tvFileSaveTimeTitle;
      AppCompatTextView tvFileSaveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSaveTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      AppCompatTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileSizeTitle;
      AppCompatTextView tvFileSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvNotDowloadFileName;
      AppCompatTextView tvNotDowloadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDowloadFileName == null) {
        break missingId;
      }

      id = R.id.tvNotDowloadTitle;
      AppCompatTextView tvNotDowloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDowloadTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewFileDimension;
      AppCompatTextView tvReviewFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFileDimension == null) {
        break missingId;
      }

      id = R.id.tvReviewFileName;
      AppCompatTextView tvReviewFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFileName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-ID error.
      return new FragmentPicVideoBinding((RelativeLayout) rootView, alretraShareDetaileBack,
          llFileDimension, llFileDuration, llFilePath, llFileRemark, llFileSaveTime, llFileSize,
          llNotDowloadFileName, llReviewFileDimension, llReviewFileName, srlPicVideoInfo,
          tvFileDimension, tvFileDuration, tvFilePath, tvFileRemark, tvFileSaveTime,
          tvFileSaveTimeTitle, tvFileSize, tvFileSizeTitle, tvNotDowloadFileName,
          tvNotDowloadTitle, tvReviewFileDimension, tvReviewFileName);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message, for
    // example one ending in id/tvFileSize when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means inflate and bind either return a complete
    // binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
