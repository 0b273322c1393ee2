/*
 * Holds typed references to the views of the dialog_camera_change layout so that callers can reach
 * them without doing their own lookups. A caller gets an instance from one of the inflate methods,
 * which build the view tree from R.layout.dialog_camera_change and pass it to bind, or by calling
 * bind directly on a tree it inflated itself. bind resolves each view by its resource ID under the
 * given root, and the assignment checks its Java type. It stops at the first ID it cannot find and
 * throws a NullPointerException that names that ID. A binding exists only when every view was
 * found, so all public fields are non-null and, being final, never change afterward.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.VerticalSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * Implements ViewBinding so it can be passed wherever that interface is expected; getRoot is the
 * interface method, and everything else is a read-only view reference set once by the private
 * constructor.
 */
public final class DialogCameraChangeBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object as mainCameraChangeLay.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * The img, rl and tv fields that share a suffix are bound through three separate IDs; this class
   * does not link them beyond requiring that all of them exist, so any pairing between them comes
   * from the layout alone.
   */
  @NonNull
  public final ImageView imgCamera20MP;

  @NonNull
  public final ImageView imgCamera360;

  @NonNull
  public final ImageView imgCamera360180;

  @NonNull
  public final ImageView imgCamera360Sphere;

  @NonNull
  public final ImageView imgCamera360VerticalBeat;

  @NonNull
  public final ImageView imgCamera360WideAngle;

  @NonNull
  public final ImageView imgCamera48MP;

  @NonNull
  public final ImageView imgCameraAeb;

  @NonNull
  public final ImageView imgCameraContinuousShooting;

  @NonNull
  public final ImageView imgCameraHdr;

  @NonNull
  public final ImageView imgCameraPhotos;

  @NonNull
  public final ImageView imgCameraSingleBeat;

  @NonNull
  public final ImageView imgCameraStarlightShooting;

  @NonNull
  public final ImageView imgCameraTimer;

  @NonNull
  public final ImageView imgCameraVideo;

  @NonNull
  public final ImageView imgStarlightShootAdd;

  @NonNull
  public final ImageView imgStarlightShootDes;

  @NonNull
  public final ImageView imgVideoOrdinary;

  @NonNull
  public final ImageView imgVideoVerticalBeat;

  /**
   * The ll fields are all PercentLinearLayout, from the imported percent package, so a
   * layout-specific call on them must suit that type rather than a plain LinearLayout.
   */
  @NonNull
  public final PercentLinearLayout llCamera360Item;

  @NonNull
  public final PercentLinearLayout llCameraType;

  @NonNull
  public final PercentLinearLayout llStarlightShootLay;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it and getRoot()
   * return the same instance.
   */
  @NonNull
  public final PercentRelativeLayout mainCameraChangeLay;

  /**
   * The rl prefix does not fix a type: this one is a LinearLayout, rlCameraChange is a
   * PercentLinearLayout, rlCameraChangeType a PercentRelativeLayout and rlCameraPhotos a
   * RelativeLayout, so check the declared type before casting or using layout-specific calls.
   */
  @NonNull
  public final LinearLayout rlCamera20MP;

  @NonNull
  public final LinearLayout rlCamera360;

  @NonNull
  public final LinearLayout rlCamera360180;

  @NonNull
  public final LinearLayout rlCamera360Sphere;

  @NonNull
  public final LinearLayout rlCamera360VerticalBeat;

  @NonNull
  public final LinearLayout rlCamera360WideAngle;

  @NonNull
  public final LinearLayout rlCamera48MP;

  @NonNull
  public final LinearLayout rlCameraAeb;

  /**
   * Although named with rl, this is a PercentLinearLayout; if the layout element changes type,
   * this declaration and the matching local in bind must change with it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PercentLinearLayout rlCameraChange;

  @NonNull
  public final PercentRelativeLayout rlCameraChangeType;

  @NonNull
  public final LinearLayout rlCameraContinuousShooting;

  @NonNull
  public final LinearLayout rlCameraHdr;

  /**
   * rlCameraPhotos and rlCameraVideo are RelativeLayout, unlike most of their rl neighbours, which
   * are LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlCameraPhotos;

  @NonNull
  public final LinearLayout rlCameraSingleBeat;

  @NonNull
  public final LinearLayout rlCameraStarlightShooting;

  @NonNull
  public final LinearLayout rlCameraTimer;

  @NonNull
  public final PercentRelativeLayout rlCameraTypeContext;

  @NonNull
  public final RelativeLayout rlCameraVideo;

  @NonNull
  public final LinearLayout rlVideoOrdinary;

  @NonNull
  public final LinearLayout rlVideoVerticalBeat;

  /**
   * Despite its name, this is a descendant found by ID in bind, not the binding's root; the root
   * is rootView and mainCameraChangeLay.
   */
  @NonNull
  public final PercentLinearLayout rootCameraChangeLay;

  /**
   * The tv fields are typed AppCompatTextView; if the layout declares a plain TextView for one of
   * these IDs, the assignment in bind fails with ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  public final AppCompatTextView tvCamera20MP;

  @NonNull
  public final AppCompatTextView tvCamera360;

  @NonNull
  public final AppCompatTextView tvCamera360180;

  @NonNull
  public final AppCompatTextView tvCamera360Sphere;

  @NonNull
  public final AppCompatTextView tvCamera360VerticalBeat;

  @NonNull
  public final AppCompatTextView tvCamera360WideAngle;

  @NonNull
  public final AppCompatTextView tvCamera48MP;

  @NonNull
  public final AppCompatTextView tvCameraAeb;

  @NonNull
  public final AppCompatTextView tvCameraContinuousShooting;

  @NonNull
  public final AppCompatTextView tvCameraHdr;

  @NonNull
  public final AppCompatTextView tvCameraSingleBeat;

  @NonNull
  public final AppCompatTextView tvCameraStarlightShooting;

  @NonNull
  public final AppCompatTextView tvCameraTimer;

  @NonNull
  public final AppCompatTextView tvStarlightShoot;

  @NonNull
  public final AppCompatTextView tvVideoOrdinary;

  @NonNull
  public final AppCompatTextView tvVideoVerticalBeat;

  /**
   * Like the WheelView fields below, this library widget is only checked for presence and type
   * here; setting its range, items or listeners is left to the code that uses the binding.
   */
  @NonNull
  public final VerticalSeekBar vsbStarlightShoot;

  @NonNull
  public final WheelView wvAebContinuousShoot;

  @NonNull
  public final WheelView wvCameraTimer;

  @NonNull
  public final WheelView wvContinuousShoot;

  @NonNull
  public final WheelView wvHdrParameter;

  private DialogCameraChangeBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView imgCamera20MP, @NonNull ImageView imgCamera360,
      @NonNull ImageView imgCamera360180, @NonNull ImageView imgCamera360Sphere,
      @NonNull ImageView imgCamera360VerticalBeat, @NonNull ImageView imgCamera360WideAngle,
      @NonNull ImageView imgCamera48MP, @NonNull ImageView imgCameraAeb,
      @NonNull ImageView imgCameraContinuousShooting, @NonNull ImageView imgCameraHdr,
      @NonNull ImageView imgCameraPhotos, @NonNull ImageView imgCameraSingleBeat,
      @NonNull ImageView imgCameraStarlightShooting, @NonNull ImageView imgCameraTimer,
      @NonNull ImageView imgCameraVideo, @NonNull ImageView imgStarlightShootAdd,
      @NonNull ImageView imgStarlightShootDes, @NonNull ImageView imgVideoOrdinary,
      @NonNull ImageView imgVideoVerticalBeat, @NonNull PercentLinearLayout llCamera360Item,
      @NonNull PercentLinearLayout llCameraType, @NonNull PercentLinearLayout llStarlightShootLay,
      @NonNull PercentRelativeLayout mainCameraChangeLay, @NonNull LinearLayout rlCamera20MP,
      @NonNull LinearLayout rlCamera360, @NonNull LinearLayout rlCamera360180,
      @NonNull LinearLayout rlCamera360Sphere, @NonNull LinearLayout rlCamera360VerticalBeat,
      @NonNull LinearLayout rlCamera360WideAngle, @NonNull LinearLayout rlCamera48MP,
      @NonNull LinearLayout rlCameraAeb, @NonNull PercentLinearLayout rlCameraChange,
      @NonNull PercentRelativeLayout rlCameraChangeType,
      @NonNull LinearLayout rlCameraContinuousShooting, @NonNull LinearLayout rlCameraHdr,
      @NonNull RelativeLayout rlCameraPhotos, @NonNull LinearLayout rlCameraSingleBeat,
      @NonNull LinearLayout rlCameraStarlightShooting, @NonNull LinearLayout rlCameraTimer,
      @NonNull PercentRelativeLayout rlCameraTypeContext, @NonNull RelativeLayout rlCameraVideo,
      @NonNull LinearLayout rlVideoOrdinary, @NonNull LinearLayout rlVideoVerticalBeat,
      @NonNull PercentLinearLayout rootCameraChangeLay, @NonNull AppCompatTextView tvCamera20MP,
      @NonNull AppCompatTextView tvCamera360, @NonNull AppCompatTextView tvCamera360180,
      @NonNull AppCompatTextView tvCamera360Sphere,
      @NonNull AppCompatTextView tvCamera360VerticalBeat,
      @NonNull AppCompatTextView tvCamera360WideAngle, @NonNull AppCompatTextView tvCamera48MP,
      @NonNull AppCompatTextView tvCameraAeb,
      @NonNull AppCompatTextView tvCameraContinuousShooting, @NonNull AppCompatTextView tvCameraHdr,
      @NonNull AppCompatTextView tvCameraSingleBeat,
      @NonNull AppCompatTextView tvCameraStarlightShooting, @NonNull AppCompatTextView tvCameraTimer,
      @NonNull AppCompatTextView tvStarlightShoot, @NonNull AppCompatTextView tvVideoOrdinary,
      @NonNull AppCompatTextView tvVideoVerticalBeat, @NonNull VerticalSeekBar vsbStarlightShoot,
      @NonNull WheelView wvAebContinuousShoot, @NonNull WheelView wvCameraTimer,
      @NonNull WheelView wvContinuousShoot, @NonNull WheelView wvHdrParameter) {
    // Plain assignments with no checks or copies; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.imgCamera20MP = imgCamera20MP;
    this.imgCamera360 = imgCamera360;
    this.imgCamera360180 = imgCamera360180;
    this.imgCamera360Sphere = imgCamera360Sphere;
    this.imgCamera360VerticalBeat = imgCamera360VerticalBeat;
    this.imgCamera360WideAngle = imgCamera360WideAngle;
    this.imgCamera48MP = imgCamera48MP;
    this.imgCameraAeb = imgCameraAeb;
    this.imgCameraContinuousShooting = imgCameraContinuousShooting;
    this.imgCameraHdr = imgCameraHdr;
    this.imgCameraPhotos = imgCameraPhotos;
    this.imgCameraSingleBeat = imgCameraSingleBeat;
    this.imgCameraStarlightShooting = imgCameraStarlightShooting;
    this.imgCameraTimer = imgCameraTimer;
    this.imgCameraVideo = imgCameraVideo;
    this.imgStarlightShootAdd = imgStarlightShootAdd;
    this.imgStarlightShootDes = imgStarlightShootDes;
    this.imgVideoOrdinary = imgVideoOrdinary;
    this.imgVideoVerticalBeat = imgVideoVerticalBeat;
    this.llCamera360Item = llCamera360Item;
    this.llCameraType = llCameraType;
    this.llStarlightShootLay = llStarlightShootLay;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.mainCameraChangeLay = mainCameraChangeLay;
    this.rlCamera20MP = rlCamera20MP;
    this.rlCamera360 = rlCamera360;
    this.rlCamera360180 = rlCamera360180;
    this.rlCamera360Sphere = rlCamera360Sphere;
    this.rlCamera360VerticalBeat = rlCamera360VerticalBeat;
    this.rlCamera360WideAngle = rlCamera360WideAngle;
    this.rlCamera48MP = rlCamera48MP;
    this.rlCameraAeb = rlCameraAeb;
    this.rlCameraChange = rlCameraChange;
    this.rlCameraChangeType = rlCameraChangeType;
    this.rlCameraContinuousShooting = rlCameraContinuousShooting;
    this.rlCameraHdr = rlCameraHdr;
    this.rlCameraPhotos = rlCameraPhotos;
    this.rlCameraSingleBeat = rlCameraSingleBeat;
    this.rlCameraStarlightShooting = rlCameraStarlightShooting;
    this.rlCameraTimer = rlCameraTimer;
    this.rlCameraTypeContext = rlCameraTypeContext;
    this.rlCameraVideo = rlCameraVideo;
    this.rlVideoOrdinary = rlVideoOrdinary;
    this.rlVideoVerticalBeat = rlVideoVerticalBeat;
    this.rootCameraChangeLay = rootCameraChangeLay;
    this.tvCamera20MP = tvCamera20MP;
    this.tvCamera360 = tvCamera360;
    this.tvCamera360180 = tvCamera360180;
    this.tvCamera360Sphere = tvCamera360Sphere;
    this.tvCamera360VerticalBeat = tvCamera360VerticalBeat;
    this.tvCamera360WideAngle = tvCamera360WideAngle;
    this.tvCamera48MP = tvCamera48MP;
    this.tvCameraAeb = tvCameraAeb;
    this.tvCameraContinuousShooting = tvCameraContinuousShooting;
    this.tvCameraHdr = tvCameraHdr;
    this.tvCameraSingleBeat = tvCameraSingleBeat;
    this.tvCameraStarlightShooting = tvCameraStarlightShooting;
    this.tvCameraTimer = tvCameraTimer;
    this.tvStarlightShoot = tvStarlightShoot;
    this.tvVideoOrdinary = tvVideoOrdinary;
    this.tvVideoVerticalBeat = tvVideoVerticalBeat;
    this.vsbStarlightShoot = vsbStarlightShoot;
    this.wvAebContinuousShoot = wvAebContinuousShoot;
    this.wvCameraTimer = wvCameraTimer;
    this.wvContinuousShoot = wvContinuousShoot;
    this.wvHdrParameter = wvHdrParameter;
  }

  /**
   * Narrows the interface's View return type to PercentRelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent at hand; the caller is responsible for putting the returned root
   * into a window or container.
   */
  @NonNull
  public static DialogCameraChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root element's layout_width and
    // layout_height into LayoutParams, so whoever adds the view later must supply its own.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; it is still worth passing when not
   * attaching, because the inflater uses it to build the root's LayoutParams.
   */
  @NonNull
  public static DialogCameraChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: with true, inflate would return parent rather than the
    // layout's root, and bind would then be handed the wrong view. Attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_camera_change, parent, false);
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      // The view is added before bind validates it, so if bind throws, the incomplete view stays
      // attached to parent.
      parent.addView(root);
    }
    // Any exception from bind, whether a missing ID or a wrong view type, propagates out of both
    // inflate overloads unchanged.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a PercentRelativeLayout and that contains every ID looked up
   * below; a root of another type fails at the cast with ClassCastException, and a missing ID
   * fails with NullPointerException.
   */
  @NonNull
  public static DialogCameraChangeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: a break jumps straight past the return to the error report after the block,
    // while success returns from inside, so the code after the block runs only for a missing view.
    missingId: {
      // Each id is assigned before its lookup, so when a lookup fails and breaks out, id still
      // holds the ID of the view that was not found.
      id = R.id.imgCamera20MP;
      // findChildViewById is generic, so assigning its result to ImageView inserts a cast; a view
      // of the wrong class under this ID throws ClassCastException here rather than being reported
      // as missing.
      ImageView imgCamera20MP = ViewBindings.findChildViewById(rootView, id);
      // The first missing view ends the search; the views after it are never checked, so adding
      // one missing ID to the layout can expose another on the next run.
      if (imgCamera20MP == null) {
        break missingId;
      }

      id = R.id.imgCamera360;
      ImageView imgCamera360 = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera360 == null) {
        break missingId;
      }

      id = R.id.imgCamera360180;
      ImageView imgCamera360180 = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera360180 == null) {
        break missingId;
      }

      id = R.id.imgCamera360Sphere;
      ImageView imgCamera360Sphere = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera360Sphere == null) {
        break missingId;
      }

      id = R.id.imgCamera360VerticalBeat;
      ImageView imgCamera360VerticalBeat = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera360VerticalBeat == null) {
        break missingId;
      }

      id = R.id.imgCamera360WideAngle;
      ImageView imgCamera360WideAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera360WideAngle == null) {
        break missingId;
      }

      id = R.id.imgCamera48MP;
      ImageView imgCamera48MP = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera48MP == null) {
        break missingId;
      }

      id = R.id.imgCameraAeb;
      ImageView imgCameraAeb = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraAeb == null) {
        break missingId;
      }

      id = R.id.imgCameraContinuousShooting;
      ImageView imgCameraContinuousShooting = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraContinuousShooting == null) {
        break missingId;
      }

      id = R.id.imgCameraHdr;
      ImageView imgCameraHdr = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraHdr == null) {
        break missingId;
      }

      id = R.id.imgCameraPhotos;
      ImageView imgCameraPhotos = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraPhotos == null) {
        break missingId;
      }

      id = R.id.imgCameraSingleBeat;
      ImageView imgCameraSingleBeat = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraSingleBeat == null) {
        break missingId;
      }

      id = R.id.imgCameraStarlightShooting;
      ImageView imgCameraStarlightShooting = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraStarlightShooting == null) {
        break missingId;
      }

      id = R.id.imgCameraTimer;
      ImageView imgCameraTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraTimer == null) {
        break missingId;
      }

      id = R.id.imgCameraVideo;
      ImageView imgCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraVideo == null) {
        break missingId;
      }

      id = R.id.imgStarlightShootAdd;
      ImageView imgStarlightShootAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgStarlightShootAdd == null) {
        break missingId;
      }

      id = R.id.imgStarlightShootDes;
      ImageView imgStarlightShootDes = ViewBindings.findChildViewById(rootView, id);
      if (imgStarlightShootDes == null) {
        break missingId;
      }

      id = R.id.imgVideoOrdinary;
      ImageView imgVideoOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoOrdinary == null) {
        break missingId;
      }

      id = R.id.imgVideoVerticalBeat;
      ImageView imgVideoVerticalBeat = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoVerticalBeat == null) {
        break missingId;
      }

      // The ll and rl lookups follow the same pattern, each typed to the layout element it must
      // match.
      id = R.id.llCamera360Item;
      PercentLinearLayout llCamera360Item = ViewBindings.findChildViewById(rootView, id);
      if (llCamera360Item == null) {
        break missingId;
      }

      id = R.id.llCameraType;
      PercentLinearLayout llCameraType = ViewBindings.findChildViewById(rootView, id);
      if (llCameraType == null) {
        break missingId;
      }

      id = R.id.llStarlightShootLay;
      PercentLinearLayout llStarlightShootLay = ViewBindings.findChildViewById(rootView, id);
      if (llStarlightShootLay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the view being searched, not one of
      // its descendants. The cast comes after the earlier lookups, so if an earlier ID is missing
      // too, NullPointerException is thrown before a wrong root type is noticed.
      PercentRelativeLayout mainCameraChangeLay = (PercentRelativeLayout) rootView;

      id = R.id.rlCamera20MP;
      LinearLayout rlCamera20MP = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera20MP == null) {
        break missingId;
      }

      id = R.id.rlCamera360;
      LinearLayout rlCamera360 = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera360 == null) {
        break missingId;
      }

      id = R.id.rlCamera360180;
      LinearLayout rlCamera360180 = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera360180 == null) {
        break missingId;
      }

      id = R.id.rlCamera360Sphere;
      LinearLayout rlCamera360Sphere = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera360Sphere == null) {
        break missingId;
      }

      id = R.id.rlCamera360VerticalBeat;
      LinearLayout rlCamera360VerticalBeat = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera360VerticalBeat == null) {
        break missingId;
      }

      id = R.id.rlCamera360WideAngle;
      LinearLayout rlCamera360WideAngle = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera360WideAngle == null) {
        break missingId;
      }

      id = R.id.rlCamera48MP;
      LinearLayout rlCamera48MP = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera48MP == null) {
        break missingId;
      }

      id = R.id.rlCameraAeb;
      LinearLayout rlCameraAeb = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraAeb == null) {
        break missingId;
      }

      // Typed PercentLinearLayout despite the rl prefix; the local type here must match the field
      // and the layout element.
      id = R.id.rlCameraChange;
      PercentLinearLayout rlCameraChange = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraChange == null) {
        break missingId;
      }

      id = R.id.rlCameraChangeType;
      PercentRelativeLayout rlCameraChangeType = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraChangeType == null) {
        break missingId;
      }

      id = R.id.rlCameraContinuousShooting;
      LinearLayout rlCameraContinuousShooting = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraContinuousShooting == null) {
        break missingId;
      }

      id = R.id.rlCameraHdr;
      LinearLayout rlCameraHdr = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraHdr == null) {
        break missingId;
      }

      // RelativeLayout, unlike the neighbouring rl lookups; see the matching field.
      id = R.id.rlCameraPhotos;
      RelativeLayout rlCameraPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraPhotos == null) {
        break missingId;
      }

      id = R.id.rlCameraSingleBeat;
      LinearLayout rlCameraSingleBeat = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraSingleBeat == null) {
        break missingId;
      }

      id = R.id.rlCameraStarlightShooting;
      LinearLayout rlCameraStarlightShooting = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraStarlightShooting == null) {
        break missingId;
      }

      id = R.id.rlCameraTimer;
      LinearLayout rlCameraTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraTimer == null) {
        break missingId;
      }

      id = R.id.rlCameraTypeContext;
      PercentRelativeLayout rlCameraTypeContext = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraTypeContext == null) {
        break missingId;
      }

      id = R.id.rlCameraVideo;
      RelativeLayout rlCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraVideo == null) {
        break missingId;
      }

      id = R.id.rlVideoOrdinary;
      LinearLayout rlVideoOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoOrdinary == null) {
        break missingId;
      }

      id = R.id.rlVideoVerticalBeat;
      LinearLayout rlVideoVerticalBeat = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoVerticalBeat == null) {
        break missingId;
      }

      // Looked up like any other view, so this is a separate view inside the tree, not the root
      // cast above.
      id = R.id.rootCameraChangeLay;
      PercentLinearLayout rootCameraChangeLay = ViewBindings.findChildViewById(rootView, id);
      if (rootCameraChangeLay == null) {
        break missingId;
      }

      id = R.id.tvCamera20MP;
      AppCompatTextView tvCamera20MP = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera20MP == null) {
        break missingId;
      }

      id = R.id.tvCamera360;
      AppCompatTextView tvCamera360 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera360 == null) {
        break missingId;
      }

      id = R.id.tvCamera360180;
      AppCompatTextView tvCamera360180 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera360180 == null) {
        break missingId;
      }

      id = R.id.tvCamera360Sphere;
      AppCompatTextView tvCamera360Sphere = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera360Sphere == null) {
        break missingId;
      }

      id = R.id.tvCamera360VerticalBeat;
      AppCompatTextView tvCamera360VerticalBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera360VerticalBeat == null) {
        break missingId;
      }

      id = R.id.tvCamera360WideAngle;
      AppCompatTextView tvCamera360WideAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera360WideAngle == null) {
        break missingId;
      }

      id = R.id.tvCamera48MP;
      AppCompatTextView tvCamera48MP = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera48MP == null) {
        break missingId;
      }

      id = R.id.tvCameraAeb;
      AppCompatTextView tvCameraAeb = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAeb == null) {
        break missingId;
      }

      id = R.id.tvCameraContinuousShooting;
      AppCompatTextView tvCameraContinuousShooting = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraContinuousShooting == null) {
        break missingId;
      }

      id = R.id.tvCameraHdr;
      AppCompatTextView tvCameraHdr = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHdr == null) {
        break missingId;
      }

      id = R.id.tvCameraSingleBeat;
      AppCompatTextView tvCameraSingleBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSingleBeat == null) {
        break missingId;
      }

      id = R.id.tvCameraStarlightShooting;
      AppCompatTextView tvCameraStarlightShooting = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraStarlightShooting == null) {
        break missingId;
      }

      id = R.id.tvCameraTimer;
      AppCompatTextView tvCameraTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTimer == null) {
        break missingId;
      }

      id = R.id.tvStarlightShoot;
      AppCompatTextView tvStarlightShoot = ViewBindings.findChildViewById(rootView, id);
      if (tvStarlightShoot == null) {
        break missingId;
      }

      id = R.id.tvVideoOrdinary;
      AppCompatTextView tvVideoOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOrdinary == null) {
        break missingId;
      }

      id = R.id.tvVideoVerticalBeat;
      AppCompatTextView tvVideoVerticalBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoVerticalBeat == null) {
        break missingId;
      }

      // The library widgets are found the same way; if one is absent or replaced in the layout,
      // bind fails just as it does for the platform views.
      id = R.id.vsbStarlightShoot;
      VerticalSeekBar vsbStarlightShoot = ViewBindings.findChildViewById(rootView, id);
      if (vsbStarlightShoot == null) {
        break missingId;
      }

      id = R.id.wvAebContinuousShoot;
      WheelView wvAebContinuousShoot = ViewBindings.findChildViewById(rootView, id);
      if (wvAebContinuousShoot == null) {
        break missingId;
      }

      id = R.id.wvCameraTimer;
      WheelView wvCameraTimer = ViewBindings.findChildViewById(rootView, id);
      if (wvCameraTimer == null) {
        break missingId;
      }

      id = R.id.wvContinuousShoot;
      WheelView wvContinuousShoot = ViewBindings.findChildViewById(rootView, id);
      if (wvContinuousShoot == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and only the first missing view is
      // reported: if both imgCameraAeb and wvHdrParameter were absent, the message would name
      // imgCameraAeb.
      id = R.id.wvHdrParameter;
      WheelView wvHdrParameter = ViewBindings.findChildViewById(rootView, id);
      if (wvHdrParameter == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is passed twice, once as
      // rootView and once as mainCameraChangeLay, and the argument order must match the
      // constructor's parameter order.
      return new DialogCameraChangeBinding((PercentRelativeLayout) rootView, imgCamera20MP,
          imgCamera360, imgCamera360180, imgCamera360Sphere, imgCamera360VerticalBeat,
          imgCamera360WideAngle, imgCamera48MP, imgCameraAeb, imgCameraContinuousShooting,
          imgCameraHdr, imgCameraPhotos, imgCameraSingleBeat, imgCameraStarlightShooting,
          imgCameraTimer, imgCameraVideo, imgStarlightShootAdd, imgStarlightShootDes,
          imgVideoOrdinary, imgVideoVerticalBeat, llCamera360Item, llCameraType,
          llStarlightShootLay, mainCameraChangeLay, rlCamera20MP, rlCamera360, rlCamera360180,
          rlCamera360Sphere, rlCamera360VerticalBeat, rlCamera360WideAngle, rlCamera48MP,
          rlCameraAeb, rlCameraChange, rlCameraChangeType, rlCameraContinuousShooting, rlCameraHdr,
          rlCameraPhotos, rlCameraSingleBeat, rlCameraStarlightShooting, rlCameraTimer,
          rlCameraTypeContext, rlCameraVideo, rlVideoOrdinary, rlVideoVerticalBeat,
          rootCameraChangeLay, tvCamera20MP, tvCamera360, tvCamera360180, tvCamera360Sphere,
          tvCamera360VerticalBeat, tvCamera360WideAngle, tvCamera48MP, tvCameraAeb,
          tvCameraContinuousShooting, tvCameraHdr, tvCameraSingleBeat, tvCameraStarlightShooting,
          tvCameraTimer, tvStarlightShoot, tvVideoOrdinary, tvVideoVerticalBeat, vsbStarlightShoot,
          wvAebContinuousShoot, wvCameraTimer, wvContinuousShoot, wvHdrParameter);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/entryName, so the message names the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor either inflate overload declares it;
    // callers that want to recover from a layout without these views must catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
