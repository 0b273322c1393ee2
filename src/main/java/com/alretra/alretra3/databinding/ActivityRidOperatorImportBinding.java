/*
 * Wraps the views of R.layout.activity_rid_operator_import in typed fields. Both inflate overloads
 * end in bind, which looks up an EditText, a title bar, a RelativeLayout and a TextView by ID. It
 * builds the object only if all four are found, and otherwise throws a NullPointerException naming
 * the first missing ID. Fields are final and set once in the private constructor, so inflate and
 * bind are the only ways to get an instance.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

public final class ActivityRidOperatorImportBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts its argument to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOperatorID;

  @NonNull
  public final NormalTitleBar ntbRemotelyRIDLogin;

  @NonNull
  public final RelativeLayout rlImportSuc;

  @NonNull
  public final TextView tvRIDImportNow;

  private ActivityRidOperatorImportBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOperatorID, @NonNull NormalTitleBar ntbRemotelyRIDLogin,
      @NonNull RelativeLayout rlImportSuc, @NonNull TextView tvRIDImportNow) {
    this.rootView = rootView;
    this.etOperatorID = etOperatorID;
    this.ntbRemotelyRIDLogin = ntbRemotelyRIDLogin;
    this.rlImportSuc = rlImportSuc;
    this.tvRIDImportNow = tvRIDImportNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRidOperatorImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRidOperatorImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is asked for, so the parent only supplies
    // layout params and inflate returns the layout's own root. The root is attached by hand next,
    // and a null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_rid_operator_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRidOperatorImportBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etOperatorID;
      EditText etOperatorID = ViewBindings.findChildViewById(rootView, id);
      if (etOperatorID == null) {
        break missingId;
      }

      id = R.id.ntbRemotelyRIDLogin;
      NormalTitleBar ntbRemotelyRIDLogin = ViewBindings.findChildViewById(rootView, id);
      if (ntbRemotelyRIDLogin == null) {
        break missingId;
      }

      id = R.id.rlImportSuc;
      RelativeLayout rlImportSuc = ViewBindings.findChildViewById(rootView, id);
      if (rlImportSuc == null) {
        break missingId;
      }

      id = R.id.tvRIDImportNow;
      TextView tvRIDImportNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDImportNow == null) {
        break missingId;
      }

      return new ActivityRidOperatorImportBinding((RelativeLayout) rootView, etOperatorID,
          ntbRemotelyRIDLogin, rlImportSuc, tvRIDImportNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
