/*
 * Gathers the views of activity_person_ucenter into one holder: a LinearLayout root holding a
 * FrameLayout, two TextViews and four AppCompatTextViews. Both inflate overloads end in bind,
 * which resolves the seven children in declaration order under the root and passes them to the
 * private constructor; nothing else creates an instance. A lookup that returns null ends bind with
 * a NullPointerException naming that ID. A view whose class does not match its field's type ends
 * bind with ClassCastException.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Holds the views of activity_person_ucenter that its callers use.
 */
public final class ActivityPersonUcenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alretraUcenterWebviewFinish;

  @NonNull
  public final AppCompatTextView alretraUcenterWebviewHomeBack;

  @NonNull
  public final AppCompatTextView alretraWebViewFragment;

  /**
   * The only container among the looked-up children, typed FrameLayout; a view of another class at
   * this ID fails the cast in bind.
   */
  @NonNull
  public final FrameLayout alretraWebViewLay;

  @NonNull
  public final TextView alretraWebViewTitle;

  /**
   * Plain TextView, so any TextView subclass at this ID is accepted; the four AppCompatTextView
   * fields accept only AppCompatTextView or its subclasses.
   */
  @NonNull
  public final TextView alretraWebViewtext;

  @NonNull
  public final AppCompatTextView alretraWebviewWaitDialog;

  private ActivityPersonUcenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alretraUcenterWebviewFinish,
      @NonNull AppCompatTextView alretraUcenterWebviewHomeBack,
      @NonNull AppCompatTextView alretraWebViewFragment, @NonNull FrameLayout alretraWebViewLay,
      @NonNull TextView alretraWebViewTitle, @NonNull TextView alretraWebViewtext,
      @NonNull AppCompatTextView alretraWebviewWaitDialog) {
    this.rootView = rootView;
    this.alretraUcenterWebviewFinish = alretraUcenterWebviewFinish;
    this.alretraUcenterWebviewHomeBack = alretraUcenterWebviewHomeBack;
    this.alretraWebViewFragment = alretraWebViewFragment;
    this.alretraWebViewLay = alretraWebViewLay;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.alretraWebViewtext = alretraWebViewtext;
    this.alretraWebviewWaitDialog = alretraWebviewWaitDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonUcenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: without a parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonUcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_person_ucenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonUcenterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven checks one exit; when control leaves it, id still holds
    // the ID whose lookup returned null.
    missingId: {
      id = R.id.alretraUcenterWebviewFinish;
      AppCompatTextView alretraUcenterWebviewFinish = ViewBindings.findChildViewById(rootView, id);
      if (alretraUcenterWebviewFinish == null) {
        break missingId;
      }

      id = R.id.alretraUcenterWebviewHomeBack;
      AppCompatTextView alretraUcenterWebviewHomeBack = ViewBindings.findChildViewById(rootView,
          id);
      if (alretraUcenterWebviewHomeBack == null) {
        break missingId;
      }

      id = R.id.alretraWebViewFragment;
      AppCompatTextView alretraWebViewFragment = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewFragment == null) {
        break missingId;
      }

      id = R.id.alretraWebViewLay;
      FrameLayout alretraWebViewLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewLay == null) {
        break missingId;
      }

      id = R.id.alretraWebViewTitle;
      TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      id = R.id.alretraWebViewtext;
      TextView alretraWebViewtext = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewtext == null) {
        break missingId;
      }

      id = R.id.alretraWebviewWaitDialog;
      AppCompatTextView alretraWebviewWaitDialog = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebviewWaitDialog == null) {
        break missingId;
      }

      // Every child is non-null at this point; casting rootView to LinearLayout is the final
      // check.
      return new ActivityPersonUcenterBinding((LinearLayout) rootView, alretraUcenterWebviewFinish,
          alretraUcenterWebviewHomeBack, alretraWebViewFragment, alretraWebViewLay,
          alretraWebViewTitle, alretraWebViewtext, alretraWebviewWaitDialog);
    }
    // Example: if alretraWebViewLay is missing, the first three lookups succeed and the fourth
    // breaks with id equal to R.id.alretraWebViewLay. getResourceName then supplies its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
