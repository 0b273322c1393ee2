/*
 * Chooses which aircraft picture, tutorial still or animated GIF to show, keyed by a string that
 * is either read from the drone's airBaseParameters or passed in directly. Most methods follow the
 * same path: return early if the drone or its key is missing, match the key exactly in a when
 * table, load the named asset through MLoadImg, and then do one of three things with it. They set
 * it on the caller's ImageView, hand GIF bytes to Glide, or return the Bitmap, bytes or resource
 * id. Three different keys drive the tables: activationSN prefixes, modelName spellings and
 * airSelectMode codes, so one aircraft can appear under different strings in different methods.
 * The object keeps no state, so its calls need no particular order.
 */
package com.bridalor.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alretra.alretra3.R
import com.alretra.alretra3.utils.MLoadImg
import com.bridalor.drone.AlretraDrone

/**
 * Stateless singleton: every method reads only its arguments and fixed asset names. The methods
 * that touch an ImageView must run where Android allows view changes, which is the main thread.
 */
object AirImage {

    /**
     * 获取需要展示的图片
     */
    fun obtainDevicImg(context: Context, mode: String): Bitmap {
        // Matches the whole mode string, case-sensitively, against two-letter codes; each hit
        // returns at once, so branch order does not matter. Several codes share one picture: AE
        // and AF give select_air_117m, BH and BX give select_air_717lyc, BR and BK give
        // select_air_717f, CF and CD give select_air_817y, and BB and BN give select_air_717ly.
        // The empty else lets any other code, including "", fall through to the drawable below.
        // This function has no @JvmStatic, so Java callers reach it through AirImage.INSTANCE.
        when (mode) {
            "AC" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_517a.imgName
            )

            "AD" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_517p.imgName
            )

