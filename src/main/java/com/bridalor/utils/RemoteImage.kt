/*
 * Sets an ImageView to the asset picture that matches the remote controller model name carried in
 * the drone's relay heartbeat. The name is matched against a fixed list in which several codes
 * share one asset. Any unlisted name falls back to image_upgrade_page_control, and a missing name
 * leaves the view untouched.
 */
package com.bridalor.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.alretra.alretra3.utils.MLoadImg
import com.bridalor.drone.AlretraDrone

object RemoteImage {

    /**
     * Calls setImageBitmap on typeImg, so like any Android view update it must run on the main
     * thread. The bitmap is loaded through MLoadImg.getImgAssets on the calling thread before
     * being set.
     */
    @JvmStatic
    fun optRemoteImage(context: Context, drone: AlretraDrone?, typeImg: ImageView) {
        // A null drone or a null relayHeartBeat makes this null through the safe calls.
        val h501m_modelName = drone?.relayHeartBeat?.h501m_modelName
        // TextUtils.isEmpty treats null and empty alike. In both cases the method returns before
        // touching typeImg, which keeps its previous image.
        if(TextUtils.isEmpty(h501m_modelName)) return
        // Of the eleven listed codes, four load image_upgrade_page_control like the else branch,
        // two load update_170a_control and two load firmware817cdrock. Deleting a branch that
        // loads image_upgrade_page_control changes no result, while deleting any other branch
        // sends that code to the fallback.
        when (h501m_modelName) {
            "HT018AF" -> {
                // Each branch passes only the asset's imgName; the context is what gives
                // getImgAssets access to the app's assets.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
            }
            "HT018GA" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.update_170a_control.imgName
                    )
                )
            }
            "HT018GB" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.update_170a_control.imgName
                    )
                )
            }
            "HT16MYC" -> {
                // This code loads update_717lyc_control, a different asset from the
                // update_717ly_control loaded for another code further down.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.update_717lyc_control.imgName
                    )
                )
            }
            "HT18MAF" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
            }
            "HT009M" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.update_717f_control.imgName
                    )
                )
            }
            "HT018F" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
            }
            "HT018Y" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.firmware817cdrock.imgName
                    )
                )
            }
            "HT16MY" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.update_717ly_control.imgName
                    )
                )
            }
            "HT18MF" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
            }
            "HT18MY" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.firmware817cdrock.imgName
                    )
                )
            }
            else ->
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
        }
    }
}
