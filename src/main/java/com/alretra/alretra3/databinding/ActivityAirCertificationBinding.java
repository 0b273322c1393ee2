/*
 * Gives typed access to the views of the activity_air_certification layout, whose root is a
 * LinearLayout. Callers either use an inflate overload, which builds the view tree from that
 * layout and hands its root to bind, or call bind directly on a tree built elsewhere. bind
 * resolves each required child by id and runs the private constructor only after all lookups
 * succeed, so a returned instance holds every view; otherwise it throws, naming the first absent
 * view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.alretra3.R;

public final class ActivityAirCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCertification;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final NormalTitleBar ntbAbnormal;

  @NonNull
  public final StickyScrollView recordDebugModelLay;

  @NonNull
  public final AppCompatTextView tvCertificationGuide;

  @NonNull
  public final ImageView tvSaveCode;

  private ActivityAirCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCertification, @NonNull ImageView ivCode,
      @NonNull LinearLayout llCode, @NonNull NormalTitleBar ntbAbnormal,
      @NonNull StickyScrollView recordDebugModelLay,
      @NonNull AppCompatTextView tvCertificationGuide, @NonNull ImageView tvSaveCode) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.ivCode = ivCode;
    this.llCode = llCode;
    this.ntbAbnormal = ntbAbnormal;
    this.recordDebugModelLay = recordDebugModelLay;
    this.tvCertificationGuide = tvCertificationGuide;
    this.tvSaveCode = tvSaveCode;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast; it is the same object bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies the root's layout params,
    // and attaching happens separately, so bind receives the inflated root rather than the parent
    // LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_air_certification, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirCertificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it on the view that was absent. If
      // llCode is missing, ntbAbnormal and the later views are never searched, and the message
      // names llCode.
      id = R.id.btnCertification;
      AppCompatTextView btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ntbAbnormal;
      NormalTitleBar ntbAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ntbAbnormal == null) {
        break missingId;
      }

      id = R.id.recordDebugModelLay;
      StickyScrollView recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      id = R.id.tvCertificationGuide;
      AppCompatTextView tvCertificationGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationGuide == null) {
        break missingId;
      }

      id = R.id.tvSaveCode;
      ImageView tvSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCode == null) {
        break missingId;
      }

      return new ActivityAirCertificationBinding((LinearLayout) rootView, btnCertification, ivCode,
          llCode, ntbAbnormal, recordDebugModelLay, tvCertificationGuide, tvSaveCode);
    }
    // getResourceName gives the package:type/entry form of the id, so the message points at the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
