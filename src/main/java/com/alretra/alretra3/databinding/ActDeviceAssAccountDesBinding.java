/*
 * Binds the act_device_ass_account_des layout: inflate produces the view tree, and bind resolves
 * its title bar and two text views beneath the root, storing them with the root in a new holder
 * whose fields never change. If any of the three is not found, bind stops with a
 * NullPointerException naming the first missing ID, so callers can use the fields without null
 * checks.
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
 * Holds the views of act_device_ass_account_des that its callers use.
 */
public final class ActDeviceAssAccountDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntbAssDes;

  @NonNull
  public final TextView tvAssDesContent;

  @NonNull
  public final AppCompatTextView tvAssDesNext;

  private ActDeviceAssAccountDesBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTitleBar ntbAssDes, @NonNull TextView tvAssDesContent,
      @NonNull AppCompatTextView tvAssDesNext) {
    this.rootView = rootView;
    this.ntbAssDes = ntbAssDes;
    this.tvAssDesContent = tvAssDesContent;
    this.tvAssDesNext = tvAssDesNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeviceAssAccountDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeviceAssAccountDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only shapes layout params. The
    // attach, when asked for, is the separate addView below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_device_ass_account_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeviceAssAccountDesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all failures: a null lookup breaks out with id set to
    // the ID just tried.
    missingId: {
      id = R.id.ntbAssDes;
      NormalTitleBar ntbAssDes = ViewBindings.findChildViewById(rootView, id);
      if (ntbAssDes == null) {
        break missingId;
      }

      id = R.id.tvAssDesContent;
      TextView tvAssDesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssDesContent == null) {
        break missingId;
      }

      id = R.id.tvAssDesNext;
      AppCompatTextView tvAssDesNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAssDesNext == null) {
        break missingId;
      }

      // Casting happens last, so a missing child is reported before a root of the wrong class
      // would raise ClassCastException.
      return new ActDeviceAssAccountDesBinding((LinearLayout) rootView, ntbAssDes, tvAssDesContent,
          tvAssDesNext);
    }
    // For example, a layout lacking tvAssDesContent gets past ntbAssDes, breaks with id equal to
    // R.id.tvAssDesContent, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
