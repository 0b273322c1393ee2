/*
 * Binds the activity_forget_password layout to typed fields. inflate creates the tree from that
 * layout and passes the root to bind, which looks up each required child by id and hands them,
 * with the root, to the private constructor. Lookups run in field order and stop at the first
 * absent id, which is reported in a NullPointerException. On success every field is non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final PercentRelativeLayout findPasswordLay;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlForgetPassword;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final AppCompatTextView sendCode;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvTilte;

  /**
   * Stores each argument as given. The fields' non-null promise holds because bind is the only
   * caller and checks each view first.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edCode, @NonNull EditText edNumber,
      @NonNull PercentRelativeLayout findPasswordLay, @NonNull AppCompatTextView next,
      @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlForgetPassword,
      @NonNull RelativeLayout rlNumber, @NonNull AppCompatTextView sendCode,
      @NonNull AppCompatTextView tvBack, @NonNull TextView tvTilte) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edNumber = edNumber;
    this.findPasswordLay = findPasswordLay;
    this.next = next;
    this.rlCode = rlCode;
    this.rlForgetPassword = rlForgetPassword;
    this.rlNumber = rlNumber;
    this.sendCode = sendCode;
    this.tvBack = tvBack;
    this.tvTilte = tvTilte;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * layout params taken from a container.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, when given, is used only for layout params. Attaching happens
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edCode;
      // The view's class is fixed by the local variable's type. A view of another class with this
      // id fails with a ClassCastException at this assignment instead of being reported as
      // missing.
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.edNumber;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.findPasswordLay;
      PercentRelativeLayout findPasswordLay = ViewBindings.findChildViewById(rootView, id);
      if (findPasswordLay == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rlCode;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      // rlForgetPassword is the root itself, obtained by casting, so it is neither searched for
      // nor null-checked and does not change id. A root that is not a RelativeLayout throws a
      // ClassCastException here, before the later lookups run.
      RelativeLayout rlForgetPassword = (RelativeLayout) rootView;

      id = R.id.rlNumber;
      RelativeLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.sendCode;
      AppCompatTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTilte;
      TextView tvTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvTilte == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and rlForgetPassword is the same object as
      // the root passed first.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, edCode, edNumber,
          findPasswordLay, next, rlCode, rlForgetPassword, rlNumber, sendCode, tvBack, tvTilte);
    }
    // For example, if rlNumber is missing, id was last set to R.id.rlNumber, so its resource name,
    // in package:id/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
