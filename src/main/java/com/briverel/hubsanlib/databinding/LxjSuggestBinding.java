/*
 * Gives typed access to R.layout.lxj_suggest, whose root is a LinearLayout. inflate builds the
 * layout and passes its root to bind, which searches for eight required descendants in declaration
 * order. The first one absent stops the search and triggers an exception naming it; otherwise the
 * private constructor stores all of them with the root.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class LxjSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSuggestContext;

  /**
   * A text view, distinct from the ImageView bound as lxjDeleteFilesImageView.
   */
  @NonNull
  public final AppCompatTextView lxjDeleteFiles;

  @NonNull
  public final ImageView lxjDeleteFilesImageView;

  @NonNull
  public final ImageView lxjLeftImageview;

  @NonNull
  public final TextView lxjSuggest;

  @NonNull
  public final TextView lxjSystemError;

  @NonNull
  public final RelativeLayout lxjTitle;

  @NonNull
  public final TextView lxjTitleName;

  private LxjSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSuggestContext, @NonNull AppCompatTextView lxjDeleteFiles,
      @NonNull ImageView lxjDeleteFilesImageView, @NonNull ImageView lxjLeftImageview,
      @NonNull TextView lxjSuggest, @NonNull TextView lxjSystemError,
      @NonNull RelativeLayout lxjTitle, @NonNull TextView lxjTitleName) {
    this.rootView = rootView;
    this.llSuggestContext = llSuggestContext;
    this.lxjDeleteFiles = lxjDeleteFiles;
    this.lxjDeleteFilesImageView = lxjDeleteFilesImageView;
    this.lxjLeftImageview = lxjLeftImageview;
    this.lxjSuggest = lxjSuggest;
    this.lxjSystemError = lxjSystemError;
    this.lxjTitle = lxjTitle;
    this.lxjTitleName = lxjTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LxjSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from a container, so the caller must add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LxjSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only supplies layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lxj_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LxjSuggestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // For example, with lxjSuggest missing, the first four lookups succeed and id is left at
    // R.id.lxjSuggest. The remaining three lookups are skipped, and the message names lxjSuggest.
    missingId: {
      id = R.id.llSuggestContext;
      // Each lookup's result type comes from the declared variable, so a view with a matching id
      // but another type throws ClassCastException here rather than breaking out.
      LinearLayout llSuggestContext = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestContext == null) {
        break missingId;
      }

      id = R.id.lxjDeleteFiles;
      AppCompatTextView lxjDeleteFiles = ViewBindings.findChildViewById(rootView, id);
      if (lxjDeleteFiles == null) {
        break missingId;
      }

      id = R.id.lxjDeleteFilesImageView;
      ImageView lxjDeleteFilesImageView = ViewBindings.findChildViewById(rootView, id);
      if (lxjDeleteFilesImageView == null) {
        break missingId;
      }

      id = R.id.lxjLeftImageview;
      ImageView lxjLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (lxjLeftImageview == null) {
        break missingId;
      }

      id = R.id.lxjSuggest;
      TextView lxjSuggest = ViewBindings.findChildViewById(rootView, id);
      if (lxjSuggest == null) {
        break missingId;
      }

      id = R.id.lxjSystemError;
      TextView lxjSystemError = ViewBindings.findChildViewById(rootView, id);
      if (lxjSystemError == null) {
        break missingId;
      }

      id = R.id.lxjTitle;
      RelativeLayout lxjTitle = ViewBindings.findChildViewById(rootView, id);
      if (lxjTitle == null) {
        break missingId;
      }

      id = R.id.lxjTitleName;
      TextView lxjTitleName = ViewBindings.findChildViewById(rootView, id);
      if (lxjTitleName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LxjSuggestBinding((LinearLayout) rootView, llSuggestContext, lxjDeleteFiles,
          lxjDeleteFilesImageView, lxjLeftImageview, lxjSuggest, lxjSystemError, lxjTitle,
          lxjTitleName);
    }
    // The local String missingId does not clash with the label of the same name, since Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
