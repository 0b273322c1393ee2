/*
 * Binds the avtivity_cut_select_photo layout to typed fields: a LinearLayout root with a TextView,
 * ImageView, GridView and second TextView as required children. bind reuses the root itself for
 * flCutSelectPhotoRoot and looks up only the other four by id, throwing a NullPointerException
 * with the resource name of the first one missing. Both inflate overloads end in bind.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class AvtivityCutSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView: bind fills it from the cast root rather than from a child
   * lookup, so it needs no id inside the layout.
   */
  @NonNull
  public final LinearLayout flCutSelectPhotoRoot;

  @NonNull
  public final TextView photoManageDone;

  @NonNull
  public final ImageView photoManagerBack;

  @NonNull
  public final GridView photoManagerGridView;

  @NonNull
  public final TextView photoManagerTitle;

  private AvtivityCutSelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flCutSelectPhotoRoot, @NonNull TextView photoManageDone,
      @NonNull ImageView photoManagerBack, @NonNull GridView photoManagerGridView,
      @NonNull TextView photoManagerTitle) {
    this.rootView = rootView;
    this.flCutSelectPhotoRoot = flCutSelectPhotoRoot;
    this.photoManageDone = photoManageDone;
    this.photoManagerBack = photoManagerBack;
    this.photoManagerGridView = photoManagerGridView;
    this.photoManagerTitle = photoManagerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtivityCutSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtivityCutSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.avtivity_cut_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtivityCutSelectPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      final LinearLayout root = (LinearLayout) rootView;

      // Four lookups follow in field order; id tracks the current one, so only the first missing
      // view is named, e.g. a missing photoManagerBack hides whether the grid and title exist.
      id = R.id.photoManageDone;
      TextView photoManageDone = ViewBindings.findChildViewById(rootView, id);
      if (photoManageDone == null) {
        break missingId;
      }

      id = R.id.photoManagerBack;
      ImageView photoManagerBack = ViewBindings.findChildViewById(rootView, id);
      if (photoManagerBack == null) {
        break missingId;
      }

      id = R.id.photoManagerGridView;
      GridView photoManagerGridView = ViewBindings.findChildViewById(rootView, id);
      if (photoManagerGridView == null) {
        break missingId;
      }

      id = R.id.photoManagerTitle;
      TextView photoManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoManagerTitle == null) {
        break missingId;
      }

      // root and the cast rootView are the same reference, which is why rootView and
      // flCutSelectPhotoRoot always match.
      return new AvtivityCutSelectPhotoBinding((LinearLayout) rootView,
          root, photoManageDone, photoManagerBack, photoManagerGridView, photoManagerTitle);
    }
    // Only reached by a break, with id set to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
