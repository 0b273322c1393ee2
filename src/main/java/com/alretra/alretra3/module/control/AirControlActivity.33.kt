package com.alretra.alretra3.module.control

import android.view.View
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.bean.HandlerResult
import com.alretra.common.AirConstant
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.widgets.RaderShowView

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {
    /**
     * Size of the play view that incoming coordinates are measured in. It is the divisor when
     * scaling to the detection picture.
     */
    private var playHeight = 0
    private lateinit var targetPosition: TargetPosition
    private var canShowGo = false

    private lateinit var hpresenter: AirControlPresenter

    private var playWidth = 0

    private var dealTime: Long = 0
    public fun updateGZTagPosition(
        position: TargetPosition,
        dealTime: Long
    ) {
        // In the VS view the fragment handles the box on its own, so targetPosition and dealTime
        // are left unchanged here.
        if (is717VsView()) {
            airControlVSFragment?.updateGZTagPosition(position, dealTime)
        } else {
            // targetPosition is lateinit and only set here, so reading it before the first non-VS
            // update throws UninitializedPropertyAccessException.
            this.targetPosition = position
            this.dealTime = dealTime

            pinjun( dealTime)
            // Scale the target box from the play view to the detection picture size
            val x1 = (targetPosition.x1 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            val y1 = (targetPosition.y1 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            val x2 = (targetPosition.x2 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            val y2 = (targetPosition.y2 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            // While canShowGo is false an all-zero box is still sent, so an update goes out on
            // every call. The scaled values are still worked out for the log text.
            if (!canShowGo) {
                // The timestamp is the send time, not dealTime.
                hpresenter.sendDetectPosition(
                    0, 0, 0, 0,
                    0, 0, System.currentTimeMillis()
                )

            } else {
                hpresenter.sendDetectPosition(
                    x1, y1, x2, y2,
                    0, 0, System.currentTimeMillis()
                )
            }

            // The message carries the raw and scaled boxes for display. Center and size use
            // integer math: x1 100, x2 301 gives center 250, w 201.
            val msg = mMyDetetionHandler.obtainMessage()
            msg.what = AirConstant.DETETION_WHAT_1
            val str1 =
                "x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2
            val str2 =
                "x1 = $x1 y1 = $y1 x2 = $x2 y2 = $y2"
            msg.obj = HandlerResult(
                (
                        "canShowGo = $canShowGo \n 转换前："
                                + str1
                                + " \n转换后："
                                + str2)
                ,
                "发送:(" + x1 + "," + y1 + ")\n中心:(" + (((x2 - x1) / 2) + x1) + "," + (((y2 - y1) / 2) + y1) + ")\nw:" + (x2 - x1) + "  h:" + (y2 - y1)
            )

            mMyDetetionHandler.sendMessage(msg)
        }

    }

    private var mMyDetetionHandler: MyHandlerDetectin

    /**
     * This runs at construction, so the handler exists before any detection update arrives and is
     * created once per activity instance.
     */
    init {
        mMyDetetionHandler = MyHandlerDetectin(this@AirControlActivity)
    }

    /**
     * Null until assigned. The safe call above then skips VS updates.
     */
    private var airControlVSFragment: AirControlVSFragment? = null


}
