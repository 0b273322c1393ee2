/*
 * Exposes the views of the act_product_select layout. Its root is a PercentRelativeLayout rather
 * than a plain RelativeLayout, so getRoot and the root cast in bind use that type. The fields
 * cover a title bar with a back button and text views, a dots container, a divider view and a
 * NoSwipeViewPager. inflate creates the tree without attaching it, attaches it to parent only when
 * asked, and hands the root to bind. bind resolves the nine children in declaration order and
 * throws NullPointerException naming the first one not found, so it never returns a partly filled
 * binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.NoSwipeViewPager;

public final class ActProductSelectBinding implements ViewBinding {
  /**
   * Kept with its concrete type so getRoot can return PercentRelativeLayout without a cast at call
   * sites.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout productDots;

  @NonNull
  public final RelativeLayout rlProductSelectTitle;

  @NonNull
  public final AppCompatTextView tvAirName;

  @NonNull
  public final AppCompatTextView tvAllProduct;

  @NonNull
  public final AppCompatTextView tvEnterDevice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View vBarNormalLine;

  /**
   * A ViewPager subclass from this app's widgets package; the layout must use this class for the
   * ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoSwipeViewPager vpProductSelect;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private ActProductSelectBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout productDots,
      @NonNull RelativeLayout rlProductSelectTitle, @NonNull AppCompatTextView tvAirName,
      @NonNull AppCompatTextView tvAllProduct, @NonNull AppCompatTextView tvEnterDevice,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBarNormalLine,
      @NonNull NoSwipeViewPager vpProductSelect) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.productDots = productDots;
    this.rlProductSelectTitle = rlProductSelectTitle;
    this.tvAirName = tvAirName;
    this.tvAllProduct = tvAllProduct;
    this.tvEnterDevice = tvEnterDevice;
    this.tvTitle = tvTitle;
    this.vBarNormalLine = vBarNormalLine;
    this.vpProductSelect = vpProductSelect;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params. Attachment is done below, so passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProductSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves the failing ID for the message below. Lookups
    // skip the root and search only its descendants.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.productDots;
      LinearLayout productDots = ViewBindings.findChildViewById(rootView, id);
      if (productDots == null) {
        break missingId;
      }

      id = R.id.rlProductSelectTitle;
      RelativeLayout rlProductSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlProductSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvAirName;
      AppCompatTextView tvAirName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirName == null) {
        break missingId;
      }

      id = R.id.tvAllProduct;
      AppCompatTextView tvAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProduct == null) {
        break missingId;
      }

      id = R.id.tvEnterDevice;
      AppCompatTextView tvEnterDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterDevice == null) {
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

      id = R.id.vpProductSelect;
      NoSwipeViewPager vpProductSelect = ViewBindings.findChildViewById(rootView, id);
      if (vpProductSelect == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a PercentRelativeLayout.
      return new ActProductSelectBinding((PercentRelativeLayout) rootView, imgBack, productDots,
          rlProductSelectTitle, tvAirName, tvAllProduct, tvEnterDevice, tvTitle, vBarNormalLine,
          vpProductSelect);
    }
    // Converts the ID of the first missing view into its resource name; for example, if
    // productDots and tvTitle were both absent, only productDots would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
