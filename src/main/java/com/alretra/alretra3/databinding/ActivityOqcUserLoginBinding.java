/*
 * Binds the views of the OQC user login screen, with two text fields, a title bar and a login
 * control, to typed final fields. inflate inflates the layout and calls bind, which finds four
 * child ids in order and builds the binding only when every one exists. A missing id ends in a
 * NullPointerException that names it, so callers never get a partly filled binding.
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

public final class ActivityOqcUserLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final NormalTitleBar ntbAccountManage;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private; bind creates instances only after all four lookups return non-null views.
   */
  private ActivityOqcUserLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPsw,
      @NonNull EditText etUserName, @NonNull NormalTitleBar ntbAccountManage,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etPsw = etPsw;
    this.etUserName = etUserName;
    this.ntbAccountManage = ntbAccountManage;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOqcUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOqcUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attachToParent true means addView below does, and parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.activity_oqc_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a failed lookup throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOqcUserLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etPsw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast happens here, after them.
      return new ActivityOqcUserLoginBinding((RelativeLayout) rootView, etPsw, etUserName,
          ntbAccountManage, tvLogin);
    }
    // Only a break reaches here, so id holds the first missing id, shown in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
