/*
 * Binds the views of the act_track_lib_debug layout to typed fields, so callers reach each child
 * without their own findViewById calls. Either inflate variant builds the view tree and passes it
 * to bind. bind looks up every required child by id and only then calls the private constructor;
 * it can also be called on its own for a tree inflated elsewhere. If any of the twenty-nine
 * children is absent, bind throws instead of returning a partial binding. The object holds plain
 * view references and no other state.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.control.utils.SlideViewController;
import com.alretra.alretra3.widgets.FingerDrawViewV2;

public final class ActTrackLibDebugBinding implements ViewBinding {
  /**
   * Handed back by getRoot. bind casts the given root to RelativeLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public child references are final and set once in the constructor. bind builds the object only
   * after every lookup has found a view, so none of them is null on a returned binding.
   */
  @NonNull
  public final TextView airConnectStatus;

  @NonNull
  public final TextView airConnectTextView;

  @NonNull
  public final LinearLayout aircraftStatus;

  @NonNull
  public final SeekBar bgTrans;

  @NonNull
  public final TextView controlConnectStatus;

  @NonNull
  public final TextView controlConnectTextView;

  @NonNull
  public final AppCompatTextView endTrack;

  /**
   * Typed as FingerDrawViewV2, so the layout must declare that class or a subclass under this id.
   * Another view class there fails at the lookup's assignment with a ClassCastException, not with
   * the missing-view error.
   */
  @NonNull
  public final FingerDrawViewV2 fingerDrawView;

  @NonNull
  public final FrameLayout alretraPlayCamera;

  @NonNull
  public final ImageView imgPictureTranBack;

  @NonNull
  public final AppCompatTextView initTrack;

  @NonNull
  public final AppCompatTextView itImageTnfo;

  @NonNull
  public final HorizontalScrollView logLay;

  @NonNull
  public final LinearLayout noitceLayout;

  @NonNull
  public final RelativeLayout rlPictureTranRoot;

  @NonNull
  public final AppCompatTextView showLogInfo;

  @NonNull
  public final FrameLayout showLogInfoLay;

  @NonNull
  public final SlideViewController slideViewController;

  @NonNull
  public final LinearLayout testView;

  @NonNull
  public final AppCompatTextView tv1080P;

  @NonNull
  public final AppCompatTextView tv480P;

  @NonNull
  public final AppCompatTextView tv720P;

  @NonNull
  public final AppCompatTextView tvTrackFollowLog1;

  @NonNull
  public final AppCompatTextView tvTrackFollowLog2;

  @NonNull
  public final AppCompatTextView tvTrackFollowLog3;

  @NonNull
  public final AppCompatTextView tvTrackFollowLog4;

  @NonNull
  public final AppCompatTextView tvTrackFollowLog5;

  @NonNull
  public final AppCompatTextView tvTrackFollowLog6;

  @NonNull
  public final AppCompatTextView tvTrackFollowLog7;

  /**
   * Private so that only bind creates instances. It stores its arguments without checks and relies
   * on bind having rejected any null lookup. The argument order must match the call in bind
   * exactly: many neighbouring parameters share a type, so a swap would still compile.
   */
  private ActTrackLibDebugBinding(@NonNull RelativeLayout rootView, @NonNull TextView airConnectStatus,
      @NonNull TextView airConnectTextView, @NonNull LinearLayout aircraftStatus,
      @NonNull SeekBar bgTrans, @NonNull TextView controlConnectStatus,
      @NonNull TextView controlConnectTextView, @NonNull AppCompatTextView endTrack,
      @NonNull FingerDrawViewV2 fingerDrawView, @NonNull FrameLayout alretraPlayCamera,
      @NonNull ImageView imgPictureTranBack, @NonNull AppCompatTextView initTrack,
      @NonNull AppCompatTextView itImageTnfo, @NonNull HorizontalScrollView logLay,
      @NonNull LinearLayout noitceLayout, @NonNull RelativeLayout rlPictureTranRoot,
      @NonNull AppCompatTextView showLogInfo, @NonNull FrameLayout showLogInfoLay,
      @NonNull SlideViewController slideViewController, @NonNull LinearLayout testView,
      @NonNull AppCompatTextView tv1080P, @NonNull AppCompatTextView tv480P,
      @NonNull AppCompatTextView tv720P, @NonNull AppCompatTextView tvTrackFollowLog1,
      @NonNull AppCompatTextView tvTrackFollowLog2, @NonNull AppCompatTextView tvTrackFollowLog3,
      @NonNull AppCompatTextView tvTrackFollowLog4, @NonNull AppCompatTextView tvTrackFollowLog5,
      @NonNull AppCompatTextView tvTrackFollowLog6, @NonNull AppCompatTextView tvTrackFollowLog7) {
    this.rootView = rootView;
    this.airConnectStatus = airConnectStatus;
    this.airConnectTextView = airConnectTextView;
    this.aircraftStatus = aircraftStatus;
    this.bgTrans = bgTrans;
    this.controlConnectStatus = controlConnectStatus;
    this.controlConnectTextView = controlConnectTextView;
    this.endTrack = endTrack;
    this.fingerDrawView = fingerDrawView;
    this.alretraPlayCamera = alretraPlayCamera;
    this.imgPictureTranBack = imgPictureTranBack;
    this.initTrack = initTrack;
    this.itImageTnfo = itImageTnfo;
    this.logLay = logLay;
    this.noitceLayout = noitceLayout;
    this.rlPictureTranRoot = rlPictureTranRoot;
    this.showLogInfo = showLogInfo;
    this.showLogInfoLay = showLogInfoLay;
    this.slideViewController = slideViewController;
    this.testView = testView;
    this.tv1080P = tv1080P;
    this.tv480P = tv480P;
    this.tv720P = tv720P;
    this.tvTrackFollowLog1 = tvTrackFollowLog1;
    this.tvTrackFollowLog2 = tvTrackFollowLog2;
    this.tvTrackFollowLog3 = tvTrackFollowLog3;
    this.tvTrackFollowLog4 = tvTrackFollowLog4;
    this.tvTrackFollowLog5 = tvTrackFollowLog5;
    this.tvTrackFollowLog6 = tvTrackFollowLog6;
    this.tvTrackFollowLog7 = tvTrackFollowLog7;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from the View return type of
   * ViewBinding so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_* attributes are not turned into
   * LayoutParams here, and the caller places the returned root itself.
   */
  @NonNull
  public static ActTrackLibDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTrackLibDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind would then search
    // from and cast the wrong view. Passing parent still lets the root's layout params be built
    // for that parent.
    View root = inflater.inflate(R.layout.act_track_lib_debug, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in the fixed order below. The first lookup that returns null stops the
   * search and leads to the throw at the end, so no partly bound object is ever returned.
   */
  @NonNull
  public static ActTrackLibDebugBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the error message reports it.
    int id;
    // The labelled block gives every failed lookup a single exit. A break skips the constructor
    // call and falls through to the throw, while success returns from inside the block.
    missingId: {
      id = R.id.airConnectStatus;
      TextView airConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectStatus == null) {
        break missingId;
      }

      id = R.id.airConnectTextView;
      TextView airConnectTextView = ViewBindings.findChildViewById(rootView, id);
      if (airConnectTextView == null) {
        break missingId;
      }

      id = R.id.aircraftStatus;
      LinearLayout aircraftStatus = ViewBindings.findChildViewById(rootView, id);
      if (aircraftStatus == null) {
        break missingId;
      }

      id = R.id.bgTrans;
      // Example: if the layout lacks bgTrans but has the three views before it, the first three
      // checks pass. id is R.id.bgTrans when this lookup returns null, so the exception names
      // bgTrans.
      SeekBar bgTrans = ViewBindings.findChildViewById(rootView, id);
      if (bgTrans == null) {
        break missingId;
      }

      id = R.id.controlConnectStatus;
      TextView controlConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (controlConnectStatus == null) {
        break missingId;
      }

      id = R.id.controlConnectTextView;
      TextView controlConnectTextView = ViewBindings.findChildViewById(rootView, id);
      if (controlConnectTextView == null) {
        break missingId;
      }

      id = R.id.endTrack;
      AppCompatTextView endTrack = ViewBindings.findChildViewById(rootView, id);
      if (endTrack == null) {
        break missingId;
      }

      id = R.id.fingerDrawView;
      FingerDrawViewV2 fingerDrawView = ViewBindings.findChildViewById(rootView, id);
      if (fingerDrawView == null) {
        break missingId;
      }

      id = R.id.alretraPlayCamera;
      FrameLayout alretraPlayCamera = ViewBindings.findChildViewById(rootView, id);
      if (alretraPlayCamera == null) {
        break missingId;
      }

      id = R.id.imgPictureTranBack;
      ImageView imgPictureTranBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureTranBack == null) {
        break missingId;
      }

      id = R.id.initTrack;
      AppCompatTextView initTrack = ViewBindings.findChildViewById(rootView, id);
      if (initTrack == null) {
        break missingId;
      }

      id = R.id.itImageTnfo;
      AppCompatTextView itImageTnfo = ViewBindings.findChildViewById(rootView, id);
      if (itImageTnfo == null) {
        break missingId;
      }

      id = R.id.logLay;
      HorizontalScrollView logLay = ViewBindings.findChildViewById(rootView, id);
      if (logLay == null) {
        break missingId;
      }

      id = R.id.noitceLayout;
      LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noitceLayout == null) {
        break missingId;
      }

      id = R.id.rlPictureTranRoot;
      RelativeLayout rlPictureTranRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlPictureTranRoot == null) {
        break missingId;
      }

      id = R.id.showLogInfo;
      AppCompatTextView showLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfo == null) {
        break missingId;
      }

      id = R.id.showLogInfoLay;
      FrameLayout showLogInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfoLay == null) {
        break missingId;
      }

      id = R.id.slideViewController;
      SlideViewController slideViewController = ViewBindings.findChildViewById(rootView, id);
      if (slideViewController == null) {
        break missingId;
      }

      id = R.id.testView;
      LinearLayout testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.tv1080P;
      AppCompatTextView tv1080P = ViewBindings.findChildViewById(rootView, id);
      if (tv1080P == null) {
        break missingId;
      }

      id = R.id.tv480P;
      AppCompatTextView tv480P = ViewBindings.findChildViewById(rootView, id);
      if (tv480P == null) {
        break missingId;
      }

      id = R.id.tv720P;
      AppCompatTextView tv720P = ViewBindings.findChildViewById(rootView, id);
      if (tv720P == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog1;
      AppCompatTextView tvTrackFollowLog1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog1 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog2;
      AppCompatTextView tvTrackFollowLog2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog2 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog3;
      AppCompatTextView tvTrackFollowLog3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog3 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog4;
      AppCompatTextView tvTrackFollowLog4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog4 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog5;
      AppCompatTextView tvTrackFollowLog5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog5 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog6;
      AppCompatTextView tvTrackFollowLog6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog6 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog7;
      AppCompatTextView tvTrackFollowLog7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog7 == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeeded. If the root is not a RelativeLayout,
      // this cast throws ClassCastException, a separate failure from the missing-view one.
      return new ActTrackLibDebugBinding((RelativeLayout) rootView, airConnectStatus,
          airConnectTextView, aircraftStatus, bgTrans, controlConnectStatus, controlConnectTextView,
          endTrack, fingerDrawView, alretraPlayCamera, imgPictureTranBack, initTrack, itImageTnfo,
          logLay, noitceLayout, rlPictureTranRoot, showLogInfo, showLogInfoLay, slideViewController,
          testView, tv1080P, tv480P, tv720P, tvTrackFollowLog1, tvTrackFollowLog2,
          tvTrackFollowLog3, tvTrackFollowLog4, tvTrackFollowLog5, tvTrackFollowLog6,
          tvTrackFollowLog7);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // instead of a bare integer. It throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that the @NonNull result holds. The caller learns which
    // view the layout in use lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
