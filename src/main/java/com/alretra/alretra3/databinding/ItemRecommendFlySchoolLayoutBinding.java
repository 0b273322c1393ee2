/*
 * Gives typed access to the views of item_recommend_fly_school_layout: a LinearLayout root holding
 * a NoScrollGridView, a top image, a MyJzvdStd player and three text views. inflate creates the
 * tree and hands it to bind, which looks up six children by id in field order. bind then builds
 * the instance through the private constructor. Every field is final and set once, so a binding
 * always refers to the views it was made with. If any child is absent, bind throws a
 * NullPointerException whose message carries the resource name of that id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NoScrollGridView;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.flysch.utils.videoview.MyJzvdStd;

public final class ItemRecommendFlySchoolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView imgFlyingPicture;

  @NonNull
  public final ImageView imgFlyingSchoolTop;

  @NonNull
  public final MyJzvdStd jcsVideoPlay;

  @NonNull
  public final TextView tvRecommendFlySchoolSource;

  @NonNull
  public final TextView tvRecommendFlySchoolTime;

  @NonNull
  public final TextView tvRecommendFlySchoolTitle;

  private ItemRecommendFlySchoolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView imgFlyingPicture, @NonNull ImageView imgFlyingSchoolTop,
      @NonNull MyJzvdStd jcsVideoPlay, @NonNull TextView tvRecommendFlySchoolSource,
      @NonNull TextView tvRecommendFlySchoolTime, @NonNull TextView tvRecommendFlySchoolTitle) {
    this.rootView = rootView;
    this.imgFlyingPicture = imgFlyingPicture;
    this.imgFlyingSchoolTop = imgFlyingSchoolTop;
    this.jcsVideoPlay = jcsVideoPlay;
    this.tvRecommendFlySchoolSource = tvRecommendFlySchoolSource;
    this.tvRecommendFlySchoolTime = tvRecommendFlySchoolTime;
    this.tvRecommendFlySchoolTitle = tvRecommendFlySchoolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFlySchoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFlySchoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater give the root layout params from the
    // parent without adding it; the optional addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_recommend_fly_school_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFlySchoolLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when a lookup returns null the break leaves id
    // pointing at that view; with jcsVideoPlay missing, for example, the first two lookups succeed
    // and the message names jcsVideoPlay.
    missingId: {
      id = R.id.imgFlyingPicture;
      NoScrollGridView imgFlyingPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgFlyingPicture == null) {
        break missingId;
      }

      id = R.id.imgFlyingSchoolTop;
      ImageView imgFlyingSchoolTop = ViewBindings.findChildViewById(rootView, id);
      if (imgFlyingSchoolTop == null) {
        break missingId;
      }

      id = R.id.jcsVideoPlay;
      // findChildViewById returns the view typed as the declared local, so a child with this id
      // but of another class fails with ClassCastException, not through the missing-id path.
      MyJzvdStd jcsVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (jcsVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvRecommendFlySchoolSource;
      TextView tvRecommendFlySchoolSource = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFlySchoolSource == null) {
        break missingId;
      }

      id = R.id.tvRecommendFlySchoolTime;
      TextView tvRecommendFlySchoolTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFlySchoolTime == null) {
        break missingId;
      }

      id = R.id.tvRecommendFlySchoolTitle;
      TextView tvRecommendFlySchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFlySchoolTitle == null) {
        break missingId;
      }

      return new ItemRecommendFlySchoolLayoutBinding((LinearLayout) rootView, imgFlyingPicture,
          imgFlyingSchoolTop, jcsVideoPlay, tvRecommendFlySchoolSource, tvRecommendFlySchoolTime,
          tvRecommendFlySchoolTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
