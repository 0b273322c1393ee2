/*
 * Binds the item_new_cut_create_grideview layout: a RelativeLayout holding two ImageViews, a
 * StrokeTextView from the app's widgets package and an AppCompatTextView. inflate builds the tree
 * and calls bind. bind finds the four children by id, in the order cutReourcesCollect,
 * cutReourcesImage, cutReourcesVideoTime, cutResourceText, and passes them to the private
 * constructor. A missing child ends bind with a NullPointerException naming its id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.StrokeTextView;

public final class ItemNewCutCreateGrideviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cutReourcesCollect;

  @NonNull
  public final ImageView cutReourcesImage;

  /**
   * Typed as StrokeTextView, so the view with this id must be that widget or a subclass of it.
   */
  @NonNull
  public final StrokeTextView cutReourcesVideoTime;

  /**
   * Spelled cutResource, unlike the three cutReources fields; the id in the layout must match this
   * spelling for the lookup to succeed.
   */
  @NonNull
  public final AppCompatTextView cutResourceText;

  private ItemNewCutCreateGrideviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cutReourcesCollect, @NonNull ImageView cutReourcesImage,
      @NonNull StrokeTextView cutReourcesVideoTime, @NonNull AppCompatTextView cutResourceText) {
    this.rootView = rootView;
    this.cutReourcesCollect = cutReourcesCollect;
    this.cutReourcesImage = cutReourcesImage;
    this.cutReourcesVideoTime = cutReourcesVideoTime;
    this.cutResourceText = cutResourceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCutCreateGrideviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCutCreateGrideviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.item_new_cut_create_grideview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCutCreateGrideviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.cutReourcesCollect;
      ImageView cutReourcesCollect = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesCollect == null) {
        break missingId;
      }

      id = R.id.cutReourcesImage;
      ImageView cutReourcesImage = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesImage == null) {
        break missingId;
      }

      id = R.id.cutReourcesVideoTime;
      // A view with this id of another type throws ClassCastException at this assignment, not the
      // NullPointerException below.
      StrokeTextView cutReourcesVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesVideoTime == null) {
        break missingId;
      }

      id = R.id.cutResourceText;
      AppCompatTextView cutResourceText = ViewBindings.findChildViewById(rootView, id);
      if (cutResourceText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemNewCutCreateGrideviewBinding((RelativeLayout) rootView, cutReourcesCollect,
          cutReourcesImage, cutReourcesVideoTime, cutResourceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
