/*
 * Binds a layout whose only view is a TextView root, so getRoot and tvUpdateLog refer to the same
 * object. Either inflate overload builds the view and passes it to bind, which checks and casts
 * it.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

/**
 * This class contains references to the views in "item_firmware_update_log.xml".
 */
public final class ItemFirmwareUpdateLogBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvUpdateLog;

    private ItemFirmwareUpdateLogBinding(@NonNull TextView rootView,
            @NonNull TextView tvUpdateLog) {
      this.rootView = rootView;
      this.tvUpdateLog = tvUpdateLog;
    }

    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemFirmwareUpdateLogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFirmwareUpdateLogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is left to the lines below, which need a non-null parent when attachToParent is
      // true.
      View root = inflater.inflate(R.layout.item_firmware_update_log, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemFirmwareUpdateLogBinding bind(@NonNull View rootView) {
      // No child lookup happens here, so this check is what rejects a null root before the casts.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The root itself is the text view; a root of any other type makes this cast throw
      // ClassCastException.
      TextView tvUpdateLog = (TextView) rootView;

      return new ItemFirmwareUpdateLogBinding((TextView) rootView, tvUpdateLog);
    }
}
