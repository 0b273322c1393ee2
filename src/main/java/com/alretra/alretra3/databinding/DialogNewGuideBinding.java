/*
 * Holds direct references to the views of the R.layout.dialog_new_guide layout, so callers read
 * fields instead of repeating id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required child by id, stops at the first one that is
 * absent, and otherwise hands them all to the private constructor. The result never changes: every
 * field is final and set once, and getRoot returns the same PercentRelativeLayout that bind
 * received, which is also stored as newGuideLay.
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

/**
 * Instances are made only through bind, because the constructor is private, and each instance
 * belongs to the one view tree it was bound to.
 */
public final class DialogNewGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is PercentRelativeLayout rather
   * than plain View, so callers need no cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView devPic;

  @NonNull
  public final PercentRelativeLayout guide1;

  @NonNull
  public final PercentLinearLayout guide10;

  @NonNull
  public final PercentLinearLayout guide11;

  @NonNull
  public final PercentLinearLayout guide12;

  @NonNull
  public final PercentRelativeLayout guide2;

  @NonNull
  public final PercentRelativeLayout guide3;

  @NonNull
  public final PercentLinearLayout guide4;

  @NonNull
  public final PercentLinearLayout guide5;

  @NonNull
  public final PercentLinearLayout guide6;

  @NonNull
  public final PercentLinearLayout guide7;

  @NonNull
  public final PercentLinearLayout guide8;

  @NonNull
  public final PercentLinearLayout guide9;

  /**
   * This is not a separate child: bind fills it with the root itself, so newGuideLay and getRoot()
   * are the same object.
   */
  @NonNull
  public final PercentRelativeLayout newGuideLay;

  @NonNull
  public final ImageView threePic;

  @NonNull
  public final ImageView twoPic;

  /**
   * Arguments are positional and many share a type, so the call in bind must list them in exactly
   * this order. Swapping two PercentLinearLayout arguments such as guide10 and guide2 would still
   * compile but would wire the wrong views.
   */
  private DialogNewGuideBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView devPic,
      @NonNull PercentRelativeLayout guide1, @NonNull PercentLinearLayout guide10,
      @NonNull PercentLinearLayout guide11, @NonNull PercentLinearLayout guide12,
      @NonNull PercentRelativeLayout guide2, @NonNull PercentRelativeLayout guide3,
      @NonNull PercentLinearLayout guide4, @NonNull PercentLinearLayout guide5,
      @NonNull PercentLinearLayout guide6, @NonNull PercentLinearLayout guide7,
      @NonNull PercentLinearLayout guide8, @NonNull PercentLinearLayout guide9,
      @NonNull PercentRelativeLayout newGuideLay, @NonNull ImageView threePic,
      @NonNull ImageView twoPic) {
    this.rootView = rootView;
    this.devPic = devPic;
    this.guide1 = guide1;
    this.guide10 = guide10;
    this.guide11 = guide11;
    this.guide12 = guide12;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.guide5 = guide5;
    this.guide6 = guide6;
    this.guide7 = guide7;
    this.guide8 = guide8;
    this.guide9 = guide9;
    this.newGuideLay = newGuideLay;
    this.threePic = threePic;
    this.twoPic = twoPic;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not built for any container, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Passing
    // parent still lets the inflater build layout params that suit that parent's type. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_new_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a PercentRelativeLayout that contains every id checked below. The root
   * is cast, so any other root type fails with ClassCastException.
   */
  @NonNull
  public static DialogNewGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so when the block is left early, the code after it knows
    // which lookup failed. Only the first absent view is reported, in the order checked here: if
    // guide5 and twoPic are both absent, the message names guide5.
    missingId: {
      id = R.id.devPic;
      ImageView devPic = ViewBindings.findChildViewById(rootView, id);
      if (devPic == null) {
        break missingId;
      }

      id = R.id.guide1;
      PercentRelativeLayout guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide10;
      PercentLinearLayout guide10 = ViewBindings.findChildViewById(rootView, id);
      if (guide10 == null) {
        break missingId;
      }

      id = R.id.guide11;
      PercentLinearLayout guide11 = ViewBindings.findChildViewById(rootView, id);
      if (guide11 == null) {
        break missingId;
      }

      id = R.id.guide12;
      PercentLinearLayout guide12 = ViewBindings.findChildViewById(rootView, id);
      if (guide12 == null) {
        break missingId;
      }

      id = R.id.guide2;
      PercentRelativeLayout guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      PercentRelativeLayout guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide4;
      PercentLinearLayout guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      id = R.id.guide5;
      PercentLinearLayout guide5 = ViewBindings.findChildViewById(rootView, id);
      if (guide5 == null) {
        break missingId;
      }

      id = R.id.guide6;
      PercentLinearLayout guide6 = ViewBindings.findChildViewById(rootView, id);
      if (guide6 == null) {
        break missingId;
      }

      id = R.id.guide7;
      PercentLinearLayout guide7 = ViewBindings.findChildViewById(rootView, id);
      if (guide7 == null) {
        break missingId;
      }

      id = R.id.guide8;
      PercentLinearLayout guide8 = ViewBindings.findChildViewById(rootView, id);
      if (guide8 == null) {
        break missingId;
      }

      id = R.id.guide9;
      PercentLinearLayout guide9 = ViewBindings.findChildViewById(rootView, id);
      if (guide9 == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so this step cannot fail and needs no id check.
      PercentRelativeLayout newGuideLay = (PercentRelativeLayout) rootView;

      id = R.id.threePic;
      ImageView threePic = ViewBindings.findChildViewById(rootView, id);
      if (threePic == null) {
        break missingId;
      }

      id = R.id.twoPic;
      ImageView twoPic = ViewBindings.findChildViewById(rootView, id);
      if (twoPic == null) {
        break missingId;
      }

      return new DialogNewGuideBinding((PercentRelativeLayout) rootView, devPic, guide1, guide10,
          guide11, guide12, guide2, guide3, guide4, guide5, guide6, guide7, guide8, guide9,
          newGuideLay, threePic, twoPic);
    }
    // getResourceName returns the full package:type/entry form, so an absent guide5 produces a
    // message ending in id/guide5.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so a caller never holds a partly
    // filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
