/*
 * Wraps the views of R.layout.activity_sales_channel_registration_login, two EditTexts, a title
 * bar and a TextView, in typed fields. inflate builds the tree, attaches it to a parent only on
 * request and passes the root to bind, which does the ID lookups. An instance exists only when
 * every lookup succeeded, so none of the public fields is ever null.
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

public final class ActivitySalesChannelRegistrationLoginBinding implements ViewBinding {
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

  private ActivitySalesChannelRegistrationLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPsw, @NonNull EditText etUserName,
      @NonNull NormalTitleBar ntbAccountManage, @NonNull TextView tvLogin) {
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
  public static ActivitySalesChannelRegistrationLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesChannelRegistrationLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view equal to the layout root
    // rather than the parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.activity_sales_channel_registration_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesChannelRegistrationLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when etPsw and etUserName are both absent the exception
      // names only etPsw.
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

      // The root is cast to RelativeLayout here, so any other root type throws ClassCastException
      // at this point, after all lookups passed.
      return new ActivitySalesChannelRegistrationLoginBinding((RelativeLayout) rootView, etPsw,
          etUserName, ntbAccountManage, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
