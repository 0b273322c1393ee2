package com.alretra.alretra3.module.control

import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.alretra3.R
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
import com.alretra.alretra3.module.livestream.dialog.OpenAudioDialog
import com.alretra.alretra3.module.livestream.utils.YoutubeLoginUtils
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import java.util.Timer

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
    StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener, View.OnClickListener,DroneSettingFinishListener {
    private lateinit var hpresenter: AirControlPresenter

    private var airMapFragment: AirMapFragment? = null
    private var airControlVSFragment: AirControlVSFragment? = null
    private var optionRightDataFragment: OptionRightDataFragment? = null
    private var fpvWakeUpTimer: Timer? = null
    private var showWakeUpTipsTimer: Timer? = null

    private var screenWidth = 0

    private var utils: YoutubeLoginUtils? = null

    private var tipUploadFlightRecordDialog: DarkCommonDialog? = null
    private var airName = ""
    private var originalityType = 0

    /**
     * A stored value of 2 selects the shrink icon and mode 2. Any other value, including the
     * default 1, selects the enlarge icon and mode 1.
     */
    private fun switchRadarChangeMap() {
        if (PreferencesUtils.getInstance().getInt("CURRENT_MAP_RADARCHANGE", 1) == 2) {
            mVBind.radarChangeMap.setImageResource(R.drawable.radar_shrink_new)
            airMapFragment?.radarChangeMap(2)
        } else {
            mVBind.radarChangeMap.setImageResource(R.drawable.radar_enlarge_new)
            airMapFragment?.radarChangeMap(1)
        }
    }

    private fun initCameraWH() {
        if (hpresenter.isVerticalScreen()) {
            setCameraDefult(3, HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        } else {
            setCameraDefult(4, HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        }


        // Runs 200 ms later so contextLay has been laid out and has a real width and height.
        mVBind.contextLay.postDelayed({
            LogX.e("contextLay.post============================= screenWidth:" +
                    "${HViewUtils.getRealWidth(activity)} ${mVBind.contextLay.width} height${mVBind.contextLay.height}")
            // The size keys are written only when the measured width differs from screenWidth.
            if(screenWidth!=mVBind.contextLay.width) {
                PreferencesUtils.getInstance().putInt("SCREENWIDTH", mVBind.contextLay.width)
                PreferencesUtils.getInstance().putInt("SCREENHEIGHT", mVBind.contextLay.height)

            }
            if (HViewUtils.getRealWidth(activity) != mVBind.contextLay.width) {  //刘海屏
                val statusHeight = HViewUtils.getStatusBarHeight(activity!!)
                LogX.e("dev.tester log 异型屏 获取顶部statusBar高度：$statusHeight")
                PreferencesUtils.getInstance().putInt("BARHEIGHT", statusHeight)
            }else{
                // Resets the bar height so a value stored on an earlier run does not carry over.
                PreferencesUtils.getInstance().putInt("BARHEIGHT", 0)
            }
        }, 200)

        // The 300 ms delay puts this after the 200 ms block above. It replaces the real-screen
        // sizes passed to setCameraDefult with the measured rootView size, again picking the first
        // argument by orientation.
        mVBind.rootView.postDelayed(({
            if (hpresenter.isVerticalScreen()) {
                setCameraDefult(5, mVBind.rootView.width, mVBind.rootView.height)
            } else {
                setCameraDefult(6, mVBind.rootView.width, mVBind.rootView.height)
            }
            hpresenter.switchPlay()
            airName = drone.airBaseParameters.airSelectMode
            drone.airBaseParameters.modelName = ""
            // Only one startup tip is shown, in this order: the not-open tip, then the temporary
            // no-fly tip, then the Wi-Fi and Bluetooth tips. Test mode skips the first two.
            if (isTipAirNotOpen() && !isTestMode()) {
                showNotOpenTips()
            } else if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEMPORARY_NOFLY", false) && !isTestMode()) {
                showTemporaryNoflyTips()
            } else {
                showWifiAndBluetoothTips();
            }

            hpresenter.setupView()
            showUploadFlightRecordTipDialog()

            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_SLIDEVIEW, PreferencesUtils.getInstance().getBoolean("REALDATASET", false))

            initAirDropPoint()
            // Two periodic tasks start: InitCameraWhTask1 every 1 s after 1 s, and
            // InitCameraWhTask2 every 3 s after 3 s.
            fpvWakeUpTimer = Timer()
            fpvWakeUpTimer!!.schedule(InitCameraWhTask1(this), 1000, 1000)
            showWakeUpTipsTimer = Timer()
            showWakeUpTipsTimer!!.schedule(InitCameraWhTask2(this), 3000, 3000)
        }), 300)
    }

    /**
     * Shows the flight-record upload tip. It is skipped for drones where
     * AirType.isUploadFlightRecord is false, while a previous tip is still showing, or once the
     * user has chosen the left "don't prompt again" button.
     */
    private fun showUploadFlightRecordTipDialog() {
        if (!AirType.isUploadFlightRecord(drone)) {
            return
        }
        if (tipUploadFlightRecordDialog != null) {
            if (tipUploadFlightRecordDialog!!.isShowing) {
                return
            }
        }
        if (PreferencesUtils.getInstance().getBoolean("OPEN_FLIGHT_INTERFACE_FLAG_FLIGHT_RECORD", false)) {
            return
        }

        // The counter is the number of earlier showings. The left label is set only when it
        // exceeds 5: with counts 0 to 5 the label stays empty, and on the seventh showing the
        // stored count is 6, so the label is set.
        var count = PreferencesUtils.getInstance().getInt("OPEN_FLIGHT_INTERFACE_COUNT_FLIGHT_RECORD", 0)
        var leftStr = ""
        if (count > 5) {
            leftStr = getString(R.string.title_dont_prompt_again)
        }
        tipUploadFlightRecordDialog = DarkCommonDialog.BuilderType(activity!!).setDialogType(DarkCommonDialog.PIC_TITLE_TIPS).setTitle(R.string.warm_tip).setContent(R.string.pop_image_flight_record_yuntongbu_tip)
            .setPic(R.drawable.pop_image_flight_record_yuntongbu)
            .setLeftButton(leftStr) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean("OPEN_FLIGHT_INTERFACE_FLAG_FLIGHT_RECORD", true)
                dialog.dismiss()
            }.setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()

            }.setDisListener { tipUploadFlightRecordDialog = null }.build()

        tipUploadFlightRecordDialog?.show()
        // Counts this showing after show(); the early returns above never increment it.
        PreferencesUtils.getInstance().putInt("OPEN_FLIGHT_INTERFACE_COUNT_FLIGHT_RECORD", ++count)
    }


    override fun setRootViewClickListener() {
        if (optionRightDataFragment?.isShowFunctionDeployment!!) {
            optionRightDataFragment?.hintFunctionDeployment()
        }

    }

    fun getDialogs(): OpenAudioDialog? {
        return dialogs
    }

    fun setDialogs(dialogs: OpenAudioDialog?) {
        this.dialogs = dialogs
    }

    private var dialogs: OpenAudioDialog? = null

    /**
     * Needs the audio permissions before opening the live dialog. The dialog is created once and
     * reused, and setinit() runs before every show.
     */
    override fun setLiveOpt() {
        PermissionReq.with(activity)
            .permissions(*audioPermissions)
            .result(object : ResultListener {
                override fun onGranted() {
                    if (getDialogs() == null) {
                        setDialogs(OpenAudioDialog(getAirControlActivity()))
                    }
                    dialogs!!.setinit()
                    dialogs!!.show()
                }

                override fun onDenied() {
                    // On denial, the user is offered the settings page instead.
                    PermissionUtil.showGoSetDialog(getAirControlActivity(), 7, false)
                }
            })
            .request()
    }

    /**
     * 显示九宫格
     */
    override fun isShowGridLine(isShow:Boolean) {
        if (isShow) {
            // Stored values 1, 2 and 3 pick the grid drawable. Any other value keeps the current
            // drawable, but the view is still made visible.
            when (PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)) {
                1 -> mVBind.alretraZinoGridLine.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.image_landscape_mode_grid_lines))
                2 -> mVBind.alretraZinoGridLine.setImageDrawable(
                    ContextCompat.getDrawable(activity!!, R.drawable.image_landscape_mode_grid_line_plus_diagonal)
                )
                3 -> {
                    mVBind.alretraZinoGridLine.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_gray_cross))
                }
            }
            mVBind.alretraZinoGridLine.visibility = View.VISIBLE
            if(!is717VsView()) {
                initTopView()
            }
        } else
            mVBind.alretraZinoGridLine.visibility = View.GONE
        // In the 717 VS layout the flag is also forwarded to the VS fragment, whether it shows or
        // hides the grid.
        if(is717VsView()){
            airControlVSFragment?.isShowGridLine(isShow)
        }
    }
    /**
     * A stored grid value of 0 hides the grid whatever isTop is. Otherwise isTop decides between
     * showing and hiding.
     */
    private fun setGridLine(isTop:Boolean) {

        val gradValue= PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        if (gradValue != 0) {
            if (isTop) {
                when (gradValue) {
                    1 -> mVBind.alretraZinoGridLine.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.image_landscape_mode_grid_lines))
                    2 -> mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(activity!!, R.drawable.image_landscape_mode_grid_line_plus_diagonal)
                    )
                    3 -> {
                        mVBind.alretraZinoGridLine.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_gray_cross))
                    }
                }
                mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                if (!is717VsView()) {
                    initTopView()
                }
            } else{
                mVBind.alretraZinoGridLine.visibility = View.GONE
            }
        }else{
            mVBind.alretraZinoGridLine.visibility = View.GONE
        }
    }


    override fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            if (originalityType != 19 || originalityType != 11 || originalityType != 20 || originalityType != 30
                || originalityType != 22 || !drone.airMode.isImageWrapping) {
                return
            }

        }

        // Callers may be off the main thread, so the view changes are posted to the UI thread.
        runOnUiThread {
            if (is717VsView()) {
                airControlVSFragment?.noticeTip(tipContent, tipType, tipShowTime)
            } else {
                // The notice layer is raised only while the option panel is hidden, so notices
                // never cover that panel.
                if (mVBind.fragmentOptionSet.visibility != View.VISIBLE) {
                    mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
                    mVBind.otherLay.bringChildToFront(mVBind.noitceLayout)
                }
                NoticeAnimationManager.getInstance(activity).addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime))
            }

        }
    }


}
