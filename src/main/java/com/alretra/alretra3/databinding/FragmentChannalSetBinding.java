/*
 * Binds the views of the fragment_channal_set layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by id and passes
 * all of them to the private constructor. Once built the binding does not change, and getRoot
 * exposes the LinearLayout root. If any child is missing, bind throws rather than return a partly
 * filled binding, so no public field of a returned binding is ever null.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.MBarChart;

/**
 * Holds one reference per required view. Instances come only from bind, since the constructor is
 * private.
 */
public final class FragmentChannalSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of any
   * other class fails with a ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fourteen channal fields are in string order of their names (1, then 10 to 14, then 2 to
   * 9). bind looks them up and the constructor takes them in that same order.
   */
  @NonNull
  public final AppCompatTextView channal1;

  @NonNull
  public final AppCompatTextView channal10;

  @NonNull
  public final AppCompatTextView channal11;

  @NonNull
  public final AppCompatTextView channal12;

  @NonNull
  public final AppCompatTextView channal13;

  @NonNull
  public final AppCompatTextView channal14;

  @NonNull
  public final AppCompatTextView channal2;

  @NonNull
  public final AppCompatTextView channal3;

  @NonNull
  public final AppCompatTextView channal4;

  @NonNull
  public final AppCompatTextView channal5;

  @NonNull
  public final AppCompatTextView channal6;

  @NonNull
  public final AppCompatTextView channal7;

  @NonNull
  public final AppCompatTextView channal8;

  @NonNull
  public final AppCompatTextView channal9;

  @NonNull
  public final TextView ctrType;

  @NonNull
  public final MBarChart mBarChart;

  @NonNull
  public final TextView signaGood;

  /**
   * Typed only as View, so whatever view class the layout puts at this id is accepted. The
   * TextView and AppCompatTextView fields instead need that class or a subclass, or the assignment
   * inside bind throws ClassCastException.
   */
  @NonNull
  public final View signaGoodColor;

  @NonNull
  public final TextView signalBad;

  @NonNull
  public final View signalBadColor;

  @NonNull
  public final TextView signalCurrent;

  @NonNull
  public final View signalCurrentColor;

  @NonNull
  public final TextView signalNubmer;

  /**
   * Only stores the references and checks nothing, relying on bind to have rejected a null for
   * every argument. Callers must keep the parameter order, because many arguments share a type and
   * a swapped pair would still compile.
   */
  private FragmentChannalSetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView channal1, @NonNull AppCompatTextView channal10,
      @NonNull AppCompatTextView channal11, @NonNull AppCompatTextView channal12,
      @NonNull AppCompatTextView channal13, @NonNull AppCompatTextView channal14,
      @NonNull AppCompatTextView channal2, @NonNull AppCompatTextView channal3,
      @NonNull AppCompatTextView channal4, @NonNull AppCompatTextView channal5,
      @NonNull AppCompatTextView channal6, @NonNull AppCompatTextView channal7,
      @NonNull AppCompatTextView channal8, @NonNull AppCompatTextView channal9,
      @NonNull TextView ctrType, @NonNull MBarChart mBarChart, @NonNull TextView signaGood,
      @NonNull View signaGoodColor, @NonNull TextView signalBad, @NonNull View signalBadColor,
      @NonNull TextView signalCurrent, @NonNull View signalCurrentColor,
      @NonNull TextView signalNubmer) {
    this.rootView = rootView;
    this.channal1 = channal1;
    this.channal10 = channal10;
    this.channal11 = channal11;
    this.channal12 = channal12;
    this.channal13 = channal13;
    this.channal14 = channal14;
    this.channal2 = channal2;
    this.channal3 = channal3;
    this.channal4 = channal4;
    this.channal5 = channal5;
    this.channal6 = channal6;
    this.channal7 = channal7;
    this.channal8 = channal8;
    this.channal9 = channal9;
    this.ctrType = ctrType;
    this.mBarChart = mBarChart;
    this.signaGood = signaGood;
    this.signaGoodColor = signaGoodColor;
    this.signalBad = signalBad;
    this.signalBadColor = signalBadColor;
    this.signalCurrent = signalCurrent;
    this.signalCurrentColor = signalCurrentColor;
    this.signalNubmer = signalNubmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was handed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentChannalSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are made for that parent, but with attach false,
    // so the inflater returns the layout's own root rather than the parent. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_channal_set, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannalSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break the id variable names the view
    // that was not found. Running through to the return statement is the only way out of the block
    // without an error.
    missingId: {
      id = R.id.channal_1;
      // findChildViewById searches the subtrees below rootView but not rootView itself, and
      // returns null when no descendant has the id.
      AppCompatTextView channal1 = ViewBindings.findChildViewById(rootView, id);
      if (channal1 == null) {
        break missingId;
      }

      // Lookups run in string order, so if both channal_2 and channal_10 are missing, the error
      // names channal_10, because it is checked first.
      id = R.id.channal_10;
      AppCompatTextView channal10 = ViewBindings.findChildViewById(rootView, id);
      if (channal10 == null) {
        break missingId;
      }

      id = R.id.channal_11;
      AppCompatTextView channal11 = ViewBindings.findChildViewById(rootView, id);
      if (channal11 == null) {
        break missingId;
      }

      id = R.id.channal_12;
      AppCompatTextView channal12 = ViewBindings.findChildViewById(rootView, id);
      if (channal12 == null) {
        break missingId;
      }

      id = R.id.channal_13;
      AppCompatTextView channal13 = ViewBindings.findChildViewById(rootView, id);
      if (channal13 == null) {
        break missingId;
      }

      id = R.id.channal_14;
      AppCompatTextView channal14 = ViewBindings.findChildViewById(rootView, id);
      if (channal14 == null) {
        break missingId;
      }

      id = R.id.channal_2;
      AppCompatTextView channal2 = ViewBindings.findChildViewById(rootView, id);
      if (channal2 == null) {
        break missingId;
      }

      id = R.id.channal_3;
      AppCompatTextView channal3 = ViewBindings.findChildViewById(rootView, id);
      if (channal3 == null) {
        break missingId;
      }

      id = R.id.channal_4;
      AppCompatTextView channal4 = ViewBindings.findChildViewById(rootView, id);
      if (channal4 == null) {
        break missingId;
      }

      id = R.id.channal_5;
      AppCompatTextView channal5 = ViewBindings.findChildViewById(rootView, id);
      if (channal5 == null) {
        break missingId;
      }

      id = R.id.channal_6;
      AppCompatTextView channal6 = ViewBindings.findChildViewById(rootView, id);
      if (channal6 == null) {
        break missingId;
      }

      id = R.id.channal_7;
      AppCompatTextView channal7 = ViewBindings.findChildViewById(rootView, id);
      if (channal7 == null) {
        break missingId;
      }

      id = R.id.channal_8;
      AppCompatTextView channal8 = ViewBindings.findChildViewById(rootView, id);
      if (channal8 == null) {
        break missingId;
      }

      id = R.id.channal_9;
      AppCompatTextView channal9 = ViewBindings.findChildViewById(rootView, id);
      if (channal9 == null) {
        break missingId;
      }

      id = R.id.ctrType;
      TextView ctrType = ViewBindings.findChildViewById(rootView, id);
      if (ctrType == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      // MBarChart is taken as found; a view of another class at this id fails with a
      // ClassCastException, not the missing-view error.
      MBarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.signaGood;
      TextView signaGood = ViewBindings.findChildViewById(rootView, id);
      if (signaGood == null) {
        break missingId;
      }

      id = R.id.signaGoodColor;
      View signaGoodColor = ViewBindings.findChildViewById(rootView, id);
      if (signaGoodColor == null) {
        break missingId;
      }

      id = R.id.signalBad;
      TextView signalBad = ViewBindings.findChildViewById(rootView, id);
      if (signalBad == null) {
        break missingId;
      }

      id = R.id.signalBadColor;
      View signalBadColor = ViewBindings.findChildViewById(rootView, id);
      if (signalBadColor == null) {
        break missingId;
      }

      id = R.id.signalCurrent;
      TextView signalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrent == null) {
        break missingId;
      }

      id = R.id.signalCurrentColor;
      View signalCurrentColor = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrentColor == null) {
        break missingId;
      }

      id = R.id.signalNubmer;
      TextView signalNubmer = ViewBindings.findChildViewById(rootView, id);
      if (signalNubmer == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view.
      return new FragmentChannalSetBinding((LinearLayout) rootView, channal1, channal10, channal11,
          channal12, channal13, channal14, channal2, channal3, channal4, channal5, channal6,
          channal7, channal8, channal9, ctrType, mBarChart, signaGood, signaGoodColor, signalBad,
          signalBadColor, signalCurrent, signalCurrentColor, signalNubmer);
    }
    // Turns the numeric id into its resource name, so the message can be matched to the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
