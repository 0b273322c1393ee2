/*
 * Gives typed access to the five child views of R.layout.dialog_originality_guide, including a
 * CustomVideoView, and to its RelativeLayout root. Both inflate overloads end in bind. bind looks
 * up getIt, guideDetail, noShow, originalityVideoView and typeTitle in that order and throws for
 * the first one it cannot find. Every field is final and non-null once an instance exists.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.CustomVideoView;

public final class DialogOriginalityGuideBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView getIt;

  @NonNull
  public final TextView guideDetail;

  @NonNull
  public final AppCompatTextView noShow;

  @NonNull
  public final CustomVideoView originalityVideoView;

  @NonNull
  public final TextView typeTitle;

  /**
   * Positional parameters must follow the order used in bind. getIt and noShow share a type, as do
   * guideDetail and typeTitle, so swapping either pair compiles but binds the wrong view.
   */
  private DialogOriginalityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView getIt, @NonNull TextView guideDetail,
      @NonNull AppCompatTextView noShow, @NonNull CustomVideoView originalityVideoView,
      @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.getIt = getIt;
    this.guideDetail = guideDetail;
    this.noShow = noShow;
    this.originalityVideoView = originalityVideoView;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOriginalityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOriginalityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment is done by hand only when asked, which requires a
    // non-null parent, while parent still guides layout params.
    View root = inflater.inflate(R.layout.dialog_originality_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOriginalityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves the block with id naming that view. Only the first absent view is
    // reported: if noShow and typeTitle are both absent, noShow is named.
    missingId: {
      id = R.id.getIt;
      AppCompatTextView getIt = ViewBindings.findChildViewById(rootView, id);
      if (getIt == null) {
        break missingId;
      }

      id = R.id.guideDetail;
      TextView guideDetail = ViewBindings.findChildViewById(rootView, id);
      if (guideDetail == null) {
        break missingId;
      }

      id = R.id.noShow;
      AppCompatTextView noShow = ViewBindings.findChildViewById(rootView, id);
      if (noShow == null) {
        break missingId;
      }

      id = R.id.originalityVideoView;
      // The result is cast to CustomVideoView on assignment, so a different view class under this
      // id fails with ClassCastException instead of the missing-view message.
      CustomVideoView originalityVideoView = ViewBindings.findChildViewById(rootView, id);
      if (originalityVideoView == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      return new DialogOriginalityGuideBinding((RelativeLayout) rootView, getIt, guideDetail,
          noShow, originalityVideoView, typeTitle);
    }
    // The full resource name has the form package:id/name, so an absent guideDetail gives a
    // message ending in id/guideDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
