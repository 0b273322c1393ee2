/*
 * Binds the activity_fly_tips layout. inflate builds the tree and passes its root to bind, which
 * finds the required children by id and stores them, with the root, in final fields. If any child
 * is missing, bind throws a NullPointerException naming the first id it cannot find.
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

import com.alretra.alretra3.R;

public final class ActivityFlyTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final RelativeLayout clFlyTips;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView tips;

  private ActivityFlyTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull RelativeLayout clFlyTips, @NonNull ImageView close, @NonNull ImageView tips) {
    this.rootView = rootView;
    this.action = action;
    this.clFlyTips = clFlyTips;
    this.close = close;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_fly_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyTipsBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // clFlyTips is the root itself, taken by a cast rather than a lookup. It needs no null
      // check, leaves id unchanged, and is the same object getRoot returns.
      RelativeLayout clFlyTips = (RelativeLayout) rootView;

      // Because the cast above leaves id alone, a missing close view is reported under R.id.close,
      // not under the root's id.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new ActivityFlyTipsBinding((RelativeLayout) rootView, action, clFlyTips, close, tips);
    }
    // Runs only after a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
