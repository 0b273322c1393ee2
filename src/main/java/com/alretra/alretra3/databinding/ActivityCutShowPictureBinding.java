/*
 * Maps the activity_cut_show_picture layout onto fifteen typed child views plus its RelativeLayout
 * root: seven LinearLayouts, three ImageViews, two TextViews, one RelativeLayout, one PhotoView
 * and one JzvdStd. inflate builds the tree from the layout and hands the root to bind, and bind
 * can also take a root inflated elsewhere. bind resolves every child by id in a fixed order and
 * constructs the binding only when all fifteen exist. Otherwise it throws with the resource name
 * of the first missing id. Every field is final and set once, so a binding never holds a partial
 * set of views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.flysch.utils.videoview.JzvdStd;

import uk.co.senab.photoview.PhotoView;

public final class ActivityCutShowPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JzvdStd cutVideo;

  @NonNull
  public final LinearLayout showBottomLay;

  @NonNull
  public final ImageView showDetaileBack;

  @NonNull
  public final LinearLayout showDetaileLay;

  @NonNull
  public final TextView showDetialMessage;

  @NonNull
  public final ImageView showPictureBack;

  @NonNull
  public final LinearLayout showPictureCollect;

  @NonNull
  public final ImageView showPictureCollectImage;

  @NonNull
  public final LinearLayout showPictureDelete;

  @NonNull
  public final LinearLayout showPictureDetails;

  @NonNull
  public final LinearLayout showPictureEdit;

  @NonNull
  public final PhotoView showPictureImage;

  @NonNull
  public final LinearLayout showPictureShare;

  @NonNull
  public final TextView showPictureTitle;

  @NonNull
  public final RelativeLayout showTopLay;

  /**
   * Seven parameters are LinearLayout and three are ImageView, so a reordered argument compiles
   * but binds the wrong view to a field. The call at the end of bind has to follow this exact
   * order.
   */
  private ActivityCutShowPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull JzvdStd cutVideo, @NonNull LinearLayout showBottomLay,
      @NonNull ImageView showDetaileBack, @NonNull LinearLayout showDetaileLay,
      @NonNull TextView showDetialMessage, @NonNull ImageView showPictureBack,
      @NonNull LinearLayout showPictureCollect, @NonNull ImageView showPictureCollectImage,
      @NonNull LinearLayout showPictureDelete, @NonNull LinearLayout showPictureDetails,
      @NonNull LinearLayout showPictureEdit, @NonNull PhotoView showPictureImage,
      @NonNull LinearLayout showPictureShare, @NonNull TextView showPictureTitle,
      @NonNull RelativeLayout showTopLay) {
    this.rootView = rootView;
    this.cutVideo = cutVideo;
    this.showBottomLay = showBottomLay;
    this.showDetaileBack = showDetaileBack;
    this.showDetaileLay = showDetaileLay;
    this.showDetialMessage = showDetialMessage;
    this.showPictureBack = showPictureBack;
    this.showPictureCollect = showPictureCollect;
    this.showPictureCollectImage = showPictureCollectImage;
    this.showPictureDelete = showPictureDelete;
    this.showPictureDetails = showPictureDetails;
    this.showPictureEdit = showPictureEdit;
    this.showPictureImage = showPictureImage;
    this.showPictureShare = showPictureShare;
    this.showPictureTitle = showPictureTitle;
    this.showTopLay = showTopLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached. It is up to
    // the caller to place getRoot() in a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the view passed on is always this layout's root
    // rather than parent, while a non-null parent still supplies layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cut_show_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutShowPictureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is reassigned before each lookup, so any break leaves it holding the id that failed. With
    // fifteen checks in field order, the reported view is the earliest missing one; for example,
    // showPictureDelete is reported if both it and showTopLay are absent.
    missingId: {
      id = R.id.cutVideo;
      // The generic result is cast to JzvdStd on assignment, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error. The same holds for every
      // lookup below.
      JzvdStd cutVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutVideo == null) {
        break missingId;
      }

      id = R.id.showBottomLay;
      LinearLayout showBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (showBottomLay == null) {
        break missingId;
      }

      id = R.id.showDetaileBack;
      ImageView showDetaileBack = ViewBindings.findChildViewById(rootView, id);
      if (showDetaileBack == null) {
        break missingId;
      }

      id = R.id.showDetaileLay;
      LinearLayout showDetaileLay = ViewBindings.findChildViewById(rootView, id);
      if (showDetaileLay == null) {
        break missingId;
      }

      id = R.id.showDetialMessage;
      TextView showDetialMessage = ViewBindings.findChildViewById(rootView, id);
      if (showDetialMessage == null) {
        break missingId;
      }

      id = R.id.showPictureBack;
      ImageView showPictureBack = ViewBindings.findChildViewById(rootView, id);
      if (showPictureBack == null) {
        break missingId;
      }

      id = R.id.showPictureCollect;
      LinearLayout showPictureCollect = ViewBindings.findChildViewById(rootView, id);
      if (showPictureCollect == null) {
        break missingId;
      }

      id = R.id.showPictureCollectImage;
      ImageView showPictureCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (showPictureCollectImage == null) {
        break missingId;
      }

      id = R.id.showPictureDelete;
      LinearLayout showPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (showPictureDelete == null) {
        break missingId;
      }

      id = R.id.showPictureDetails;
      LinearLayout showPictureDetails = ViewBindings.findChildViewById(rootView, id);
      if (showPictureDetails == null) {
        break missingId;
      }

      id = R.id.showPictureEdit;
      LinearLayout showPictureEdit = ViewBindings.findChildViewById(rootView, id);
      if (showPictureEdit == null) {
        break missingId;
      }

      id = R.id.showPictureImage;
      PhotoView showPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (showPictureImage == null) {
        break missingId;
      }

      id = R.id.showPictureShare;
      LinearLayout showPictureShare = ViewBindings.findChildViewById(rootView, id);
      if (showPictureShare == null) {
        break missingId;
      }

      id = R.id.showPictureTitle;
      TextView showPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (showPictureTitle == null) {
        break missingId;
      }

      id = R.id.showTopLay;
      RelativeLayout showTopLay = ViewBindings.findChildViewById(rootView, id);
      if (showTopLay == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ActivityCutShowPictureBinding((RelativeLayout) rootView, cutVideo, showBottomLay,
          showDetaileBack, showDetaileLay, showDetialMessage, showPictureBack, showPictureCollect,
          showPictureCollectImage, showPictureDelete, showPictureDetails, showPictureEdit,
          showPictureImage, showPictureShare, showPictureTitle, showTopLay);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
