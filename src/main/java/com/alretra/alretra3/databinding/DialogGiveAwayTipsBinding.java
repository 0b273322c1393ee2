/*
 * Gives typed access to the RelativeLayout root and four child views of the dialog_give_away_tips
 * layout. inflate builds the view tree and passes its root to bind. bind looks each child up by ID
 * in order and returns a binding only when all four are found. Otherwise it throws, naming the
 * first absent ID.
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

import com.alretra.alretra3.R;

public final class DialogGiveAwayTipsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although its name ends in Root, this is a child found by findChildViewById, not the binding's
   * root, which is rootView.
   */
  @NonNull
  public final LinearLayout llGiveAwayTipsRoot;

  @NonNull
  public final TextView tvGiveAwayTipsContent;

  @NonNull
  public final TextView tvGiveAwayTipsTitle;

  @NonNull
  public final TextView tvTipsOK;

  private DialogGiveAwayTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGiveAwayTipsRoot, @NonNull TextView tvGiveAwayTipsContent,
      @NonNull TextView tvGiveAwayTipsTitle, @NonNull TextView tvTipsOK) {
    this.rootView = rootView;
    this.llGiveAwayTipsRoot = llGiveAwayTipsRoot;
    this.tvGiveAwayTipsContent = tvGiveAwayTipsContent;
    this.tvGiveAwayTipsTitle = tvGiveAwayTipsTitle;
    this.tvTipsOK = tvTipsOK;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveAwayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveAwayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, then adds it to
    // parent by hand when asked.
    View root = inflater.inflate(R.layout.dialog_give_away_tips, parent, false);
    // parent must be non-null whenever this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveAwayTipsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's ID; for example, an absent
    // tvGiveAwayTipsTitle stops here before tvTipsOK is checked.
    missingId: {
      id = R.id.llGiveAwayTipsRoot;
      LinearLayout llGiveAwayTipsRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGiveAwayTipsRoot == null) {
        break missingId;
      }

      id = R.id.tvGiveAwayTipsContent;
      TextView tvGiveAwayTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAwayTipsContent == null) {
        break missingId;
      }

      id = R.id.tvGiveAwayTipsTitle;
      TextView tvGiveAwayTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAwayTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvTipsOK;
      TextView tvTipsOK = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsOK == null) {
        break missingId;
      }

      // Only reached when all four lookups have succeeded, so no field of the result is null.
      return new DialogGiveAwayTipsBinding((RelativeLayout) rootView, llGiveAwayTipsRoot,
          tvGiveAwayTipsContent, tvGiveAwayTipsTitle, tvTipsOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with NullPointerException carrying the resource name of the missing ID; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
