/*
 * Binds the R.layout.fragment_mode_line_step2 layout: it inflates or accepts the view tree, finds
 * four required descendants by id and keeps them, with the PercentRelativeLayout root, in final
 * fields. Both inflate overloads end in bind, and bind reaches the private constructor only after
 * every lookup has succeeded, so callers never see a partly filled binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class FragmentModeLineStep2Binding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView lmClose;

  @NonNull
  public final PercentRelativeLayout menuLay;

  @NonNull
  public final AppCompatTextView reEdit;

  @NonNull
  public final TextView startLine;

  private FragmentModeLineStep2Binding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView lmClose, @NonNull PercentRelativeLayout menuLay,
      @NonNull AppCompatTextView reEdit, @NonNull TextView startLine) {
    this.rootView = rootView;
    this.lmClose = lmClose;
    this.menuLay = menuLay;
    this.reEdit = reEdit;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeLineStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModeLineStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are split: the view is inflated without attaching and added to the
    // parent only when asked, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mode_line_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModeLineStep2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null exits the block; for example, if lmClose is
    // found but menuLay is not, id still equals R.id.menuLay when the exception is built.
    missingId: {
      id = R.id.lmClose;
      ImageView lmClose = ViewBindings.findChildViewById(rootView, id);
      if (lmClose == null) {
        break missingId;
      }

      id = R.id.menuLay;
      PercentRelativeLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.reEdit;
      AppCompatTextView reEdit = ViewBindings.findChildViewById(rootView, id);
      if (reEdit == null) {
        break missingId;
      }

      id = R.id.startLine;
      TextView startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type raises a
      // ClassCastException instead of the missing-view error.
      return new FragmentModeLineStep2Binding((PercentRelativeLayout) rootView, lmClose, menuLay,
          reEdit, startLine);
    }
    // getResourceName yields the package:type/entry form of the id, which goes into the message of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
