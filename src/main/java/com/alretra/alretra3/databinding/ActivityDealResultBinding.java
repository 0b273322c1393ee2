/*
 * Binds the four required child views of the activity_deal_result layout, under a RelativeLayout
 * root, to typed final fields. Both inflate overloads inflate the layout detached and pass the
 * root to bind. bind checks each id in field order and throws a NullPointerException naming the
 * first missing view instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

public final class ActivityDealResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDealResult;

  @NonNull
  public final NormalTitleBar ntbDealResult;

  @NonNull
  public final TextView tvDealResult;

  @NonNull
  public final TextView tvDealResultTip;

  /**
   * Private: only bind creates instances, and only after all four lookups succeed.
   */
  private ActivityDealResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDealResult, @NonNull NormalTitleBar ntbDealResult,
      @NonNull TextView tvDealResult, @NonNull TextView tvDealResultTip) {
    this.rootView = rootView;
    this.imgDealResult = imgDealResult;
    this.ntbDealResult = ntbDealResult;
    this.tvDealResult = tvDealResult;
    this.tvDealResultTip = tvDealResultTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching waits for the check below so that
    // bind always gets the inflated root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_deal_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealResultBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // only tvDealResultTip is absent, the first three lookups pass and the message names
    // tvDealResultTip.
    missingId: {
      id = R.id.imgDealResult;
      ImageView imgDealResult = ViewBindings.findChildViewById(rootView, id);
      if (imgDealResult == null) {
        break missingId;
      }

      id = R.id.ntbDealResult;
      NormalTitleBar ntbDealResult = ViewBindings.findChildViewById(rootView, id);
      if (ntbDealResult == null) {
        break missingId;
      }

      id = R.id.tvDealResult;
      TextView tvDealResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDealResult == null) {
        break missingId;
      }

      id = R.id.tvDealResultTip;
      TextView tvDealResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDealResultTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ActivityDealResultBinding((RelativeLayout) rootView, imgDealResult, ntbDealResult,
          tvDealResult, tvDealResultTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
