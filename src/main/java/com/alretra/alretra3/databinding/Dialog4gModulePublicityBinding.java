/*
 * Binds the dialog_4g_module_publicity layout to typed fields: a RelativeLayout root holding an
 * ImageView and an AppCompatTextView. The inflate overloads create the tree and pass it to bind,
 * which finds each child by id and either builds the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class Dialog4gModulePublicityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alretraClosePurchase;

  @NonNull
  public final AppCompatTextView alretraSeeDetails4GModule;

  private Dialog4gModulePublicityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraClosePurchase,
      @NonNull AppCompatTextView alretraSeeDetails4GModule) {
    this.rootView = rootView;
    this.alretraClosePurchase = alretraClosePurchase;
    this.alretraSeeDetails4GModule = alretraSeeDetails4GModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog4gModulePublicityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog4gModulePublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; with attachToParent true the root is added below, so parent must
    // then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_4g_module_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog4gModulePublicityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // alretraClosePurchase is checked first. When it is missing, alretraSeeDetails4GModule is never
    // looked up.
    missingId: {
      id = R.id.alretraClosePurchase;
      ImageView alretraClosePurchase = ViewBindings.findChildViewById(rootView, id);
      if (alretraClosePurchase == null) {
        break missingId;
      }

      id = R.id.alretraSeeDetails4GModule;
      AppCompatTextView alretraSeeDetails4GModule = ViewBindings.findChildViewById(rootView, id);
      if (alretraSeeDetails4GModule == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new Dialog4gModulePublicityBinding((RelativeLayout) rootView, alretraClosePurchase,
          alretraSeeDetails4GModule);
    }
    // id still holds the value set just before the failed lookup, so the resolved name is exactly
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
