/*
 * Top-level functions with capitalised names and two type aliases let call sites use short names;
 * each function only builds the dialog-specific class and passes its three arguments on unchanged.
 */
package com.alretra.alretra3.module.control.dialog

import androidx.fragment.app.FragmentActivity
import com.bridalor.drone.bean.CameraParamenterBean

/**
 * The camera parameter dialogs name their option adapters and layout helpers by short names; each
 * short name picks the class written for that dialog.
 */
internal fun CamStyleAdapter(dialog: CameraOtherParamDialog, activity: FragmentActivity, list: List<CameraParamenterBean>) =
    CameraOtherParamCamStyleAdapter(dialog, activity, list)

/**
 * Public, unlike CamStyleAdapter, and taking a MutableList where CamStyleAdapter takes a read-only
 * List.
 */
fun FpvResAdapter(dialog: CameraOtherParamDialog, activity: FragmentActivity, list: MutableList<CameraParamenterBean>) =
    CameraOtherParamFpvResAdapter(dialog, activity, list)

fun SuperNightAdapter(dialog: CameraOtherParamDialog, activity: FragmentActivity, list: MutableList<CameraParamenterBean>) =
    CameraOtherParamSuperNightAdapter(dialog, activity, list)

/**
 * Overload of the previous function: the dialog argument's type chooses the class, so a
 * CameraParamenterDialog gets CameraParamenterSuperNightAdapter.
 */
fun SuperNightAdapter(dialog: CameraParamenterDialog, activity: FragmentActivity, list: MutableList<CameraParamenterBean>) =
    CameraParamenterSuperNightAdapter(dialog, activity, list)

fun GridLinesAdapter(dialog: CameraOtherParamDialog, activity: FragmentActivity, list: MutableList<CameraParamenterBean>) =
    CameraOtherParamGridLinesAdapter(dialog, activity, list)

/**
 * An alias is the same type under another name, so it is interchangeable with
 * CameraParamenterEvLayoutManager everywhere.
 */
typealias EvLayoutManager = CameraParamenterEvLayoutManager

typealias GridSpanSizeLookup = GridLinesSpanSizeLookup
