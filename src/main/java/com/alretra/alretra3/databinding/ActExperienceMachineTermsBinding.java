/*
 * Holds an act_experience_machine_terms tree together with four looked-up child views: a
 * LinearLayout, an ImageView and two text views. inflate builds the tree and hands its root to
 * bind. bind resolves the children in declaration order and calls the private constructor only
 * when all are found. The fields are final and set once, so the binding keeps the views it found
 * at bind time even if the tree changes later.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Holds the views of act_experience_machine_terms that its callers use.
 */
public final class ActExperienceMachineTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExperienceMachineNextTip;

  /**
   * Declared as ImageView, and bind assigns the lookup to that type, so the view at this ID must
   * be an ImageView or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvExperienceMachineContent;

  @NonNull
  public final AppCompatTextView tvExperienceMachineNext;

  @NonNull
  public final TextView tvExperienceMachineTip;

  private ActExperienceMachineTermsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExperienceMachineNextTip,
      @NonNull ImageView tvExperienceMachineContent,
      @NonNull AppCompatTextView tvExperienceMachineNext,
      @NonNull TextView tvExperienceMachineTip) {
    this.rootView = rootView;
    this.llExperienceMachineNextTip = llExperienceMachineNextTip;
    this.tvExperienceMachineContent = tvExperienceMachineContent;
    this.tvExperienceMachineNext = tvExperienceMachineNext;
    this.tvExperienceMachineTip = tvExperienceMachineTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExperienceMachineTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExperienceMachineTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true stops the inflater from returning parent in
    // place of the inflated root, which is the view bind needs.
    View root = inflater.inflate(R.layout.act_experience_machine_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExperienceMachineTermsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; on any null it is the ID reported after the block.
    missingId: {
      id = R.id.llExperienceMachineNextTip;
      LinearLayout llExperienceMachineNextTip = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceMachineNextTip == null) {
        break missingId;
      }

      id = R.id.tvExperienceMachineContent;
      ImageView tvExperienceMachineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMachineContent == null) {
        break missingId;
      }

      id = R.id.tvExperienceMachineNext;
      AppCompatTextView tvExperienceMachineNext = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMachineNext == null) {
        break missingId;
      }

      id = R.id.tvExperienceMachineTip;
      TextView tvExperienceMachineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMachineTip == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast of rootView is the last check.
      return new ActExperienceMachineTermsBinding((LinearLayout) rootView,
          llExperienceMachineNextTip, tvExperienceMachineContent, tvExperienceMachineNext,
          tvExperienceMachineTip);
    }
    // Only the first missing ID is reported. If both tvExperienceMachineNext and
    // tvExperienceMachineTip are absent, the break after tvExperienceMachineNext skips the later
    // lookup, and the message names tvExperienceMachineNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
