package com.alretra.alretra3.module.control

import android.view.View
import android.view.animation.AnimationUtils
import com.briverel.hubsanlib.basemvp.BasePresenter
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
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirWaypointh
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
import com.alretra.alretra3.module.control.intellect.fragment.RangeModeFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.mapbox.geojson.Point

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View
    , RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener
    , ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener
    , OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener
    , BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener
    , WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener
    , VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener
    , RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener
    , OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {
    private lateinit var hpresenter: AirControlPresenter

    private var lineDialog: LineModeDialog? = null
    private var modeFragment: ModeFragment? = null
    private var waypointModeDialog: WaypointModeDialog? = null

    /**
     * 航点历史视图
     */
    private var waypointHisModeDialog: WaypointHisModeDialog? = null

    override fun cancelWaypoint() {
        hpresenter.cancelWaypoint()
    }

    override fun hintWaypoint() {
        backWaypoint()
        hintLeftRightView(false)
    }

    private fun backWaypoint() {
        hintLeftRightView(false)
        removeWaypointModeDialogFragment()
    }

    /**
     * 移除航点模式
     */
    private fun removeWaypointModeDialogFragment() {
        // The dialog is dismissed only while this activity is in the foreground, as checked
        // against its own class name. Otherwise the call does nothing and the dialog stays open.
        if (waypointModeDialog != null && Utils.isForeground(getActivity(), "com.alretra.alretra3.module.control.AirControlActivity")) {
            waypointModeDialog?.dismiss()
        }
    }

    override fun suspendWaypoint() {
        hpresenter.suspendWaypoint()
    }

    override fun startWaypoint() {
        hpresenter.reStartWaypoint()
    }

    override fun waypointSuspend(status: Boolean) {
        if (waypointModeDialog != null) {
            waypointModeDialog!!.waypointSuspend(status)
        }
    }

    override fun setSpeedWaypoint(speed: Float) {
        hpresenter.setSpeedWaypoint(speed)
    }

    override fun setWaypointSpeekSuccess(status: Boolean) {
        if (waypointModeDialog != null) {
            waypointModeDialog!!.setSpeekSuccess(status)
        }
    }

    override fun setWaypointAirHight(airHight: Float) {
        // Altitude updates are forwarded only while the dialog is visible. The other waypoint
        // updates need only that the dialog exists.
        if (waypointModeDialog != null && waypointModeDialog!!.isShowing) {
            waypointModeDialog!!.setAriHightData(airHight)
        }
    }

    override fun setWaypointSpeektNextPoint(speek: Float, nextPoint: Int) {
        if (waypointModeDialog != null) {
            waypointModeDialog!!.setSpeek(speek, nextPoint)
        }
    }

    // The waypoint view is torn down only when the cancel succeeded. On failure it stays open.
    override fun cancelWayPointCallBack(status: Boolean) {
        if (status) {
            backWaypoint()
        }
    }

    override fun showWaypointHisModeView(step: Int) {
        // Any history dialog still showing is closed before the reference is replaced, so the old
        // one is not left on screen.
        if (waypointHisModeDialog != null && waypointHisModeDialog!!.isShowing) {
            waypointHisModeDialog!!.dismiss()
        }
        showSelectModle(false)
        hintLeftRightView(true)
        // A new history dialog is built on every call, unlike the line dialog, which is reused.
        waypointHisModeDialog = WaypointHisModeDialog(getActivity())
        waypointHisModeDialog!!.setWaypointHisModeDialogListener(this)
        // Every way of dismissing the dialog, including the back key, undoes the earlier
        // hintLeftRightView(true).
        waypointHisModeDialog!!.setOnDismissListener { hintLeftRightView(false) }
        waypointHisModeDialog!!.show()
    }

    override fun hintWaypointHis() {
        backWaypointHis()
        hintLeftRightView(false)
    }

    override fun backWaypointHis() {
        hintLeftRightView(false)
        removeWaypointHisDialogFragment()
    }

    private fun removeWaypointHisDialogFragment() {
        if (waypointHisModeDialog != null && waypointHisModeDialog!!.isShowing) {
            waypointHisModeDialog!!.dismiss()
        }
    }

    override fun addWapointHis(lastPoint: AirWaypointh?): AirMissionItem? {
        return hpresenter.recordOneWapoint(lastPoint)
    }

    override fun deletWaypoint(item: AirMissionItem) {
        hpresenter.deleteWaypoint(item)
    }

    override fun updateDistanceToFirst(airPoint: Point) {
        if (waypointHisModeDialog != null && waypointHisModeDialog!!.isShowing) {
            waypointHisModeDialog!!.updateDistanceToFirst(airPoint)
        }
    }

    override fun uploadWaypointHis(type: Int) {
        hpresenter.uploadWaypointHis(type)
    }

    override fun uploadWaypointHisResult(success: Boolean) {
        if (waypointHisModeDialog != null) {
            waypointHisModeDialog!!.uploadResult(success)
        }
    }

    override fun startWaypointHis() {
        hpresenter.startWaypointHis()
    }

    override fun startWaypointHisResult(succeess: Boolean) {
        if (waypointHisModeDialog != null) {
            waypointHisModeDialog!!.startWaypointHisResult(succeess)
        }
        // The dialog always gets the result first, but the history view is closed only when the
        // start succeeded.
        if (succeess) {
            hintWaypointHis()
        }
    }

    private var editMapTypeFragment: EditMapTypeFragment? = null

    /**
     * 打开左边油面栏
     */
    override fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        if (openLeft) {
            if (editMapTypeFragment != null) {
                // The previous drawer fragment is removed first, so each opening gets a fresh
                // fragment built with the current isOpenWaypointh flag.
                supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            editMapTypeFragment = EditMapTypeFragment()
            editMapTypeFragment!!.setOpenWaypointh(isOpenWaypointh)
            editMapTypeFragment!!.setVerticalScreen(false)
            // commitAllowingStateLoss does not throw if the activity state was already saved. In
            // that case the transaction may be lost when the activity is restored.
            supportFragmentManager.beginTransaction().replace(R.id.slidingDrawerContent, editMapTypeFragment!!)
                    .commitAllowingStateLoss()
            mVBind.slidingDrawerContent.visibility = View.VISIBLE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_right_bg)

            // With fromLeft set to false, the drawer content and its button both slide in from the
            // right edge.
            mVBind.slidingDrawerContent.animation = AnimationUtils.makeInAnimation(getActivity(), false)
            mVBind.slideButtonLeft.animation = AnimationUtils.makeInAnimation(getActivity(), false)

            // The clear-trajectory button is hidden while the drawer is open and shown again when
            // it closes.
            mVBind.btnClearTrajectory.visibility = View.GONE
        } else {
            if (editMapTypeFragment != null) {
                supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
            mVBind.btnClearTrajectory.visibility = View.VISIBLE
        }
    }

    private var showingLine: Boolean = false
    override fun showLineModeView() {
        if (lineDialog != null && lineDialog!!.isShowing) {
            lineDialog!!.dismiss()
        }
        showSelectModle(false)
        hintLeftRightView(true)
        // The line dialog is created once and then reused, so its listeners are attached only on
        // that first call.
        if (lineDialog == null) {
            lineDialog = LineModeDialog(this)// 新建对话框
            lineDialog!!.setLineModeDialogListener(this)
            lineDialog!!.setOnDismissListener { hintLeftRightView(false) }
        }
        lineDialog!!.show()
    }

    private var rangeModeFragment: RangeModeFragment? = null
    override fun showRangeModeView() {
        mVBind.originalityLay.visibility = View.VISIBLE
        modeFragment?.setModeViewClick(true)
        showSelectModle(false)
        // A new range fragment replaces whatever is in originalityLay on each call.
        rangeModeFragment = RangeModeFragment()
        supportFragmentManager.beginTransaction().replace(R.id.originalityLay, rangeModeFragment!!).commitAllowingStateLoss()
        // The commit is only scheduled, so this listener is attached before the fragment goes
        // through its lifecycle.
        rangeModeFragment!!.setRangeModeDialogListener(object : RangeModeFragment.RangeModeDialogListener {
            override fun closeRangeDialog(type: String) {
                removeOriginalityFrag()
                hintRangeModeView()
            }

            override fun goRange(height: Float) {
                // If the presenter reports that range mode cannot start, the request is silently
                // dropped.
                if (hpresenter.checkCanRangeMode()) {
                    hpresenter.sendShowRangeStart(height)
                }
            }
        })
    }

    private fun hintRangeModeView() {
        mVBind.originalityLay.visibility = View.GONE
        modeFragment?.setModeViewClick(false)
        rangeModeFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * 重新显示绘制线模式图层
     */
    fun reshowLineModeView() {
        if (lineDialog != null && lineDialog!!.isShowing) {
            lineDialog!!.dismiss()
        }
        showSelectModle(false)
        hintLeftRightView(true)
        if (lineDialog == null) {
            lineDialog = LineModeDialog(this)// 新建对话框
            lineDialog!!.setLineModeDialogListener(this)
            lineDialog!!.setOnDismissListener { hintLeftRightView(false) }
        }
        lineDialog!!.show()
    }

    override fun closeLineDialog(type: String) {
        // Only the "start" close type keeps the drawn line on the map. Every other type clears it.
        if ("start" != type) {
            cleanLineModeMap()
        }
        hintLeftRightView(false)
        lineDialog?.dismiss()
    }

    override fun showLine(article: Int, distance: Int, height: Int, speed: Int) {
        // The map is cleared and the setup dialog closed before the step-two dialog and the line
        // command are shown.
        cleanLineModeMap()
        hintLeftRightView(false)
        lineDialog?.dismiss()
        showLineModeStepTwoDialog()

        // When getWindowsTag() returns 2, the views are switched and playback is switched before
        // the line command is sent.
        if (getWindowsTag() == 2) {
            setSwitchViewOpt()
            hpresenter.switchPlay()
        }
        hpresenter.sendShowLinePre(article, speed, height, distance)
        // This flag is set as soon as the command is sent and does not wait for any reply.
        showingLine = true
    }

    var speed: String = ""
    var distance: String = ""
    var article: String = ""
}
