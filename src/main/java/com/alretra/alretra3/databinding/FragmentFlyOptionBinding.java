/*
 * Binds the fragment_fly_option layout to typed fields. inflate creates the view tree and passes
 * its root to bind, which finds the five required children by id in declaration order and only
 * then builds the holder. The root must be a PercentRelativeLayout, and any missing child ends
 * bind with a NullPointerException that names that child's resource.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class FragmentFlyOptionBinding implements ViewBinding {
  /**
   * The root of the layout, handed back by getRoot; it is not one of the children that bind looks
   * up.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView bzFasterOp;

  @NonNull
  public final ImageView alretraVirtualRocker;

  @NonNull
  public final PercentLinearLayout leftBtn;

  @NonNull
  public final ImageView leftIsUnLock;

  @NonNull
  public final ImageView liveOpt;

  private FragmentFlyOptionBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView bzFasterOp, @NonNull ImageView alretraVirtualRocker,
      @NonNull PercentLinearLayout leftBtn, @NonNull ImageView leftIsUnLock,
      @NonNull ImageView liveOpt) {
    this.rootView = rootView;
    this.bzFasterOp = bzFasterOp;
    this.alretraVirtualRocker = alretraVirtualRocker;
    this.leftBtn = leftBtn;
    this.leftIsUnLock = leftIsUnLock;
    this.liveOpt = liveOpt;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root and not parent. Attaching is
    // done separately with addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fly_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyOptionBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bzFasterOp;
      ImageView bzFasterOp = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterOp == null) {
        break missingId;
      }

      id = R.id.alretraVirtualRocker;
      ImageView alretraVirtualRocker = ViewBindings.findChildViewById(rootView, id);
      if (alretraVirtualRocker == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      // Unlike the other children, this one is a PercentLinearLayout. findChildViewById is
      // generic, so a view of another type at this id fails here with a ClassCastException.
      PercentLinearLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.leftIsUnLock;
      ImageView leftIsUnLock = ViewBindings.findChildViewById(rootView, id);
      if (leftIsUnLock == null) {
        break missingId;
      }

      id = R.id.liveOpt;
      ImageView liveOpt = ViewBindings.findChildViewById(rootView, id);
      if (liveOpt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast of rootView fails if the
      // layout root is not a PercentRelativeLayout.
      return new FragmentFlyOptionBinding((PercentRelativeLayout) rootView, bzFasterOp,
          alretraVirtualRocker, leftBtn, leftIsUnLock, liveOpt);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
