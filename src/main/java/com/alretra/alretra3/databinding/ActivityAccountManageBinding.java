/*
 * Collects the nine required child views of the activity_account_manage layout into final fields,
 * with the RelativeLayout root kept as the binding's root. The inflate methods create the layout
 * and pass it to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * checks each view in turn and throws on the first absent one, so a returned binding never holds a
 * null reference.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

/** A view binding for the layout activity_account_manage.xml file. */
public final class ActivityAccountManageBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountBt;

  @NonNull
  public final RelativeLayout accountRoot;

  @NonNull
  public final TextView accountServiceBy;

  @NonNull
  public final RelativeLayout accountServiceRoot;

  @NonNull
  public final LinearLayout llAccountManageRoot;

  @NonNull
  public final NormalTitleBar ntbAccountManage;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vAccountBt;

  @NonNull
  public final View vAccountServiceByBt;

  @NonNull
  public final ViewPager2 vpAccountManage;

  /**
   * Private so that bind is the only caller, and it passes each view only after a successful
   * lookup.
   */
  private ActivityAccountManageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountBt, @NonNull RelativeLayout accountRoot,
      @NonNull TextView accountServiceBy, @NonNull RelativeLayout accountServiceRoot,
      @NonNull LinearLayout llAccountManageRoot, @NonNull NormalTitleBar ntbAccountManage,
      @NonNull View vAccountBt, @NonNull View vAccountServiceByBt,
      @NonNull ViewPager2 vpAccountManage) {
    this.rootView = rootView;
    this.accountBt = accountBt;
    this.accountRoot = accountRoot;
    this.accountServiceBy = accountServiceBy;
    this.accountServiceRoot = accountServiceRoot;
    this.llAccountManageRoot = llAccountManageRoot;
    this.ntbAccountManage = ntbAccountManage;
    this.vAccountBt = vAccountBt;
    this.vAccountServiceByBt = vAccountServiceByBt;
    this.vpAccountManage = vpAccountManage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the layout parameters declared on the root
   * tag.
   */
  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is used to add
   * the view.
   */
  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind
    // needs for its search and cast.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if accountBt, accountRoot and accountServiceBy are found but accountServiceRoot
   * is not, the block is left with id equal to R.id.accountServiceRoot and the later five lookups
   * are skipped.
   */
  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any break jumps past the return, so leaving the block normally is impossible without a
    // missing view.
    missingId: {
      id = R.id.accountBt;
      TextView accountBt = ViewBindings.findChildViewById(rootView, id);
      if (accountBt == null) {
        break missingId;
      }

      id = R.id.accountRoot;
      RelativeLayout accountRoot = ViewBindings.findChildViewById(rootView, id);
      if (accountRoot == null) {
        break missingId;
      }

      id = R.id.accountServiceBy;
      TextView accountServiceBy = ViewBindings.findChildViewById(rootView, id);
      if (accountServiceBy == null) {
        break missingId;
      }

      id = R.id.accountServiceRoot;
      RelativeLayout accountServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (accountServiceRoot == null) {
        break missingId;
      }

      id = R.id.llAccountManageRoot;
      LinearLayout llAccountManageRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManageRoot == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.vAccountBt;
      View vAccountBt = ViewBindings.findChildViewById(rootView, id);
      if (vAccountBt == null) {
        break missingId;
      }

      id = R.id.vAccountServiceByBt;
      View vAccountServiceByBt = ViewBindings.findChildViewById(rootView, id);
      if (vAccountServiceByBt == null) {
        break missingId;
      }

      id = R.id.vpAccountManage;
      ViewPager2 vpAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (vpAccountManage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityAccountManageBinding((RelativeLayout) rootView, accountBt, accountRoot,
          accountServiceBy, accountServiceRoot, llAccountManageRoot, ntbAccountManage, vAccountBt,
          vAccountServiceByBt, vpAccountManage);
    }
    // The id's resource name makes the message readable, and throwing keeps bind from ever
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
