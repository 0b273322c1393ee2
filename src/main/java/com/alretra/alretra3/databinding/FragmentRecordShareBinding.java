/*
 * Binds the fragment_record_share layout and holds references to its map view, images, text views
 * and title controls. The root is exposed twice, through getRoot and as recordShareOneFly, while
 * rootShareLay is a separate RelativeLayout found by id inside it. bind resolves twelve ids in
 * order and builds the instance only when all are found, throwing with the resource name of the
 * first missing one. Both inflate overloads end in bind.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.mapbox.maps.MapView;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class FragmentRecordShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llRecordShareTitle;

  // Same object as rootView and the value of getRoot; bind assigns the cast root here instead of
  // looking it up.
  @NonNull
  public final RelativeLayout recordShareOneFly;

  @NonNull
  public final FrameLayout recordSharePicFly;

  // Unlike recordShareOneFly, this is a descendant found by id, so it is a different view from
  // getRoot.
  @NonNull
  public final RelativeLayout rootShareLay;

  @NonNull
  public final TextView shareAddress;

  @NonNull
  public final AppCompatTextView shareBack;

  @NonNull
  public final TextView shareDate;

  @NonNull
  public final AppCompatTextView shareSave;

  @NonNull
  public final ImageView shareShowAirPic;

  // Typed as the Mapbox MapView, so a view under shareShowMap of any other class throws
  // ClassCastException in bind.
  @NonNull
  public final MapView shareShowMap;

  @NonNull
  public final TextView shareTallDis;

  @NonNull
  public final TextView shareTallTime;

  // Fourteen parameters, several sharing a type, are matched by position; the call at the end of
  // bind must keep this order, or views land in the wrong fields without a compile error.
  private FragmentRecordShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgShare,
      @NonNull LinearLayout llRecordShareTitle, @NonNull RelativeLayout recordShareOneFly,
      @NonNull FrameLayout recordSharePicFly, @NonNull RelativeLayout rootShareLay,
      @NonNull TextView shareAddress, @NonNull AppCompatTextView shareBack,
      @NonNull TextView shareDate, @NonNull AppCompatTextView shareSave,
      @NonNull ImageView shareShowAirPic, @NonNull MapView shareShowMap,
      @NonNull TextView shareTallDis, @NonNull TextView shareTallTime) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.llRecordShareTitle = llRecordShareTitle;
    this.recordShareOneFly = recordShareOneFly;
    this.recordSharePicFly = recordSharePicFly;
    this.rootShareLay = rootShareLay;
    this.shareAddress = shareAddress;
    this.shareBack = shareBack;
    this.shareDate = shareDate;
    this.shareSave = shareSave;
    this.shareShowAirPic = shareShowAirPic;
    this.shareShowMap = shareShowMap;
    this.shareTallDis = shareTallDis;
    this.shareTallTime = shareTallTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent. The
    // parent only supplies LayoutParams, and attaching, if asked, happens through addView.
    View root = inflater.inflate(R.layout.fragment_record_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.llRecordShareTitle;
      LinearLayout llRecordShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRecordShareTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups, after imgShare and llRecordShareTitle are checked. A
      // missing imgShare is therefore reported before a wrong root type, but a root that is not a
      // RelativeLayout throws ClassCastException here before recordSharePicFly and later ids are
      // checked.
      RelativeLayout recordShareOneFly = (RelativeLayout) rootView;

      id = R.id.recordSharePicFly;
      FrameLayout recordSharePicFly = ViewBindings.findChildViewById(rootView, id);
      if (recordSharePicFly == null) {
        break missingId;
      }

      id = R.id.rootShareLay;
      RelativeLayout rootShareLay = ViewBindings.findChildViewById(rootView, id);
      if (rootShareLay == null) {
        break missingId;
      }

      id = R.id.shareAddress;
      TextView shareAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress == null) {
        break missingId;
      }

      id = R.id.shareBack;
      AppCompatTextView shareBack = ViewBindings.findChildViewById(rootView, id);
      if (shareBack == null) {
        break missingId;
      }

      id = R.id.shareDate;
      TextView shareDate = ViewBindings.findChildViewById(rootView, id);
      if (shareDate == null) {
        break missingId;
      }

      id = R.id.shareSave;
      AppCompatTextView shareSave = ViewBindings.findChildViewById(rootView, id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.shareShowAirPic;
      ImageView shareShowAirPic = ViewBindings.findChildViewById(rootView, id);
      if (shareShowAirPic == null) {
        break missingId;
      }

      id = R.id.shareShowMap;
      MapView shareShowMap = ViewBindings.findChildViewById(rootView, id);
      if (shareShowMap == null) {
        break missingId;
      }

      id = R.id.shareTallDis;
      TextView shareTallDis = ViewBindings.findChildViewById(rootView, id);
      if (shareTallDis == null) {
        break missingId;
      }

      id = R.id.shareTallTime;
      TextView shareTallTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTallTime == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout again for the root field; it is the same object already
      // stored as recordShareOneFly.
      return new FragmentRecordShareBinding((RelativeLayout) rootView, imgShare,
          llRecordShareTitle, recordShareOneFly, recordSharePicFly, rootShareLay, shareAddress,
          shareBack, shareDate, shareSave, shareShowAirPic, shareShowMap, shareTallDis,
          shareTallTime);
    }
    // Only reached through a break; id is the last one assigned, so it names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
