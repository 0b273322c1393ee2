/*
 * Binds the views of the dialog_camera_paramenter layout to typed, non-null fields so callers can
 * reach each widget without doing their own lookups. Either inflate overload creates the layout
 * and passes its root to bind. bind finds every required child by id in a fixed order, casts each
 * one to the field's declared type and passes them all to the private constructor. The first
 * absent id stops bind with a NullPointerException naming that resource, so an instance exists
 * only when every view was found. Callers keep the binding, use getRoot for the whole tree and use
 * the public fields to wire listeners and adapters.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * Holds one final reference per required view. The fields never change after construction, so a
 * binding is tied to the single view tree it was built from. After re-inflating the layout, a new
 * binding has to be made through bind.
 */
public final class DialogCameraParamenterBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot. It is the same object stored in
     * mainCameraParamenterLay and is kept private so the ViewBinding contract is met through the
     * getter.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    /**
     * Like every public field below, this is set once by bind and is never null afterwards. The
     * declared type must match the class of the view with this id in the layout, or the cast
     * inside bind fails at run time.
     */
    @NonNull
    public final ImageView evAdd;

    @NonNull
    public final ImageView evDes;

    @NonNull
    public final AppCompatTextView evRestart;

    @NonNull
    public final LinearLayout evScale;

    @NonNull
    public final PercentLinearLayout evSet;

    @NonNull
    public final ImageView imgBodyMemory;

    @NonNull
    public final ImageView imgStorageSd;

    @NonNull
    public final ImageView imgWhiteBalanceAdd;

    @NonNull
    public final ImageView imgWhiteBalanceDes;

    /**
     * Typed as the library's IndicatorSeekBar rather than a platform widget, so its own API can be
     * used directly. Changing the widget class in the layout means changing this field, the
     * constructor parameter and the bind local together.
     */
    @NonNull
    public final IndicatorSeekBar isbWhiteBalance;

    @NonNull
    public final AppCompatTextView isoAuto;

    /**
     * Refers to the same view as rootView, not to a child. bind fills it by casting the root
     * rather than by an id lookup.
     */
    @NonNull
    public final PercentRelativeLayout mainCameraParamenterLay;

    @NonNull
    public final PercentRelativeLayout rlEV;

    @NonNull
    public final PercentRelativeLayout rlIso;

    @NonNull
    public final PercentRelativeLayout rlPicFormat;

    @NonNull
    public final PercentRelativeLayout rlResolution;

    @NonNull
    public final PercentRelativeLayout rlShutter;

    @NonNull
    public final PercentRelativeLayout rlStorageMethod;

    /**
     * Unlike the other rl-prefixed fields this one is a PercentLinearLayout, so its type here must
     * stay in step with the layout if either one changes.
     */
    @NonNull
    public final PercentLinearLayout rlWhiteBalance;

    @NonNull
    public final PercentRelativeLayout rlWhiteBalanceTitle;

    @NonNull
    public final LinearLayout rootBodyMemory;

    @NonNull
    public final PercentLinearLayout rootCameraParamenterLay;

    @NonNull
    public final PercentRelativeLayout rootEV;

    @NonNull
    public final PercentRelativeLayout rootIso;

    @NonNull
    public final PercentRelativeLayout rootPicFormat;

    @NonNull
    public final PercentRelativeLayout rootResolution;

    /**
     * The only ScrollView among the fields. It is found by id like the others, so it is a
     * descendant of the root and not the root itself.
     */
    @NonNull
    public final ScrollView rootScrollCameraParam;

    @NonNull
    public final PercentRelativeLayout rootShutter;

    @NonNull
    public final PercentRelativeLayout rootStorageMethod;

    @NonNull
    public final LinearLayout rootStorageSd;

    @NonNull
    public final PercentRelativeLayout rootSuperNight;

    @NonNull
    public final PercentRelativeLayout rootWhiteBalance;

    /**
     * Seven RecyclerView fields follow. Nothing here sets an adapter or layout manager on them, so
     * the code using this binding has to do that before they can show any items.
     */
    @NonNull
    public final RecyclerView rvEv;

    @NonNull
    public final RecyclerView rvIso;

    @NonNull
    public final RecyclerView rvPicFormat;

    @NonNull
    public final RecyclerView rvResolution;

    @NonNull
    public final RecyclerView rvResolutionType;

    @NonNull
    public final RecyclerView rvShutter;

    @NonNull
    public final RecyclerView rvSuperNight;

    @NonNull
    public final AppCompatTextView shutterAuto;

    @NonNull
    public final AppCompatTextView superNightTip;

    @NonNull
    public final AppCompatTextView tvBodyMemory;

    @NonNull
    public final AppCompatTextView tvOtherParam;

    @NonNull
    public final AppCompatTextView tvStorageSd;

    @NonNull
    public final AppCompatTextView tvWhiteBalance;

    @NonNull
    public final AppCompatTextView tvWhiteBalanceRestart;

    /**
     * The fields from vEv through vWhiteBalance are typed as plain View, so only View methods are
     * available on them without a further cast.
     */
    @NonNull
    public final View vEv;

    @NonNull
    public final View vIso;

    @NonNull
    public final View vResolutionLine;

    @NonNull
    public final View vResolutionMask;

    @NonNull
    public final View vShutter;

    @NonNull
    public final View vSuperNight;

    @NonNull
    public final View vWhiteBalance;

    /**
     * Private, so bind is the only way to build an instance. Parameters are positional and many
     * share a type, so reordering them here or in the call inside bind would still compile but put
     * views in the wrong fields.
     */
    private DialogCameraParamenterBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull ImageView evAdd,
            @NonNull ImageView evDes,
            @NonNull AppCompatTextView evRestart,
            @NonNull LinearLayout evScale,
            @NonNull PercentLinearLayout evSet,
            @NonNull ImageView imgBodyMemory,
            @NonNull ImageView imgStorageSd,
            @NonNull ImageView imgWhiteBalanceAdd,
            @NonNull ImageView imgWhiteBalanceDes,
            @NonNull IndicatorSeekBar isbWhiteBalance,
            @NonNull AppCompatTextView isoAuto,
            @NonNull PercentRelativeLayout mainCameraParamenterLay,
            @NonNull PercentRelativeLayout rlEV,
            @NonNull PercentRelativeLayout rlIso,
            @NonNull PercentRelativeLayout rlPicFormat,
            @NonNull PercentRelativeLayout rlResolution,
            @NonNull PercentRelativeLayout rlShutter,
            @NonNull PercentRelativeLayout rlStorageMethod,
            @NonNull PercentLinearLayout rlWhiteBalance,
            @NonNull PercentRelativeLayout rlWhiteBalanceTitle,
            @NonNull LinearLayout rootBodyMemory,
            @NonNull PercentLinearLayout rootCameraParamenterLay,
            @NonNull PercentRelativeLayout rootEV,
            @NonNull PercentRelativeLayout rootIso,
            @NonNull PercentRelativeLayout rootPicFormat,
            @NonNull PercentRelativeLayout rootResolution,
            @NonNull ScrollView rootScrollCameraParam,
            @NonNull PercentRelativeLayout rootShutter,
            @NonNull PercentRelativeLayout rootStorageMethod,
            @NonNull LinearLayout rootStorageSd,
            @NonNull PercentRelativeLayout rootSuperNight,
            @NonNull PercentRelativeLayout rootWhiteBalance,
            @NonNull RecyclerView rvEv,
            @NonNull RecyclerView rvIso,
            @NonNull RecyclerView rvPicFormat,
            @NonNull RecyclerView rvResolution,
            @NonNull RecyclerView rvResolutionType,
            @NonNull RecyclerView rvShutter,
            @NonNull RecyclerView rvSuperNight,
            @NonNull AppCompatTextView shutterAuto,
            @NonNull AppCompatTextView superNightTip,
            @NonNull AppCompatTextView tvBodyMemory,
            @NonNull AppCompatTextView tvOtherParam,
            @NonNull AppCompatTextView tvStorageSd,
            @NonNull AppCompatTextView tvWhiteBalance,
            @NonNull AppCompatTextView tvWhiteBalanceRestart,
            @NonNull View vEv,
            @NonNull View vIso,
            @NonNull View vResolutionLine,
            @NonNull View vResolutionMask,
            @NonNull View vShutter,
            @NonNull View vSuperNight,
            @NonNull View vWhiteBalance) {
        // Plain reference assignments. The binding keeps every view reachable for as long as it is
        // held, so holding a binding beyond the life of its screen also holds the whole view tree.
        this.rootView = rootView;
        this.evAdd = evAdd;
        this.evDes = evDes;
        this.evRestart = evRestart;
        this.evScale = evScale;
        this.evSet = evSet;
        this.imgBodyMemory = imgBodyMemory;
        this.imgStorageSd = imgStorageSd;
        this.imgWhiteBalanceAdd = imgWhiteBalanceAdd;
        this.imgWhiteBalanceDes = imgWhiteBalanceDes;
        this.isbWhiteBalance = isbWhiteBalance;
        this.isoAuto = isoAuto;
        this.mainCameraParamenterLay = mainCameraParamenterLay;
        this.rlEV = rlEV;
        this.rlIso = rlIso;
        this.rlPicFormat = rlPicFormat;
        this.rlResolution = rlResolution;
        this.rlShutter = rlShutter;
        this.rlStorageMethod = rlStorageMethod;
        this.rlWhiteBalance = rlWhiteBalance;
        this.rlWhiteBalanceTitle = rlWhiteBalanceTitle;
        this.rootBodyMemory = rootBodyMemory;
        this.rootCameraParamenterLay = rootCameraParamenterLay;
        this.rootEV = rootEV;
        this.rootIso = rootIso;
        this.rootPicFormat = rootPicFormat;
        this.rootResolution = rootResolution;
        this.rootScrollCameraParam = rootScrollCameraParam;
        this.rootShutter = rootShutter;
        this.rootStorageMethod = rootStorageMethod;
        this.rootStorageSd = rootStorageSd;
        this.rootSuperNight = rootSuperNight;
        this.rootWhiteBalance = rootWhiteBalance;
        this.rvEv = rvEv;
        this.rvIso = rvIso;
        this.rvPicFormat = rvPicFormat;
        this.rvResolution = rvResolution;
        this.rvResolutionType = rvResolutionType;
        this.rvShutter = rvShutter;
        this.rvSuperNight = rvSuperNight;
        this.shutterAuto = shutterAuto;
        this.superNightTip = superNightTip;
        this.tvBodyMemory = tvBodyMemory;
        this.tvOtherParam = tvOtherParam;
        this.tvStorageSd = tvStorageSd;
        this.tvWhiteBalance = tvWhiteBalance;
        this.tvWhiteBalanceRestart = tvWhiteBalanceRestart;
        this.vEv = vEv;
        this.vIso = vIso;
        this.vResolutionLine = vResolutionLine;
        this.vResolutionMask = vResolutionMask;
        this.vShutter = vShutter;
        this.vSuperNight = vSuperNight;
        this.vWhiteBalance = vWhiteBalance;
    }

    /**
     * Returns the same object as mainCameraParamenterLay.
     */
    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, LayoutInflater has no
     * LayoutParams to build from the root element's layout_ attributes, so those attributes are
     * dropped. Use the three-argument form with a parent when they matter.
     */
    @NonNull
    public static DialogCameraParamenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly. When attachToParent is false, parent is still passed to the inflater so the
     * root gets layout params suited to that parent.
     */
    @NonNull
    public static DialogCameraParamenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. If it attached, it would return parent
        // instead of the layout root, and bind would be handed the wrong view.
        View root = inflater.inflate(R.layout.dialog_camera_paramenter, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root as the value passed to bind while still
            // adding it to the parent as the caller asked.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required ids in field order and returns a binding only if all are found. Example:
     * if the layout lacks rlIso but has every id before it, the eleven lookups from evAdd to
     * isoAuto and the one for rlEV succeed. The rlIso lookup then returns null, and the method
     * throws naming rlIso without checking any later id.
     */
    @NonNull
    public static DialogCameraParamenterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the failing id after a break. Each
        // step writes it before its own lookup, which is what makes the error message name the
        // right view.
        int id;
        // Each break leaves this block and skips the return, falling through to the error code at
        // the end. The block only completes through its return statement.
        missingId: {
            id = R.id.evAdd;
            // findChildViewById searches below rootView and returns null when the id is not found.
            // Its generic result is cast to the declared local type, so a mismatched widget class
            // throws ClassCastException here instead of returning null.
            ImageView evAdd = ViewBindings.findChildViewById(rootView, id);
            if (evAdd == null) {
                break missingId;
            }

            id = R.id.evDes;
            ImageView evDes = ViewBindings.findChildViewById(rootView, id);
            if (evDes == null) {
                break missingId;
            }

            id = R.id.evRestart;
            AppCompatTextView evRestart = ViewBindings.findChildViewById(rootView, id);
            if (evRestart == null) {
                break missingId;
            }

            id = R.id.evScale;
            LinearLayout evScale = ViewBindings.findChildViewById(rootView, id);
            if (evScale == null) {
                break missingId;
            }

            id = R.id.evSet;
            PercentLinearLayout evSet = ViewBindings.findChildViewById(rootView, id);
            if (evSet == null) {
                break missingId;
            }

            id = R.id.imgBodyMemory;
            ImageView imgBodyMemory = ViewBindings.findChildViewById(rootView, id);
            if (imgBodyMemory == null) {
                break missingId;
            }

            id = R.id.imgStorageSd;
            ImageView imgStorageSd = ViewBindings.findChildViewById(rootView, id);
            if (imgStorageSd == null) {
                break missingId;
            }

            id = R.id.imgWhiteBalanceAdd;
            ImageView imgWhiteBalanceAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgWhiteBalanceAdd == null) {
                break missingId;
            }

            id = R.id.imgWhiteBalanceDes;
            ImageView imgWhiteBalanceDes = ViewBindings.findChildViewById(rootView, id);
            if (imgWhiteBalanceDes == null) {
                break missingId;
            }

            id = R.id.isbWhiteBalance;
            IndicatorSeekBar isbWhiteBalance = ViewBindings.findChildViewById(rootView, id);
            if (isbWhiteBalance == null) {
                break missingId;
            }

            id = R.id.isoAuto;
            AppCompatTextView isoAuto = ViewBindings.findChildViewById(rootView, id);
            if (isoAuto == null) {
                break missingId;
            }

            // No lookup and no null check, because the value is the root itself. The cast throws
            // ClassCastException if the layout's root element is any other type. id is not updated
            // here and still holds R.id.isoAuto, but it is only read after a break.
            PercentRelativeLayout mainCameraParamenterLay = (PercentRelativeLayout) rootView;

            id = R.id.rlEV;
            PercentRelativeLayout rlEV = ViewBindings.findChildViewById(rootView, id);
            if (rlEV == null) {
                break missingId;
            }

            id = R.id.rlIso;
            PercentRelativeLayout rlIso = ViewBindings.findChildViewById(rootView, id);
            if (rlIso == null) {
                break missingId;
            }

            id = R.id.rlPicFormat;
            PercentRelativeLayout rlPicFormat = ViewBindings.findChildViewById(rootView, id);
            if (rlPicFormat == null) {
                break missingId;
            }

            id = R.id.rlResolution;
            PercentRelativeLayout rlResolution = ViewBindings.findChildViewById(rootView, id);
            if (rlResolution == null) {
                break missingId;
            }

            id = R.id.rlShutter;
            PercentRelativeLayout rlShutter = ViewBindings.findChildViewById(rootView, id);
            if (rlShutter == null) {
                break missingId;
            }

            id = R.id.rlStorageMethod;
            PercentRelativeLayout rlStorageMethod = ViewBindings.findChildViewById(rootView, id);
            if (rlStorageMethod == null) {
                break missingId;
            }

            id = R.id.rlWhiteBalance;
            PercentLinearLayout rlWhiteBalance = ViewBindings.findChildViewById(rootView, id);
            if (rlWhiteBalance == null) {
                break missingId;
            }

            id = R.id.rlWhiteBalanceTitle;
            PercentRelativeLayout rlWhiteBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlWhiteBalanceTitle == null) {
                break missingId;
            }

            id = R.id.rootBodyMemory;
            LinearLayout rootBodyMemory = ViewBindings.findChildViewById(rootView, id);
            if (rootBodyMemory == null) {
                break missingId;
            }

            id = R.id.rootCameraParamenterLay;
            PercentLinearLayout rootCameraParamenterLay = ViewBindings.findChildViewById(rootView, id);
            if (rootCameraParamenterLay == null) {
                break missingId;
            }

            id = R.id.rootEV;
            PercentRelativeLayout rootEV = ViewBindings.findChildViewById(rootView, id);
            if (rootEV == null) {
                break missingId;
            }

            id = R.id.rootIso;
            PercentRelativeLayout rootIso = ViewBindings.findChildViewById(rootView, id);
            if (rootIso == null) {
                break missingId;
            }

            id = R.id.rootPicFormat;
            PercentRelativeLayout rootPicFormat = ViewBindings.findChildViewById(rootView, id);
            if (rootPicFormat == null) {
                break missingId;
            }

            id = R.id.rootResolution;
            PercentRelativeLayout rootResolution = ViewBindings.findChildViewById(rootView, id);
            if (rootResolution == null) {
                break missingId;
            }

            id = R.id.rootScrollCameraParam;
            ScrollView rootScrollCameraParam = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollCameraParam == null) {
                break missingId;
            }

            id = R.id.rootShutter;
            PercentRelativeLayout rootShutter = ViewBindings.findChildViewById(rootView, id);
            if (rootShutter == null) {
                break missingId;
            }

            id = R.id.rootStorageMethod;
            PercentRelativeLayout rootStorageMethod = ViewBindings.findChildViewById(rootView, id);
            if (rootStorageMethod == null) {
                break missingId;
            }

            id = R.id.rootStorageSd;
            LinearLayout rootStorageSd = ViewBindings.findChildViewById(rootView, id);
            if (rootStorageSd == null) {
                break missingId;
            }

            id = R.id.rootSuperNight;
            PercentRelativeLayout rootSuperNight = ViewBindings.findChildViewById(rootView, id);
            if (rootSuperNight == null) {
                break missingId;
            }

            id = R.id.rootWhiteBalance;
            PercentRelativeLayout rootWhiteBalance = ViewBindings.findChildViewById(rootView, id);
            if (rootWhiteBalance == null) {
                break missingId;
            }

            // The RecyclerView lookups run from here through rvSuperNight in field order. A layout
            // edit that drops or renames one of these ids fails at this point like any other.
            id = R.id.rvEv;
            RecyclerView rvEv = ViewBindings.findChildViewById(rootView, id);
            if (rvEv == null) {
                break missingId;
            }

            id = R.id.rvIso;
            RecyclerView rvIso = ViewBindings.findChildViewById(rootView, id);
            if (rvIso == null) {
                break missingId;
            }

            id = R.id.rvPicFormat;
            RecyclerView rvPicFormat = ViewBindings.findChildViewById(rootView, id);
            if (rvPicFormat == null) {
                break missingId;
            }

            id = R.id.rvResolution;
            RecyclerView rvResolution = ViewBindings.findChildViewById(rootView, id);
            if (rvResolution == null) {
                break missingId;
            }

            id = R.id.rvResolutionType;
            RecyclerView rvResolutionType = ViewBindings.findChildViewById(rootView, id);
            if (rvResolutionType == null) {
                break missingId;
            }

            id = R.id.rvShutter;
            RecyclerView rvShutter = ViewBindings.findChildViewById(rootView, id);
            if (rvShutter == null) {
                break missingId;
            }

            id = R.id.rvSuperNight;
            RecyclerView rvSuperNight = ViewBindings.findChildViewById(rootView, id);
            if (rvSuperNight == null) {
                break missingId;
            }

            id = R.id.shutterAuto;
            AppCompatTextView shutterAuto = ViewBindings.findChildViewById(rootView, id);
            if (shutterAuto == null) {
                break missingId;
            }

            id = R.id.superNightTip;
            AppCompatTextView superNightTip = ViewBindings.findChildViewById(rootView, id);
            if (superNightTip == null) {
                break missingId;
            }

            id = R.id.tvBodyMemory;
            AppCompatTextView tvBodyMemory = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyMemory == null) {
                break missingId;
            }

            id = R.id.tvOtherParam;
            AppCompatTextView tvOtherParam = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherParam == null) {
                break missingId;
            }

            id = R.id.tvStorageSd;
            AppCompatTextView tvStorageSd = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageSd == null) {
                break missingId;
            }

            id = R.id.tvWhiteBalance;
            AppCompatTextView tvWhiteBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvWhiteBalance == null) {
                break missingId;
            }

            id = R.id.tvWhiteBalanceRestart;
            AppCompatTextView tvWhiteBalanceRestart = ViewBindings.findChildViewById(rootView, id);
            if (tvWhiteBalanceRestart == null) {
                break missingId;
            }

            // Lookups typed as plain View accept any widget class, so these ids can change view
            // type in the layout without any change to this method.
            id = R.id.vEv;
            View vEv = ViewBindings.findChildViewById(rootView, id);
            if (vEv == null) {
                break missingId;
            }

            id = R.id.vIso;
            View vIso = ViewBindings.findChildViewById(rootView, id);
            if (vIso == null) {
                break missingId;
            }

            id = R.id.vResolutionLine;
            View vResolutionLine = ViewBindings.findChildViewById(rootView, id);
            if (vResolutionLine == null) {
                break missingId;
            }

            id = R.id.vResolutionMask;
            View vResolutionMask = ViewBindings.findChildViewById(rootView, id);
            if (vResolutionMask == null) {
                break missingId;
            }

            id = R.id.vShutter;
            View vShutter = ViewBindings.findChildViewById(rootView, id);
            if (vShutter == null) {
                break missingId;
            }

            id = R.id.vSuperNight;
            View vSuperNight = ViewBindings.findChildViewById(rootView, id);
            if (vSuperNight == null) {
                break missingId;
            }

            id = R.id.vWhiteBalance;
            View vWhiteBalance = ViewBindings.findChildViewById(rootView, id);
            if (vWhiteBalance == null) {
                break missingId;
            }

            // The root is cast again for the constructor's first argument, so rootView and
            // mainCameraParamenterLay end up as the same reference. The argument order here must
            // match the constructor's parameter list exactly.
            return new DialogCameraParamenterBinding((PercentRelativeLayout) rootView, evAdd, evDes,
                    evRestart, evScale, evSet, imgBodyMemory, imgStorageSd, imgWhiteBalanceAdd,
                    imgWhiteBalanceDes, isbWhiteBalance, isoAuto, mainCameraParamenterLay, rlEV,
                    rlIso, rlPicFormat, rlResolution, rlShutter, rlStorageMethod, rlWhiteBalance,
                    rlWhiteBalanceTitle, rootBodyMemory, rootCameraParamenterLay, rootEV, rootIso,
                    rootPicFormat, rootResolution, rootScrollCameraParam, rootShutter,
                    rootStorageMethod, rootStorageSd, rootSuperNight, rootWhiteBalance, rvEv, rvIso,
                    rvPicFormat, rvResolution, rvResolutionType, rvShutter, rvSuperNight, shutterAuto,
                    superNightTip, tvBodyMemory, tvOtherParam, tvStorageSd, tvWhiteBalance,
                    tvWhiteBalanceRestart, vEv, vIso, vResolutionLine, vResolutionMask, vShutter,
                    vSuperNight, vWhiteBalance);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name
        // for id, for example one ending in id/rlIso. It throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of inflate and bind see it
        // without a throws clause. No partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
