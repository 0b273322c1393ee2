/*
 * Binds the views of the dialog_mode_pay layout to typed public fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout and
 * passes its root to bind, which finds each required descendant by ID, casts the root to
 * PercentRelativeLayout and hands every reference to the private constructor. When a required view
 * is absent, bind stops at that view and throws a NullPointerException naming its resource ID. All
 * references are final, so the binding keeps the views found at bind time.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * <p>source file: <br><code>res\layout\dialog_mode_pay.xml</code>
 */
public final class DialogModePayBinding implements ViewBinding {

  /**
   * Backs getRoot; bind fills it by casting the view it was given, so that view must be a
   * PercentRelativeLayout.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * View ID {@code R.id.btnBuyNow} in {@code AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView btnBuyNow;

  /**
   * View ID {@code R.id.btnContinueExperience} in {@code AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView btnContinueExperience;

  /**
   * View ID {@code R.id.btnNotBuyYet} in {@code AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView btnNotBuyYet;

  /**
   * View ID {@code R.id.btnShowMorePaidModes} in {@code TextView}.
   */
  @NonNull
  public final TextView btnShowMorePaidModes;

  /**
   * View ID {@code R.id.pllContent} in {@code com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout}.
   */
  @NonNull
  public final PercentLinearLayout pllContent;

  /**
   * View ID {@code R.id.rlDialog} in {@code com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout}.
   */
  @NonNull
  public final PercentRelativeLayout rlDialog;

  /**
   * View ID {@code R.id.tvModeActivationFee} in {@code TextView}.
   */
  @NonNull
  public final TextView tvModeActivationFee;

  /**
   * View ID {@code R.id.tvPaidModeFreeNum} in {@code TextView}.
   */
  @NonNull
  public final TextView tvPaidModeFreeNum;

  /**
   * View ID {@code R.id.tvTitle} in {@code TextView}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * View ID {@code R.id.view} in {@code View}.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several parameters share a type, so swapped arguments would still compile and silently bind
   * the wrong view to a field.
   */
  private DialogModePayBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatTextView btnBuyNow, @NonNull AppCompatTextView btnContinueExperience,
      @NonNull AppCompatTextView btnNotBuyYet, @NonNull TextView btnShowMorePaidModes,
      @NonNull PercentLinearLayout pllContent, @NonNull PercentRelativeLayout rlDialog,
      @NonNull TextView tvModeActivationFee, @NonNull TextView tvPaidModeFreeNum,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnContinueExperience = btnContinueExperience;
    this.btnNotBuyYet = btnNotBuyYet;
    this.btnShowMorePaidModes = btnShowMorePaidModes;
    this.pllContent = pllContent;
    this.rlDialog = rlDialog;
    this.tvModeActivationFee = tvModeActivationFee;
    this.tvPaidModeFreeNum = tvPaidModeFreeNum;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.dialog_mode_pay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModePayBinding bind(@NonNull View root) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null and only full success returns from
    // inside it, so the code after the block runs only on a missing view. Lookups stop at the
    // first miss: with both btnNotBuyYet and tvTitle absent, btnNotBuyYet is reported.
    missingId: {
      id = R.id.btnBuyNow;
      // findChildViewById searches root's descendants and returns null when the ID is absent; the
      // result is cast on assignment, so a view of another class throws ClassCastException
      // instead.
      AppCompatTextView btnBuyNow = ViewBindings.findChildViewById(root, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnContinueExperience;
      AppCompatTextView btnContinueExperience = ViewBindings.findChildViewById(root, id);
      if (btnContinueExperience == null) {
        break missingId;
      }

      id = R.id.btnNotBuyYet;
      AppCompatTextView btnNotBuyYet = ViewBindings.findChildViewById(root, id);
      if (btnNotBuyYet == null) {
        break missingId;
      }

      id = R.id.btnShowMorePaidModes;
      TextView btnShowMorePaidModes = ViewBindings.findChildViewById(root, id);
      if (btnShowMorePaidModes == null) {
        break missingId;
      }

      id = R.id.pllContent;
      PercentLinearLayout pllContent = ViewBindings.findChildViewById(root, id);
      if (pllContent == null) {
        break missingId;
      }

      id = R.id.rlDialog;
      PercentRelativeLayout rlDialog = ViewBindings.findChildViewById(root, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tvModeActivationFee;
      TextView tvModeActivationFee = ViewBindings.findChildViewById(root, id);
      if (tvModeActivationFee == null) {
        break missingId;
      }

      id = R.id.tvPaidModeFreeNum;
      TextView tvPaidModeFreeNum = ViewBindings.findChildViewById(root, id);
      if (tvPaidModeFreeNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a PercentRelativeLayout.
      return new DialogModePayBinding((PercentRelativeLayout) root, btnBuyNow,
          btnContinueExperience, btnNotBuyYet, btnShowMorePaidModes, pllContent, rlDialog,
          tvModeActivationFee, tvPaidModeFreeNum, tvTitle, view);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
