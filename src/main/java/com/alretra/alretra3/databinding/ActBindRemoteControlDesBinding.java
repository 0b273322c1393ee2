/*
 * Binds act_bind_remote_control_des to three typed views and its LinearLayout root. inflate
 * creates the tree and passes it to bind. bind looks up the title bar, content text and next
 * button in that order, and throws a NullPointerException naming the first missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Holds the views of act_bind_remote_control_des that its callers use.
 */
public final class ActBindRemoteControlDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntbBindControlDes;

  @NonNull
  public final TextView tvAssDesContent;

  /**
   * Typed as AppCompatTextView, so the layout must declare this view with a matching class.
   */
  @NonNull
  public final AppCompatTextView tvBindControlNext;

  private ActBindRemoteControlDesBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTitleBar ntbBindControlDes, @NonNull TextView tvAssDesContent,
      @NonNull AppCompatTextView tvBindControlNext) {
    this.rootView = rootView;
    this.ntbBindControlDes = ntbBindControlDes;
    this.tvAssDesContent = tvAssDesContent;
    this.tvBindControlNext = tvBindControlNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindRemoteControlDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindRemoteControlDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens separately, so the binding
    // always wraps the layout's own root.
    View root = inflater.inflate(R.layout.act_bind_remote_control_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindRemoteControlDesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the message after a break names the view that was absent.
    missingId: {
      id = R.id.ntbBindControlDes;
      NormalTitleBar ntbBindControlDes = ViewBindings.findChildViewById(rootView, id);
      if (ntbBindControlDes == null) {
        break missingId;
      }

      id = R.id.tvAssDesContent;
      TextView tvAssDesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssDesContent == null) {
        break missingId;
      }

      id = R.id.tvBindControlNext;
      AppCompatTextView tvBindControlNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControlNext == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast assumes the layout's top tag
      // is a LinearLayout.
      return new ActBindRemoteControlDesBinding((LinearLayout) rootView, ntbBindControlDes,
          tvAssDesContent, tvBindControlNext);
    }
    // If the next button is missing, for example, the message is the fixed prefix followed by the
    // resource name of tvBindControlNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
