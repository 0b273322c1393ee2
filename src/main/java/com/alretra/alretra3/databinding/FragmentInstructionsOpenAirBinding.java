/*
 * Holds typed references into the fragment_instructions_open_air layout, whose root is a
 * PercentFrameLayout rather than a relative layout. inflate builds the tree and forwards its root
 * to bind; bind checks nine required children in turn and constructs the binding only if all
 * exist, otherwise it throws with the first missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.alretra3.R;

public final class FragmentInstructionsOpenAirBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind means this layout's top element must be a
   * PercentFrameLayout.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final LinearLayout instrucationConnLay;

  @NonNull
  public final ImageView instrucationOpenBack;

  @NonNull
  public final ImageView instrucationOpenExit;

  @NonNull
  public final ImageView instructionAirImg;

  @NonNull
  public final TextView instructionOpenNext;

  @NonNull
  public final PercentLinearLayout llInstructionOpt;

  @NonNull
  public final RelativeLayout rlOpenAirTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBarNormalLine;

  /**
   * Only bind calls this, after every one of the nine lookups returned a view, so no argument is
   * null.
   */
  private FragmentInstructionsOpenAirBinding(@NonNull PercentFrameLayout rootView,
      @NonNull LinearLayout instrucationConnLay, @NonNull ImageView instrucationOpenBack,
      @NonNull ImageView instrucationOpenExit, @NonNull ImageView instructionAirImg,
      @NonNull TextView instructionOpenNext, @NonNull PercentLinearLayout llInstructionOpt,
      @NonNull RelativeLayout rlOpenAirTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View vBarNormalLine) {
    this.rootView = rootView;
    this.instrucationConnLay = instrucationConnLay;
    this.instrucationOpenBack = instrucationOpenBack;
    this.instrucationOpenExit = instrucationOpenExit;
    this.instructionAirImg = instructionAirImg;
    this.instructionOpenNext = instructionOpenNext;
    this.llInstructionOpt = llInstructionOpt;
    this.rlOpenAirTitle = rlOpenAirTitle;
    this.tvTitle = tvTitle;
    this.vBarNormalLine = vBarNormalLine;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsOpenAirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root element's layout_ attributes unused until a
    // container gives the view LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsOpenAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, because a true value makes inflate return the
    // parent and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_instructions_open_air, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere from the same layout; it returns only when each required
   * child is found below rootView.
   */
  @NonNull
  public static FragmentInstructionsOpenAirBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always names the lookup in progress, so the break exits with the right id; with
    // instructionAirImg and tvTitle both missing, instructionAirImg is checked first and is the
    // one reported.
    missingId: {
      id = R.id.instrucationConnLay;
      LinearLayout instrucationConnLay = ViewBindings.findChildViewById(rootView, id);
      if (instrucationConnLay == null) {
        break missingId;
      }

      id = R.id.instrucationOpenBack;
      ImageView instrucationOpenBack = ViewBindings.findChildViewById(rootView, id);
      if (instrucationOpenBack == null) {
        break missingId;
      }

      id = R.id.instrucationOpenExit;
      ImageView instrucationOpenExit = ViewBindings.findChildViewById(rootView, id);
      if (instrucationOpenExit == null) {
        break missingId;
      }

      id = R.id.instructionAirImg;
      ImageView instructionAirImg = ViewBindings.findChildViewById(rootView, id);
      if (instructionAirImg == null) {
        break missingId;
      }

      id = R.id.instructionOpenNext;
      // The generic lookup is cast to TextView on assignment, so a differently typed view with
      // this id throws ClassCastException instead of breaking out.
      TextView instructionOpenNext = ViewBindings.findChildViewById(rootView, id);
      if (instructionOpenNext == null) {
        break missingId;
      }

      id = R.id.llInstructionOpt;
      PercentLinearLayout llInstructionOpt = ViewBindings.findChildViewById(rootView, id);
      if (llInstructionOpt == null) {
        break missingId;
      }

      id = R.id.rlOpenAirTitle;
      RelativeLayout rlOpenAirTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenAirTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBarNormalLine;
      View vBarNormalLine = ViewBindings.findChildViewById(rootView, id);
      if (vBarNormalLine == null) {
        break missingId;
      }

      return new FragmentInstructionsOpenAirBinding((PercentFrameLayout) rootView,
          instrucationConnLay, instrucationOpenBack, instrucationOpenExit, instructionAirImg,
          instructionOpenNext, llInstructionOpt, rlOpenAirTitle, tvTitle, vBarNormalLine);
    }
    // Converts the failing id to its resource name so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
