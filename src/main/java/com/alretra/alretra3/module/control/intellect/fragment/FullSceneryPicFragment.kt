/*
 * Offers four panorama capture modes as buttons and forwards the chosen mode's integer type from
 * CameraParamenter.FullSceneryType to the host through OnCommonClickListenerInterface. The
 * listener is set through setClicklistener, and every handler calls it with ?., so taps are
 * ignored until then.
 */
package com.alretra.alretra3.module.control.intellect.fragment

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.FragmentFullSceneryBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.bridalor.drone.bean.CameraParamenter

class FullSceneryPicFragment : BasePermissionFragment<BasePresenter, FragmentFullSceneryBinding>() {


    private var listener: OnCommonClickListenerInterface? = null
    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface) {
        listener = clickListenerInterface
    }

    /**
     * Each button maps to exactly one FullSceneryType, so adding a mode means adding a button
     * handler here.
     */
    override fun initWidget() {

        // 全景球
        mVBind.sBallMode.setOnClickListener {
            listener?.startFullSceneryPicMode(CameraParamenter.FullSceneryType.PANORAMA_SPHERE.type)
        }
        // 180*360
        mVBind.s180Mode.setOnClickListener {
            listener?.startFullSceneryPicMode(CameraParamenter.FullSceneryType.PANORAMA_180.type)
        }
        // 竖向
        mVBind.sVerticalMode.setOnClickListener {
            listener?.startFullSceneryPicMode(CameraParamenter.FullSceneryType.PANORAMA_VERTICALGRIP.type)
        }
        // 超广角
        mVBind.sWide.setOnClickListener {
            listener?.startFullSceneryPicMode(CameraParamenter.FullSceneryType.PANORAMA_ULTRA_WIDE_ANGLE.type)
        }

    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * The host implements this to start capture; type is the .type value of the tapped mode's
     * FullSceneryType constant.
     */
    interface OnCommonClickListenerInterface {
        fun startFullSceneryPicMode(type:Int)
    }
}
