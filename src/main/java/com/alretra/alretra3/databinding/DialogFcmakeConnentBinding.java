/*
 * Binds the dialog_fcmake_connent layout, whose RelativeLayout root must contain one LinearLayout
 * under the llProcessView id, or bind throws a NullPointerException naming that id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogFcmakeConnentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child bound; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llProcessView;

  private DialogFcmakeConnentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llProcessView) {
    this.rootView = rootView;
    this.llProcessView = llProcessView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFcmakeConnentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFcmakeConnentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attaching happens next, and a null parent
    // with a true flag throws there.
    View root = inflater.inflate(R.layout.dialog_fcmake_connent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFcmakeConnentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the error can only ever name llProcessView.
    missingId: {
      id = R.id.llProcessView;
      LinearLayout llProcessView = ViewBindings.findChildViewById(rootView, id);
      if (llProcessView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogFcmakeConnentBinding((RelativeLayout) rootView, llProcessView);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
