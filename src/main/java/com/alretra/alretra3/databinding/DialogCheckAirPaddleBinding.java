/*
 * Wraps a view tree inflated from the dialog_check_air_paddle layout in an object whose public
 * final fields hold its RelativeLayout root and the child views it needs, so callers do not repeat
 * findViewById. Both inflate overloads build the tree and pass it to bind; bind can also be called
 * on a tree inflated elsewhere. bind resolves every child by ID and only then calls the private
 * constructor. A missing child makes bind throw instead of returning a partly filled object, so
 * every field of an existing instance is non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogCheckAirPaddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkCountRoot;

  @NonNull
  public final TextView chrckCountTitle;

  @NonNull
  public final ImageView closeChrckCount;

  @NonNull
  public final AppCompatTextView hiitContent;

  @NonNull
  public final View hiitLine;

  @NonNull
  public final RelativeLayout llTitleLay;

  @NonNull
  public final AppCompatTextView tvKnow;

  /**
   * Private, so bind is the only way to create an instance; it stores the views exactly as bind
   * found them and checks nothing itself.
   */
  private DialogCheckAirPaddleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkCountRoot, @NonNull TextView chrckCountTitle,
      @NonNull ImageView closeChrckCount, @NonNull AppCompatTextView hiitContent,
      @NonNull View hiitLine, @NonNull RelativeLayout llTitleLay,
      @NonNull AppCompatTextView tvKnow) {
    this.rootView = rootView;
    this.checkCountRoot = checkCountRoot;
    this.chrckCountTitle = chrckCountTitle;
    this.closeChrckCount = closeChrckCount;
    this.hiitContent = hiitContent;
    this.hiitLine = hiitLine;
    this.llTitleLay = llTitleLay;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAirPaddleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new tree detached, and its root gets no LayoutParams
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAirPaddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. A non-null parent still lets the
    // inflater build matching LayoutParams for the root, and the addView below does the attaching,
    // so the value passed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_check_air_paddle, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogCheckAirPaddleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed.
      // For example, if closeChrckCount is absent, id holds R.id.closeChrckCount and hiitContent,
      // hiitLine, llTitleLay and tvKnow are never searched for.
      id = R.id.checkCountRoot;
      LinearLayout checkCountRoot = ViewBindings.findChildViewById(rootView, id);
      if (checkCountRoot == null) {
        break missingId;
      }

      id = R.id.chrckCountTitle;
      TextView chrckCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (chrckCountTitle == null) {
        break missingId;
      }

      id = R.id.closeChrckCount;
      ImageView closeChrckCount = ViewBindings.findChildViewById(rootView, id);
      if (closeChrckCount == null) {
        break missingId;
      }

      id = R.id.hiitContent;
      AppCompatTextView hiitContent = ViewBindings.findChildViewById(rootView, id);
      if (hiitContent == null) {
        break missingId;
      }

      id = R.id.hiitLine;
      View hiitLine = ViewBindings.findChildViewById(rootView, id);
      if (hiitLine == null) {
        break missingId;
      }

      id = R.id.llTitleLay;
      RelativeLayout llTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLay == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      AppCompatTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a root that is not a
      // RelativeLayout ends in ClassCastException rather than the missing-view error.
      return new DialogCheckAirPaddleBinding((RelativeLayout) rootView, checkCountRoot,
          chrckCountTitle, closeChrckCount, hiitContent, hiitLine, llTitleLay, tvKnow);
    }
    // Reached only through a break. getResourceName turns the numeric ID into text of the form
    // package:id/name, such as one ending in id/tvKnow when tvKnow is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
