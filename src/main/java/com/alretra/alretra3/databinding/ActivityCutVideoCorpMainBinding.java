/*
 * Binds the views of the activity_cut_video_corp_main layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order and builds the instance
 * through the private constructor. The root must be a RelativeLayout, and that same root object is
 * also exposed as newCutVideoRoot. A missing child stops binding with a NullPointerException that
 * names the first absent id, so a half-filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityCutVideoCorpMainBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same object that bind stores in
   * newCutVideoRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cutCancel;

  @NonNull
  public final AppCompatTextView cutCreatVideo;

  @NonNull
  public final LinearLayout cutImportRes;

  @NonNull
  public final LinearLayout cutMainDelete;

  @NonNull
  public final LinearLayout cutMainShare;

  @NonNull
  public final AppCompatTextView cutMyCompose;

  @NonNull
  public final TextView cutSelectOrCancel;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llGalleryTitle;

  @NonNull
  public final RelativeLayout newCutButtomLay;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot always
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout newCutVideoRoot;

  @NonNull
  public final RelativeLayout optCutButtomLay;

  @NonNull
  public final RecyclerView recycleResource;

  @NonNull
  public final TextView tvGalleryTitle;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up
   * view; the constructor stores the arguments without further checks.
   */
  private ActivityCutVideoCorpMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cutCancel, @NonNull AppCompatTextView cutCreatVideo,
      @NonNull LinearLayout cutImportRes, @NonNull LinearLayout cutMainDelete,
      @NonNull LinearLayout cutMainShare, @NonNull AppCompatTextView cutMyCompose,
      @NonNull TextView cutSelectOrCancel, @NonNull ImageView imgBack,
      @NonNull LinearLayout llGalleryTitle, @NonNull RelativeLayout newCutButtomLay,
      @NonNull RelativeLayout newCutVideoRoot, @NonNull RelativeLayout optCutButtomLay,
      @NonNull RecyclerView recycleResource, @NonNull TextView tvGalleryTitle,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.cutCancel = cutCancel;
    this.cutCreatVideo = cutCreatVideo;
    this.cutImportRes = cutImportRes;
    this.cutMainDelete = cutMainDelete;
    this.cutMainShare = cutMainShare;
    this.cutMyCompose = cutMyCompose;
    this.cutSelectOrCancel = cutSelectOrCancel;
    this.imgBack = imgBack;
    this.llGalleryTitle = llGalleryTitle;
    this.newCutButtomLay = newCutButtomLay;
    this.newCutVideoRoot = newCutVideoRoot;
    this.optCutButtomLay = optCutButtomLay;
    this.recycleResource = recycleResource;
    this.tvGalleryTitle = tvGalleryTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutVideoCorpMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutVideoCorpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so bind always
    // receives the inflated root itself; with true, inflate would return the parent instead. The
    // parent is still passed so that layout params can be built from it.
    View root = inflater.inflate(R.layout.activity_cut_video_corp_main, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutVideoCorpMainBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup writes its id into id before searching, so after a break id holds the first
    // missing view and the views after it are not checked.
    missingId: {
      id = R.id.cutCancel;
      TextView cutCancel = ViewBindings.findChildViewById(rootView, id);
      if (cutCancel == null) {
        break missingId;
      }

      id = R.id.cutCreatVideo;
      AppCompatTextView cutCreatVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutCreatVideo == null) {
        break missingId;
      }

      id = R.id.cutImportRes;
      LinearLayout cutImportRes = ViewBindings.findChildViewById(rootView, id);
      if (cutImportRes == null) {
        break missingId;
      }

      id = R.id.cutMainDelete;
      LinearLayout cutMainDelete = ViewBindings.findChildViewById(rootView, id);
      if (cutMainDelete == null) {
        break missingId;
      }

      id = R.id.cutMainShare;
      LinearLayout cutMainShare = ViewBindings.findChildViewById(rootView, id);
      if (cutMainShare == null) {
        break missingId;
      }

      id = R.id.cutMyCompose;
      AppCompatTextView cutMyCompose = ViewBindings.findChildViewById(rootView, id);
      if (cutMyCompose == null) {
        break missingId;
      }

      id = R.id.cutSelectOrCancel;
      TextView cutSelectOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectOrCancel == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llGalleryTitle;
      LinearLayout llGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryTitle == null) {
        break missingId;
      }

      id = R.id.newCutButtomLay;
      RelativeLayout newCutButtomLay = ViewBindings.findChildViewById(rootView, id);
      if (newCutButtomLay == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root's own entry is taken by
      // casting rootView, which throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout newCutVideoRoot = (RelativeLayout) rootView;

      id = R.id.optCutButtomLay;
      RelativeLayout optCutButtomLay = ViewBindings.findChildViewById(rootView, id);
      if (optCutButtomLay == null) {
        break missingId;
      }

      id = R.id.recycleResource;
      RecyclerView recycleResource = ViewBindings.findChildViewById(rootView, id);
      if (recycleResource == null) {
        break missingId;
      }

      id = R.id.tvGalleryTitle;
      TextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryTitle == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast repeats the one already
      // made for newCutVideoRoot.
      return new ActivityCutVideoCorpMainBinding((RelativeLayout) rootView, cutCancel,
          cutCreatVideo, cutImportRes, cutMainDelete, cutMainShare, cutMyCompose, cutSelectOrCancel,
          imgBack, llGalleryTitle, newCutButtomLay, newCutVideoRoot, optCutButtomLay, recycleResource,
          tvGalleryTitle, viewTitle);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // imgBack yields "com.alretra.alretra3:id/imgBack" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
