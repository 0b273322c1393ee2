/*
 * Holds typed references to the four AppCompatTextView children of the R.layout.dialog_remove_fly
 * layout under a RelativeLayout root. The inflate methods delegate to bind. bind resolves the four
 * ids in field order and throws with the resource name of the first one not found; otherwise it
 * returns a holder of final references.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Has no setters. Each field is assigned once in the private constructor, which only bind calls.
 */
public final class DialogRemoveFlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView cleanLocal;

  @NonNull
  public final AppCompatTextView cleanLocalRemote;

  @NonNull
  public final AppCompatTextView cleanRemote;

  private DialogRemoveFlyBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView cleanLocal, @NonNull AppCompatTextView cleanLocalRemote,
      @NonNull AppCompatTextView cleanRemote) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cleanLocal = cleanLocal;
    this.cleanLocalRemote = cleanLocalRemote;
    this.cleanRemote = cleanRemote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveFlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_remove_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static DialogRemoveFlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel;
      // A view with this id that is not an AppCompatTextView throws ClassCastException at this
      // assignment.
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cleanLocal;
      AppCompatTextView cleanLocal = ViewBindings.findChildViewById(rootView, id);
      if (cleanLocal == null) {
        break missingId;
      }

      id = R.id.cleanLocalRemote;
      AppCompatTextView cleanLocalRemote = ViewBindings.findChildViewById(rootView, id);
      if (cleanLocalRemote == null) {
        break missingId;
      }

      id = R.id.cleanRemote;
      AppCompatTextView cleanRemote = ViewBindings.findChildViewById(rootView, id);
      if (cleanRemote == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all four lookups, so a root of another type throws
      // ClassCastException only when every child exists.
      return new DialogRemoveFlyBinding((RelativeLayout) rootView, cancel, cleanLocal,
          cleanLocalRemote, cleanRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if cancel is found but cleanLocal is not, id holds R.id.cleanLocal and the message
    // ends in id/cleanLocal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
