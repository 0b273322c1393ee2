/*
 * Binds a row whose LinearLayout root holds a text view, a nested RelativeLayout, an image and a
 * second text view. Callers inflate through either overload or pass an existing root to bind. bind
 * resolves the four child ids in turn and either returns a binding whose fields all hold views or
 * throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * This class contains references to the views in "item_equipment_select.xml".
 */
public final class ItemEquipmentSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView connectPoint;

    @NonNull
    public final RelativeLayout itemLay;

    @NonNull
    public final ImageView itemPic;

    @NonNull
    public final TextView showName;

    private ItemEquipmentSelectBinding(@NonNull LinearLayout rootView,
            @NonNull TextView connectPoint, @NonNull RelativeLayout itemLay,
            @NonNull ImageView itemPic, @NonNull TextView showName) {
      this.rootView = rootView;
      this.connectPoint = connectPoint;
      this.itemLay = itemLay;
      this.itemPic = itemPic;
      this.showName = showName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout_ attributes get no
     * container to build layout params against.
     */
    @NonNull
    public static ItemEquipmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquipmentSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false here; the optional addView below does the attaching, which needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.item_equipment_select, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemEquipmentSelectBinding bind(@NonNull View rootView) {
      int id;
      // On the first null lookup, the break leaves id holding that view's id, so the exception
      // below can name it.
      missingId: {
        id = R.id.connectPoint;
        TextView connectPoint = ViewBindings.findChildViewById(rootView, id);
        if (connectPoint == null) {
          break missingId;
        }

        id = R.id.itemLay;
        RelativeLayout itemLay = ViewBindings.findChildViewById(rootView, id);
        if (itemLay == null) {
          break missingId;
        }

        id = R.id.itemPic;
        ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
        if (itemPic == null) {
          break missingId;
        }

        id = R.id.showName;
        TextView showName = ViewBindings.findChildViewById(rootView, id);
        if (showName == null) {
          break missingId;
        }

        // The root cast requires the inflated layout to have a LinearLayout root, or it throws
        // ClassCastException.
        return new ItemEquipmentSelectBinding((LinearLayout) rootView, connectPoint, itemLay,
            itemPic, showName);
      }
      // For example, if showName is absent, this builds the message with
      // com.alretra.alretra3:id/showName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
