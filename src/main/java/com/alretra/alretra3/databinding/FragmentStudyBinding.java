/*
 * Binds the fragment_study layout, whose root is a FrameLayout, to an object exposing its
 * AppCompatTextView and its RollPagerView. inflate creates the view tree and delegates to bind,
 * which fails fast if either child is missing.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.jude.rollviewpager.RollPagerView;

public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView alretraStudyOver;

  @NonNull
  public final RollPagerView rollViewPager;

  private FragmentStudyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView alretraStudyOver, @NonNull RollPagerView rollViewPager) {
    this.rootView = rootView;
    this.alretraStudyOver = alretraStudyOver;
    this.rollViewPager = rollViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attachment to parent,
    // which must then be non-null, happens only when requested.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // alretraStudyOver is checked first, so if both views are absent the error names
    // alretraStudyOver.
    missingId: {
      id = R.id.alretraStudyOver;
      AppCompatTextView alretraStudyOver = ViewBindings.findChildViewById(rootView, id);
      if (alretraStudyOver == null) {
        break missingId;
      }

      id = R.id.rollViewPager;
      RollPagerView rollViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rollViewPager == null) {
        break missingId;
      }

      // The cast means this binding works only for a layout whose top-level element is a
      // FrameLayout; any other root type throws ClassCastException here.
      return new FragmentStudyBinding((FrameLayout) rootView, alretraStudyOver, rollViewPager);
    }
    // Reached only after a break, when id holds the ID of the view that was not found;
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
