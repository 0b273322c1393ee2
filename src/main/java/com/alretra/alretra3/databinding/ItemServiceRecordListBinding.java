/*
 * Holds typed references into item_service_record_list: a LinearLayout root with two text views,
 * delete and itemText, and an image view, download. inflate produces the tree and hands it to
 * bind, which resolves the three children by id in that order and then constructs the binding. If
 * a child is missing, a NullPointerException reports the resource name of its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemServiceRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView itemText;

  private ItemServiceRecordListBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull ImageView download, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.delete = delete;
    this.download = download;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; the addView
    // below attaches on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_service_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRecordListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the failing view; with download
    // missing, delete is found and the message names download.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemServiceRecordListBinding((LinearLayout) rootView, delete, download, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
