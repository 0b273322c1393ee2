/*
 * Gives typed access to the lxj_uesr_feed_back layout. The inflate overloads create the view tree
 * and pass its root to bind, which requires all five child ids to be present and a LinearLayout
 * root. The resulting fields are fixed for the life of the binding.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

/**
 * Holds the views of lxj_uesr_feed_back that its callers use.
 */
public final class LxjUesrFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edFeedbackContactEdit;

  @NonNull
  public final EditText edUseFeedBackContent;

  @NonNull
  public final ImageView lxjLeftImageview;

  @NonNull
  public final TextView lxjSubmitContent;

  @NonNull
  public final AppCompatTextView tvEmptyEditeContent;

  private LxjUesrFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edFeedbackContactEdit, @NonNull EditText edUseFeedBackContent,
      @NonNull ImageView lxjLeftImageview, @NonNull TextView lxjSubmitContent,
      @NonNull AppCompatTextView tvEmptyEditeContent) {
    this.rootView = rootView;
    this.edFeedbackContactEdit = edFeedbackContactEdit;
    this.edUseFeedBackContent = edUseFeedBackContent;
    this.lxjLeftImageview = lxjLeftImageview;
    this.lxjSubmitContent = lxjSubmitContent;
    this.tvEmptyEditeContent = tvEmptyEditeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static LxjUesrFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LxjUesrFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it afterwards only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.lxj_uesr_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LxjUesrFeedBackBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception message names the first view that is absent.
    int id;
    // Leaving this block early skips the constructor and goes straight to the exception.
    missingId: {
      id = R.id.edFeedbackContactEdit;
      EditText edFeedbackContactEdit = ViewBindings.findChildViewById(rootView, id);
      if (edFeedbackContactEdit == null) {
        break missingId;
      }

      id = R.id.edUseFeedBackContent;
      EditText edUseFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (edUseFeedBackContent == null) {
        break missingId;
      }

      id = R.id.lxjLeftImageview;
      ImageView lxjLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (lxjLeftImageview == null) {
        break missingId;
      }

      id = R.id.lxjSubmitContent;
      TextView lxjSubmitContent = ViewBindings.findChildViewById(rootView, id);
      if (lxjSubmitContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyEditeContent;
      AppCompatTextView tvEmptyEditeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyEditeContent == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new LxjUesrFeedBackBinding((LinearLayout) rootView, edFeedbackContactEdit,
          edUseFeedBackContent, lxjLeftImageview, lxjSubmitContent, tvEmptyEditeContent);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
