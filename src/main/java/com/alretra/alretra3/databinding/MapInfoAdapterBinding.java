/*
 * Binds the map_info_adapter resource: a RelativeLayout root with two required AppCompatTextViews,
 * tvAirLoseTime and tvAirLoseTitle. The inflate overloads inflate without attaching, optionally
 * add the root to a parent, and pass it to bind. bind finds both views by id in that order, and a
 * missing one ends in a NullPointerException carrying its resource name.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class MapInfoAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both text view fields are non-null whenever a binding exists.
   */
  @NonNull
  public final AppCompatTextView tvAirLoseTime;

  @NonNull
  public final AppCompatTextView tvAirLoseTitle;

  private MapInfoAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvAirLoseTime, @NonNull AppCompatTextView tvAirLoseTitle) {
    this.rootView = rootView;
    this.tvAirLoseTime = tvAirLoseTime;
    this.tvAirLoseTitle = tvAirLoseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the layout root, ready for bind's
    // RelativeLayout cast.
    View root = inflater.inflate(R.layout.map_info_adapter, parent, false);
    if (attachToParent) {
      // This happens only when attachToParent is true; a null parent there throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // tvAirLoseTime is checked first, so if both views are missing, only this id is reported.
      id = R.id.tvAirLoseTime;
      AppCompatTextView tvAirLoseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAirLoseTime == null) {
        break missingId;
      }

      // id is updated before this lookup, so if only this view is absent, the message names
      // tvAirLoseTitle.
      id = R.id.tvAirLoseTitle;
      AppCompatTextView tvAirLoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirLoseTitle == null) {
        break missingId;
      }

      return new MapInfoAdapterBinding((RelativeLayout) rootView, tvAirLoseTime, tvAirLoseTitle);
    }
    // The message has the form "Missing required view with ID:
    // com.alretra.alretra3:id/tvAirLoseTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
