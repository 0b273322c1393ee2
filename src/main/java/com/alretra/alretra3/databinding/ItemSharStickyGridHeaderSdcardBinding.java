/*
 * Binds item_shar_sticky_grid_header_sdcard: a RelativeLayout root, exposed both as rootView and
 * as rlHeaderRoot, with two AppCompatTextView children, tvPhotoAlbumDate and tvSelectListItem.
 * inflate produces the tree and passes it to bind, which casts the root and then finds both text
 * views by id. Binding fails with a NullPointerException naming the first child that cannot be
 * found.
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

public final class ItemSharStickyGridHeaderSdcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind obtains it by casting the root.
   */
  @NonNull
  public final RelativeLayout rlHeaderRoot;

  @NonNull
  public final AppCompatTextView tvPhotoAlbumDate;

  @NonNull
  public final AppCompatTextView tvSelectListItem;

  private ItemSharStickyGridHeaderSdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHeaderRoot, @NonNull AppCompatTextView tvPhotoAlbumDate,
      @NonNull AppCompatTextView tvSelectListItem) {
    this.rootView = rootView;
    this.rlHeaderRoot = rlHeaderRoot;
    this.tvPhotoAlbumDate = tvPhotoAlbumDate;
    this.tvSelectListItem = tvSelectListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharStickyGridHeaderSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharStickyGridHeaderSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; the attach below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shar_sticky_grid_header_sdcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharStickyGridHeaderSdcardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class fails with ClassCastException
      // even when both text views exist.
      RelativeLayout rlHeaderRoot = (RelativeLayout) rootView;

      id = R.id.tvPhotoAlbumDate;
      AppCompatTextView tvPhotoAlbumDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbumDate == null) {
        break missingId;
      }

      // id now holds this view's id, so a null here makes the message name tvSelectListItem after
      // tvPhotoAlbumDate was found.
      id = R.id.tvSelectListItem;
      AppCompatTextView tvSelectListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectListItem == null) {
        break missingId;
      }

      return new ItemSharStickyGridHeaderSdcardBinding((RelativeLayout) rootView, rlHeaderRoot,
          tvPhotoAlbumDate, tvSelectListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