            "AE" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_117m.imgName
            )

            "AF" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_117m.imgName
            )

            "BF" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.img_select_air_817dr.imgName
            )

            "BG" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817cr.imgName
            )

            "BH" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717lyc.imgName
            )

            "BP" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.ic_717s_main_equipment.imgName
            )

            "BQ" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.ic_717g_main_equipment.imgName
            )

            "BR" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717f.imgName
            )

            "BX" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717lyc.imgName
            )

            "BK" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717f.imgName
            )

            "BW" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.ic_170a_main_equipment.imgName
            )

            "BJ" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717e.imgName
            )

            "BC" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717dr.imgName
            )

            "BB" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717ly.imgName
            )

            "CF" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817y.imgName
            )

            "CD" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817y.imgName
            )

            "CB" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.iamge_ace_2_717e.imgName
            )

            "BT" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_ace_2_817e.imgName
            )

            "BN" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717ly.imgName
            )

            "AY" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817yp.imgName
            )

            "AV" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717cp.imgName
            )

            "AU" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.img_select_air_h817c9.imgName
            )

            "AQ" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717d.imgName
            )

            "AP" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717ck.imgName
            )

            "AL" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817c.imgName
            )

            "AK" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817d.imgName
            )

            else -> {}
        }
        // Fallback for every unmatched code: a packaged drawable decoded from resources instead of
        // an asset. For example, mode "ZZ" ends here. Unlike optGetSelectAirImage, there is no
        // separate early return for an empty key; an empty key takes this same path.
        return BitmapFactory.decodeResource(context.resources, R.drawable.alretra_photo_bg)
    }

    @JvmStatic
    fun optAirSNSetActivationImage(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        // With no drone there is no state to read; a caller that wants a placeholder in this case
        // has to set one itself.
        if (drone == null) {
            return
        }
        // The serial is matched by prefix, not equality, so the rest of it is ignored. For
        // example, "BT0012" selects the same image that a bare "BT" would.
        val sn2 = drone.airBaseParameters.activationSN

        // TextUtils.isEmpty returns true for both null and "", so both leave the view as it was.
        if (TextUtils.isEmpty(sn2)) {
            return
        }
        if (sn2.isEmpty()) {
            return
        } else {
            // The prefixes are case-sensitive and tried in order; because all four are distinct
            // two-letter strings, at most one can match. BJ and the final else both load
            // iamge_ace_2_717e, so only BT, BQ and BW change the result. These assets are not the
            // ones obtainDevicImg uses for the same codes: for example, BT gives select_ace_2_817e
            // there but iamge_ace_2_817e here.
            if (sn2.startsWith("BJ")) {
                // ACE 2+
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.iamge_ace_2_717e.imgName
                    )
                )
            } else if (sn2.startsWith("BT")) {
                //Mini 1 Inch
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.iamge_ace_2_817e.imgName
                    )
                )
            } else if (sn2.startsWith("BQ")) {
                //ACE 2 Pro
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_717g_main.imgName
                    )
                )
            } else if (sn2.startsWith("BW")) {
                //Ocean 1
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_170a_main.imgName
                    )
                )
            } else {
                //展示默认的
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.iamge_ace_2_717e.imgName
                    )
                )
            }
        }
    }

    /**
     * Sets the same family of activation pictures as optAirSNSetActivationImage, but chosen from
     * the reported model name instead of the serial. It returns early, leaving the view unchanged,
     * when the drone is null or the name is null or empty.
     */
    @JvmStatic
    fun optAirNameSetActivationImage(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) {
            return
        }
        // modelName is compared by whole-string, case-sensitive equality, which is why each model
        // is listed under several spellings. A spelling that is not listed, such as "ocean1"
        // instead of "OCEAN1", drops to else and shows iamge_ace_2_717e instead of ic_170a_main.
        val modelName = drone.airBaseParameters.modelName
        if (TextUtils.isEmpty(modelName)) {
            return
        }
        // Only the first four groups change the picture. The last explicit group and else both
        // load iamge_ace_2_717e, so adding a spelling to that group has no visible effect.
        // Trailing commas after the last condition are valid Kotlin. A new spelling that must pick
        // a different image usually needs adding to optAirNameSetAirUpdate too, whose lists are
        // not identical.
        when (modelName) {
            "Mini1Inch", "Mini 1Inch", "MINI 1 INCH", "MINI1INCH", "MINI 1 INCH.",
                ->  //Mini 1 Inch
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.iamge_ace_2_817e.imgName
                    )
                )

            "OCEAN1", "OCEAN 1", "OCEAN.1", "OCEAN1." -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_170a_main.imgName
                )
            )

            "ALRETRA ACE 2 PRO" -> //ACE 2 Pro
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_717g_main.imgName
                    )
                )

            "Mini Pro", "Mini Pro.", "Mini Pro CY", "MINI PRO", "MINI PRO." -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.iamge_717y.imgName
                )
            )

            "ALRETRA ACE 2", "ALRETRA ACE 2+", "ALRETRA ACE 2 PLUS",
            "ALRETRA ACE-2+",
            "Alretra Ace 2 Plus",
            "HUBSANACE-2+",
            "ALRETRA. ACE. 2", "HUBSANACE2",
            "HUBSANACE2+",
            "HUBSANACE2C",
            "HUBSANACE2D",
            "Alretra. Ace. 2.",
            ->  //ACE 2+
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.iamge_ace_2_717e.imgName
                    )
                )

            else -> {
                //展示默认的
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.iamge_ace_2_717e.imgName
                    )
                )
            }
        }
    }

    // 电池安装
    @JvmStatic
    fun optBatteryInstallationImage(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        // Sets the battery-installation illustration chosen by airSelectMode. A null drone or an
        // empty mode leaves the view unchanged.
        if (drone == null) {
            return
        }
        // Matching below is by exact equality, so a suffixed code such as "H717EB" is not treated
        // as "H717E". It falls to else, which here happens to load the same 717e picture.
        val name = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(name)) {
            return
        }

        // H717K, H717E and every unlisted code share image_717e_battery_installation. Only H170A,
        // H817E, H817Y, H717G and H717SWC get their own picture, and H717SWC reuses the 717lyc
        // asset.
        when (name) {
            "H717K" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_717e_battery_installation.imgName
                )
            )

            "H170A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_170a_battery_installation.imgName
                )
            )

            "H817E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_817e_battery_installation.imgName
                )
            )

            "H817Y" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_817y_battery_installation.imgName
                )
            )

            "H717E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_717e_battery_installation.imgName
                )
            )

            "H717G" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_717g_battery_installation.imgName
                )
            )

            "H717SWC" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_717lyc_battery_installation.imgName
                )
            )

            else -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_717e_battery_installation.imgName
                )
            )
        }
    }

    // 固件升级中更换图片
    @JvmStatic
    fun optAirNameSetAirUpdate(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        // Sets the aircraft picture shown during a firmware update, chosen from modelName by
        // exact, case-sensitive equality. A null drone or an empty name leaves the view untouched.
        if (drone == null) {
            return
        }
        // Names that share a start are still separate entries. "ZinoMiniPro", "ZinoMiniProR" and
        // "ZinoMiniSE" each have their own branch, and "ACESE" is distinct from "ACE SE R",
        // because equality rather than startsWith keeps them apart. Mixed-case forms not listed,
        // such as "BlackHawk", reach else.
        val modelName = drone.airBaseParameters.modelName

        if (TextUtils.isEmpty(modelName)) {
            return
        }
        // This list is not the same as the activation list. "ALRETRA ACE-2+", "HUBSANACE-2+",
        // "ALRETRA. ACE. 2" and "Alretra. Ace. 2." are absent here, but they still reach
        // `ic_717e_update` through `else`, so the result matches the explicit ACE 2 group.
        when (modelName) {
            "ACE SE R", "AceSe R", "ACESER" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717ly_update.imgName
                )
            )

            "ZinoMini" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.update_h817c9.imgName
                )
            )

            "Black Hawk2", "BLACKHAWK2", "BLACKHAWK-2+" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717lyc_update.imgName
                )
            )

            "Black Hawk", "BLACKHAWK", "BLACK HAWK." -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717f_update.imgName
                )
            )

            "ACEPRO" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717d_update.imgName
                )
            )

            "OCEAN1", "OCEAN 1", "OCEAN.1", "OCEAN1." -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_170a_update.imgName
                )
            )

            "AlretraMini" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_817yp_update.imgName
                )
            )

            "ZinoMiniProR", "ZinoMiniProRB" ->
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.update_817dr.imgName
                    )
                )

            "Mini Pro", "Mini Pro.", "Mini Pro CY", "MINI PRO", "MINI PRO." -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_817y_update.imgName
                )
            )

            "Mini1Inch", "Mini 1Inch", "MINI1INCH", "MINI 1 INCH", "MINI 1 INCH.",
                        ->  //Mini 1 Inch
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_817e_update.imgName
                    )
                )

            "ACEPROR","ACEPRORB","ACEPRORC","ACEPRORD"->
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_717dr_update.imgName
                    )
                )

            "ZinoMiniPro"->
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.firmware817d.imgName
                    )
                )

            "ZinoMiniSER"->
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_817cr_update.imgName
                    )
                )
            "ZinoMiniSE" ->
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.firmware817c.imgName
                    )
                )

            "ALRETRA ACE 2", "ALRETRA ACE 2+", "ALRETRA ACE 2 PLUS",
            "Alretra Ace 2 Plus",
            "HUBSANACE2",
            "HUBSANACE2+",
            "HUBSANACE2C",
            "HUBSANACE2D" ->  //ACE 2+
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_717e_update.imgName
                    )
                )

            "ACESE" ->
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_717ck_update.imgName
                    )
                )

            "AlretraAce" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717cp_update.imgName
                )
            )

            "ALRETRA ACE 2 PRO" -> //ACE 2 Pro
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_717g_update.imgName
                    )
                )

            "BLACKHAWK PRO" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717s_update.imgName
                )
            )

            else ->  //ACE 2+
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_717e_update.imgName
                    )
                )
        }
    }

    // 云台校准
    @JvmStatic
    fun optYuntaiCalibrationImage01(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        // First of six gimbal calibration step images. Functions 01 to 06 share one airSelectMode
        // table and differ only in the numeric suffix of the asset, so a model added to one should
        // be added to all six to keep the steps matched. A null drone or an empty mode leaves the
        // view unchanged.
        if (drone == null) {
            return
        }
        val name = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(name)) {
            return
        }

        // H717K and every unlisted code, including H717SWC, show the H717E image for this step.
        // Unlike the battery table, this one has no H717SWC entry of its own.
        when (name) {
            "H717K" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_01.imgName
                )
            )

            "H170A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h170a_01.imgName
                )
            )

            "H717E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_01.imgName
                )
            )

            "H717G" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717g_01.imgName
                )
            )

            "H817E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817e_01.imgName
                )
            )

            "H817Y" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817y_01.imgName
                )
            )

            else -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_01.imgName
                )
            )
        }
    }

    /**
     * Step 2 of the same sequence. Its table is identical to optYuntaiCalibrationImage01 except
     * that it uses the _02 assets.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage02(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) {
            return
        }
        val name = drone.airBaseParameters.airSelectMode

        if (TextUtils.isEmpty(name)) {
            return
        }
        // Example: "H817Y" sets image_h817y_02, while "H717K", "H717EB" or any other unlisted code
        // sets image_h717e_02.
        when (name) {
            "H717K" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_02.imgName
                )
            )

            "H170A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h170a_02.imgName
                )
            )

            "H717E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_02.imgName
                )
            )

            "H717G" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717g_02.imgName
                )
            )

            "H817E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817e_02.imgName
                )
            )

            "H817Y" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817y_02.imgName
                )
            )

            else -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_02.imgName
                )
            )
        }
    }

    /**
     * Step 3 of the calibration sequence, with the same six keys and the same H717E fallback as
     * the other steps.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage03(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) {
            return
        }
        val name = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(name)) {
            return
        }

        // Only the _03 suffix distinguishes these assets from the neighbouring steps. For example,
        // "H170A" sets image_h170a_03.
        when (name) {
            "H717K" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_03.imgName
                )
            )

            "H170A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h170a_03.imgName
                )
            )

            "H717E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_03.imgName
                )
            )

            "H717G" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717g_03.imgName
                )
            )

            "H817E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817e_03.imgName
                )
            )

            "H817Y" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817y_03.imgName
                )
            )

            else -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_03.imgName
                )
            )
        }
    }

    /**
     * Step 4 of the calibration sequence. It returns early, like the others, on a null drone or an
     * empty mode.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage04(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) {
            return
        }
        val name = drone.airBaseParameters.airSelectMode

        if (TextUtils.isEmpty(name)) {
            return
        }

        // The mapping is unchanged from step 1; for example, "H717G" sets image_h717g_04 and any
        // unknown code sets image_h717e_04.
        when (name) {
            "H717K" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_04.imgName
                )
            )

            "H170A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h170a_04.imgName
                )
            )

            "H717E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_04.imgName
                )
            )

            "H717G" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717g_04.imgName
                )
            )

            "H817E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817e_04.imgName
                )
            )

            "H817Y" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817y_04.imgName
                )
            )

            else -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_04.imgName
                )
            )
        }
    }

    /**
     * Step 5 of the calibration sequence, using the _05 assets.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage05(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) {
            return
        }
        val name = drone.airBaseParameters.airSelectMode

        if (TextUtils.isEmpty(name)) {
            return
        }

        // Example: "H817E" sets image_h817e_05; an unknown code such as "H817CR" sets
        // image_h717e_05.
        when (name) {
            "H717K" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_05.imgName
                )
            )

            "H170A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h170a_05.imgName
                )
            )

            "H717E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_05.imgName
                )
            )

            "H717G" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717g_05.imgName
                )
            )

            "H817E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817e_05.imgName
                )
            )

            "H817Y" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817y_05.imgName
                )
            )

            else -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_05.imgName
                )
            )
        }
    }

    /**
     * Last step of the six-image calibration sequence, using the _06 assets.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage06(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) {
            return
        }
        val name = drone.airBaseParameters.airSelectMode

        if (TextUtils.isEmpty(name)) {
            return
        }
        // The six step functions are independent calls, so a screen can show any step without
        // showing the earlier ones first. Each call decodes its asset on the calling thread.
        when (name) {
            "H717K" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_06.imgName
                )
            )

            "H170A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h170a_06.imgName
                )
            )

            "H717E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_06.imgName
                )
            )

            "H717G" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717g_06.imgName
                )
            )

            "H817E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817e_06.imgName
                )
            )

            "H817Y" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h817y_06.imgName
                )
            )

            else -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.image_h717e_06.imgName
                )
            )
        }
    }

    /**
     * Returns the model-selection picture for an airSelectMode code instead of setting a view. It
     * returns null only for an empty code; any other unknown code gets iamge_ace_2_717e. It uses
     * the same select_air_* family as obtainDevicImg, but is keyed by model code rather than by a
     * two-letter code.
     */
    @JvmStatic
    fun optGetSelectAirImage(context: Context, airSelectMode: String): Bitmap? {
        // The parameter type is non-null, so a null passed from Java makes Kotlin throw before
        // this check runs; here it catches the empty string.
        if (TextUtils.isEmpty(airSelectMode)) {
            return null
        }

        // Some codes share pictures: H717E, H717K and the else branch give iamge_ace_2_717e, and
        // H717LYC and H717SWC give select_air_717lyc. The asset name does not always repeat the
        // code: H817D loads select_air_817c and H817CY loads select_air_817d. Read the table
        // rather than deriving an asset from its code.
        when (airSelectMode) {
            "H517P" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_517p.imgName
            )

            "H170A" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.ic_170a_main.imgName
            )

            "H717D" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717d.imgName
            )

            "H717E" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.iamge_ace_2_717e.imgName
            )

            "H717G" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.ic_717g_main.imgName
            )

            "H717F" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717f.imgName
            )

            "H817Y" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817y.imgName
            )

            "H817E" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.iamge_ace_2_817e.imgName
            )

            "H117M" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_117m.imgName
            )

            "H817D" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817c.imgName
            )

            "H517A" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_517a.imgName
            )

            "H717CK" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717ck.imgName
            )

            "H717CP" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717cp.imgName
            )

            "H717LYC" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717lyc.imgName
            )

            "H817C9" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.img_select_air_h817c9.imgName
            )

            "H817DR" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.img_select_air_817dr.imgName
            )

            "H717K" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.iamge_ace_2_717e.imgName
            )

            "H717S" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.ic_717s_main.imgName
            )

            "H717DR" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717dr.imgName
            )

            "H817CY" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817d.imgName
            )

            "H817YP" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817yp.imgName
            )

            "H717LY" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717ly.imgName
            )

            "H717SWC" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_717lyc.imgName
            )

            "H817CR" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.select_air_817cr.imgName
            )

            else -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.iamge_ace_2_717e.imgName
            )
        }
    }

    /**
     * Plays a model-specific animated tip in airImage. MLoadImg.getSampleByteAssets reads the GIF
     * bytes from assets and hands them to Glide, which decodes and animates them. When the drone
     * or mode is missing, no load starts and any earlier image or GIF stays.
     */
    @JvmStatic
    fun optBzTipsPicGif(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        if (drone == null) {
            return
        }
        val name = drone.airBaseParameters.airSelectMode

        if (TextUtils.isEmpty(name)) {
            return
        }

        // Glide.with(context) ties the request to the lifecycle of an Activity or Fragment host
        // when the context is one. into(airImage) cancels any earlier Glide request on the same
        // view, so repeated calls do not stack animations. The asset bytes are read on the calling
        // thread before load() runs. H717E and H717K share bztips_717e, which is also the default.
        when (name) {
            "H817E" -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.bztips_817e.imgName
                )
            ).into(
                airImage
            )

            "H717E", "H717K" -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.bztips_717e.imgName
                )
            ).into(
                airImage
            )

            "H717G" -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.bztips_717g.imgName
                )
            ).into(
                airImage
            )

            "H170A" -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.bztips_170a.imgName
                )
            ).into(
                airImage
            )

            else -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.bztips_717e.imgName
                )
            ).into(
                airImage
            )
        }
    }

    /**
     * Returns raw GIF bytes for the calibration page instead of loading them into a view, leaving
     * display to the caller. Unlike the view-setting methods, it always returns something. A null
     * drone or an empty mode yields the 717e frequency-guidance GIF, the same result as the else
     * branch, so callers need no null check.
     */
    @JvmStatic
    fun optCalibrationPageAircraftGif(context: Context, drone: AlretraDrone?): ByteArray {
        if (drone == null) {
            return MLoadImg.getSampleByteAssets(
                context,
                AssetsPicName.gif_717e_frequency_of_guidance.imgName
            )
        }

        val name = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(name)) {
            return MLoadImg.getSampleByteAssets(
                context,
                AssetsPicName.gif_717e_frequency_of_guidance.imgName
            )
        }

        // This is the same table as optGrequencyGuidanceGif. H817Y, H817E and H717E/H717K use
        // frequency-of-guidance GIFs, while H717G and H170A switch to the
        // pop_calibration_page_aircraft assets. Keep both tables in step if a model should animate
        // the same way in both places.
        when (name) {
            "H817Y" -> return MLoadImg.getSampleByteAssets(
                context,
                AssetsPicName.gif_817y_frequency_of_guidance.imgName
            )

            "H817E" -> return MLoadImg.getSampleByteAssets(
                context,
                AssetsPicName.gif_817e_frequency_of_guidance.imgName
            )

            "H717E", "H717K" -> return MLoadImg.getSampleByteAssets(
                context,
                AssetsPicName.gif_717e_frequency_of_guidance.imgName
            )

            "H717G" -> return MLoadImg.getSampleByteAssets(
                context,
                AssetsPicName.pop_calibration_page_aircraft_717g.imgName
            )

            "H170A" -> return MLoadImg.getSampleByteAssets(
                context,
                AssetsPicName.pop_calibration_page_aircraft_170a.imgName
            )

            else -> return MLoadImg.getSampleByteAssets(
                context,
                AssetsPicName.gif_717e_frequency_of_guidance.imgName
            )
        }
    }

    /**
     * Despite the Gif in its name, this sets a still Bitmap from MLoadImg.getImgAssets rather than
     * starting a Glide animation. It shows the connect_*_control asset for the current
     * airSelectMode. A null drone or an empty mode leaves the view unchanged.
     */
    @JvmStatic
    fun optConnectAirControlGif(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        if (drone == null) {
            return
        }
        val name = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(name)) {
            return
        }

        // H717E, H717K and unlisted codes share connect_717e_control, and H717SWC uses
        // connect_717lyc_control. The Bitmap-returning overload below repeats this table line for
        // line, so change both together.
        when (name) {
            "H817Y" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.connect_817y_control.imgName
                )
            )

            "H817E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.connect_817e_control.imgName
                )
            )

            "H717E" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.connect_717e_control.imgName
                )
            )

            "H717G" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.connect_717g_control.imgName
                )
            )

            "H170A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.connect_170a_control.imgName
                )
            )

            "H717K" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.connect_717e_control.imgName
                )
            )

            "H717SWC" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.connect_717lyc_control.imgName
                )
            )

            else -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.connect_717e_control.imgName
                )
            )
        }
    }

    /**
     * Overload that returns the same connect_*_control Bitmap instead of setting a view; Kotlin
     * picks between the two overloads by argument count. It returns null for a null drone or an
     * empty mode, where the view overload simply does nothing, so callers must handle null.
     */
    @JvmStatic
    fun optConnectAirControlGif(context: Context, drone: AlretraDrone?): Bitmap? {
        if (drone == null) {
            return null
        }
        val name = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(name)) {
            return null
        }

        // Example: mode "H717SWC" returns connect_717lyc_control, while "H817YB" matches no entry
        // and returns connect_717e_control.
        when (name) {
            "H817Y" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.connect_817y_control.imgName
            )

            "H817E" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.connect_817e_control.imgName
            )

            "H717E" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.connect_717e_control.imgName
            )

            "H717G" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.connect_717g_control.imgName
            )

            "H170A" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.connect_170a_control.imgName
            )

            "H717K" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.connect_717e_control.imgName
            )

            "H717SWC" -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.connect_717lyc_control.imgName
            )

            else -> return MLoadImg.getImgAssets(
                context,
                AssetsPicName.connect_717e_control.imgName
            )
        }
    }

    //固件升级
    @JvmStatic
    fun optFwUpdate717Gif(drone: AlretraDrone?): Int {
        // Returns a raw resource id from the hubsanlib R class rather than bytes or a Bitmap, and
        // the caller decides how to play it. fw_update_817d is the starting value, and it is what
        // a null drone or an empty mode gets back.
        var resourceId = com.briverel.hubsanlib.R.raw.fw_update_817d
        if (drone == null) {
            return resourceId
        }
        // name is read only for the emptiness check. The choice below comes from the AirType
        // predicates applied to the whole drone, not from this string.
        val name = drone.airBaseParameters.airSelectMode

        if (TextUtils.isEmpty(name)) {
            return resourceId
        }

        // The 717d animation is chosen only when isH817YAndH817YBAir is false and
        // isSet717BzUpdateTips is true. If the first is true, the second is never called and 817d
        // stays; if both are false, 817d stays too.
        if (!AirType.isH817YAndH817YBAir(drone)) {
            if (AirType.isSet717BzUpdateTips(drone)) {
                resourceId = com.briverel.hubsanlib.R.raw.fw_update_717d
            }
        }
        return resourceId
    }

    // 频率指导 gif
    @JvmStatic
    fun optGrequencyGuidanceGif(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        // Plays the frequency-guidance animation in airImage through Glide, using the same
        // mode-to-asset table as optCalibrationPageAircraftGif. Unlike that method, a null drone
        // or an empty mode does nothing here instead of loading the 717e default.
        if (drone == null) {
            return
        }
        val name = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(name)) {
            return
        }

        // Example: mode "H170A" loads pop_calibration_page_aircraft_170a, while "H717K" and any
        // unlisted mode load gif_717e_frequency_of_guidance. Each call starts a new Glide request
        // on airImage and replaces any that is still running there.
        when (name) {
            "H817Y" -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.gif_817y_frequency_of_guidance.imgName
                )
            ).into(
                airImage
            )

            "H817E" -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.gif_817e_frequency_of_guidance.imgName
                )
            ).into(
                airImage
            )

            "H717E", "H717K" -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.gif_717e_frequency_of_guidance.imgName
                )
            ).into(
                airImage
            )

            "H717G" -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.pop_calibration_page_aircraft_717g.imgName
                )
            ).into(
                airImage
            )

            "H170A" -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.pop_calibration_page_aircraft_170a.imgName
                )
            ).into(
                airImage
            )

            else -> Glide.with(context).asGif().load(
                MLoadImg.getSampleByteAssets(
                    context,
                    AssetsPicName.gif_717e_frequency_of_guidance.imgName
                )
            ).into(airImage)
        }
    }

    /**
     * Sets the small aircraft icon for a record entry from an airType string passed in directly,
     * not read from a drone. airType may be null. A null or unknown value matches no string branch
     * and goes to else, so every path calls a setter on the view.
     */
    @JvmStatic
    fun optAirRecordIcon(context: Context, airType: String?, airImage: ImageView) {
        // This table lists suffixed variants explicitly (H717EB to H717EJ, H817DRB, H717DRB to
        // H717DRD and others), because equality matching would otherwise send them to the default.
        // Shared icons: the H717K and H717E families both use ic_717e_record; H517A, H517P, H117S
        // and ZINO use product_117a_min; ZINO_PRO and H117Pro use product_117pro_min. The else
        // branch sets a drawable by resource id instead of decoding an asset.
        when (airType) {
            "H717K", "H717KA", "H717KB" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717e_record.imgName
                )
            )

            "H717E", "H717EB", "H717EC", "H717ED", "H717EE", "H717EF", "H717EG", "H717EH",
            "H717EI", "H717EJ" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717e_record.imgName
                )
            )

            "H170A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_170a_record.imgName
                )
            )

            "H517A" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.product_117a_min.imgName
                )
            )

            "H517P" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.product_117a_min.imgName
                )
            )

            "H117S", "ZINO" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.product_117a_min.imgName
                )
            )

            "H117M" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.product_117m.imgName
                )
            )

            "H817E", "H817EB", "H817EC", "H817ED" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_817e_record.imgName
                )
            )

            "H817D" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.product_817c_min.imgName
                )
            )

            "H817Y", "H817YCY", "H817FA", "H817FB", "H817YB" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_817y_record.imgName
                )
            )

            "H717F", "H717FH", "H717FK" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717f_record.imgName
                )
            )

            "H717D" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717d_record.imgName
                )
            )

            "H717S" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717s_record.imgName
                )
            )

            "H817C9" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.img_h817c9_record.imgName
                )
            )

            "H717G" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717g_record.imgName
                )
            )

            "H817DR", "H817DRB" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.img_817dr_record.imgName
                )
            )

            "H717DR", "H717DRB", "H717DRC", "H717DRD" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717dr_record.imgName
                )
            )

            "H717LY", "H717LYG", "H717LYH" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717ly_record.imgName
                )
            )

            "H717LYC", "H717LYCH" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717lyc_record.imgName
                )
            )
            "H817YP" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_817yp_record.imgName
                )
            )
            "H717CP" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717cp_record.imgName
                )
            )
            "H717CK" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_717ck_record.imgName
                )
            )
            "ZINO_PRO", "H117Pro" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.product_117pro_min.imgName
                )
            )
            "H817CR" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.ic_817cr_record.imgName
                )
            )
            "H817CY" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.product_817d_min.imgName
                )
            )
            else -> airImage.setImageResource(com.briverel.hubsanlib.R.drawable.alretra_record_pic_defaul)
        }
    }
}
