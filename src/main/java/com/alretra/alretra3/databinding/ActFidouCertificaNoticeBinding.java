/*
 * Wraps the act_fidou_certifica_notice layout by resolving a title bar and two text views below
 * its root, and fails with a NullPointerException naming the first ID not found. Instances are
 * only built through bind, which both inflate overloads call on the freshly inflated root, so each
 * instance holds non-null views.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Holds the views of act_fidou_certifica_notice that its callers use.
 */
public final class ActFidouCertificaNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ID name as the field in ActFidouCertificaBinding. The lookup only searches the
   * tree passed to bind, so each binding gets the view inside its own tree.
   */
  @NonNull
  public final TextView applyFidouCertifica;

  @NonNull
  public final NormalTitleBar ntbFidouCertifica;

  @NonNull
  public final TextView tvFidouCertifica;

  private ActFidouCertificaNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFidouCertifica, @NonNull NormalTitleBar ntbFidouCertifica,
      @NonNull TextView tvFidouCertifica) {
    this.rootView = rootView;
    this.applyFidouCertifica = applyFidouCertifica;
    this.ntbFidouCertifica = ntbFidouCertifica;
    this.tvFidouCertifica = tvFidouCertifica;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFidouCertificaNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFidouCertificaNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root; attachment is done afterwards
    // by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_fidou_certifica_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFidouCertificaNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to the shared error path below, with id holding the ID just looked
    // up.
    missingId: {
      id = R.id.applyFidouCertifica;
      TextView applyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (applyFidouCertifica == null) {
        break missingId;
      }

      id = R.id.ntbFidouCertifica;
      NormalTitleBar ntbFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (ntbFidouCertifica == null) {
        break missingId;
      }

      id = R.id.tvFidouCertifica;
      TextView tvFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertifica == null) {
        break missingId;
      }

      return new ActFidouCertificaNoticeBinding((LinearLayout) rootView, applyFidouCertifica,
          ntbFidouCertifica, tvFidouCertifica);
    }
    // Example: a tree with applyFidouCertifica and ntbFidouCertifica but no tvFidouCertifica ends
    // here with id equal to R.id.tvFidouCertifica.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
