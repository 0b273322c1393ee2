/*
 * Binds the activity_dev_login layout, a LinearLayout root with three required children, to typed
 * final fields. inflate creates the views detached and optionally adds them to a parent. bind
 * looks up each id and throws a NullPointerException that names the first missing view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityDevLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverID;

  /**
   * bind requires the view found under this id to be an EditText; a view of another class fails
   * the assignment with ClassCastException.
   */
  @NonNull
  public final EditText lgpassword;

  @NonNull
  public final TextView loginBt;

  private ActivityDevLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView driverID,
      @NonNull EditText lgpassword, @NonNull TextView loginBt) {
    this.rootView = rootView;
    this.driverID = driverID;
    this.lgpassword = lgpassword;
    this.loginBt = loginBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_dev_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevLoginBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The checks run driverID, lgpassword, then loginBt; if both lgpassword and loginBt are
    // absent, only lgpassword is reported.
    missingId: {
      id = R.id.driverID;
      TextView driverID = ViewBindings.findChildViewById(rootView, id);
      if (driverID == null) {
        break missingId;
      }

      id = R.id.lgpassword;
      EditText lgpassword = ViewBindings.findChildViewById(rootView, id);
      if (lgpassword == null) {
        break missingId;
      }

      id = R.id.loginBt;
      TextView loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      return new ActivityDevLoginBinding((LinearLayout) rootView, driverID, lgpassword, loginBt);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
