package com.alretra.alretra3.module.control

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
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
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.widgets.RaderShowView
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

open class AirControlActivity : BasePermissionActivity<BasePresenter,ActivityAirControlBinding>(),AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener,ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener
    ,SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener{

    // Runs on the main looper, so handleMessage may touch views directly. Messages that arrive
    // after the referenced activity has been cleared are dropped without effect.
    inner class MyparkHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                if (msg.what == AirConstant.PARK_WHAT_1) {
                    if (isTestMode && isDetectLog) {
                        // Cast without a check: a PARK_WHAT_1 sender must put a String in obj
                        // while test mode and detect logging are both on, or this throws
                        // ClassCastException.
                        val position = msg.obj as String
                        val bean1 =
                            "停机坪返回的数据： position:$position"
                        val bean2 =
                            "屏幕显示的数据： w:$playWidth h:$playHeight  tagX:$tagX  tagY:$tagY radius:$tagRadius "
                        drone.deBugBean.detectLog6 = "$bean1\n$bean2"
                        drone.events
                            .notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG6_INFO, CommonNotify.DEFAUL)
                    }
                    if (tagX > 0) { //only place the marker once a tag position is known
                        // For DetectV2 drones the x position is shifted right by detect96Width
                        // before it is handed to the parking layout.
                        if(AirType.isDetectV2(drone)) tagX += detect96Width
                        mVBind.parkingLay.setTagPosition(tagX, tagY, tagRadius)
                    }
                }else if(msg.what == AirConstant.PARK_WHAT_2){ //show or hide the parking overlay to match the auto-parking state
                    if(hpresenter.isAutoParking()){
                        // Visibility is only written when it differs from the wanted state, so
                        // repeated PARK_WHAT_2 messages leave the layout untouched.
                        if(mVBind.parkingLay.visibility != View.VISIBLE)
                            mVBind.parkingLay.visibility = View.VISIBLE
                    }else{
                        if(mVBind.parkingLay.visibility != View.GONE)
                            mVBind.parkingLay.visibility = View.GONE
                    }
                }else if(msg.what == AirConstant.PARK_WHAT_3){//hide the parking overlay
                    if(mVBind.parkingLay.visibility != View.GONE)
                        mVBind.parkingLay.visibility = View.GONE
                }
            }
        }

        init {
            mActivityReference = WeakReference(activity)
        }
    }

    // playWidth and playHeight are only read here for the debug log text.
    private var playWidth = 0
    private var playHeight = 0
    // Horizontal offset added to tagX for DetectV2 drones; at 0 the marker x is used as received.
    private var detect96Width = 0
    // Must be assigned before any PARK_WHAT_2 message is handled; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var hpresenter: AirControlPresenter

}
