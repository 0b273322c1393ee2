package com.alretra.alretra3.module.control

import android.view.View
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.decode.DecodeThread
import com.alretra.drone.alretraDrone.view.video.CustomAvoidVideoFragment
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
import com.alretra.alretra3.module.control.fragment.AirHeadDataFragment
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.AireAttitudeFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.joystick.AirControlRCFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.CustomVideoFragment
import com.alretra.alretra3.module.control.video.FFVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.RightOptionFragment
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

// This file is an excerpt of AirControlActivity. It covers the notice messages, the
// map, joystick, option, video and study fragments, and the follow-mode actions.
// Members declared in other parts and used here:
//   fun hintLeftRightView(show: Boolean)
//   fun setFollowGpsSign(gpsSign: Float)
//   private fun initTopView()
//   fun showSelectModle(result: Boolean)
//   private fun showGuideDialog()
//   private fun openGPSTips()
//   private fun is717VsView(): Boolean
class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {

    private lateinit var hpresenter: AirControlPresenter

    private var airMapFragment: AirMapFragment? = null
    private var rightOptionFragment : BaseRightFragment<BasePresenter, ViewBinding>? = null
    private var flyOptionFragment: FlyOptionFragment? = null
    private var modeFragment: ModeFragment? = null

    private var rcFragment : AirControlRCFragment? = null

    private var aireAttitudeFragment: AireAttitudeFragment? = null
    private var optionRightDataFragment : OptionRightDataFragment? = null
    private var headDataFragment : BaseHeadFragment<BasePresenter, ViewBinding>? = null

    var videoFragment : VideoFragment<BasePresenter, ViewBinding>? = null
    private var avoidanceVideoFragment: BaseAvoidVideoFragment<BasePresenter, ViewBinding>?= null

    private var followModeDialog : FollowModeDialog? = null
    private var studyFragment: StudyFragment?=null

    private var originalityType: Int = 0
    private var  airControlVSFragment : AirControlVSFragment?=null

    /**
     * True when the FFVideoFragment (software decode) path was chosen, false for
     * CustomVideoFragment.
     */
    private var ffDecode : Boolean = false


    override fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int, showState: Int) {
        if(tipContent==this.getString(R.string.h_gz_tips_1)){
            // This tip is only shown for these originality types while image wrapping is on
            if((originalityType!=19 && originalityType!=11 && originalityType!=20 && originalityType!=22) || !getDrone().airMode.isImageWrapping){
                return
            }
        }
        // Callers may run off the main thread, so all view work here is posted to the UI thread.
        runOnUiThread {
            // The VS layout shows notices in its own fragment. Every other layout goes through the
            // shared NoticeAnimationManager.
            if (is717VsView()){
                airControlVSFragment?.noticeTipLongTime(tipContent, tipType, tipShowTime, showState)
            }else{
                // With the option set hidden, otherLay is raised inside h717HScreen first, then
                // noticeLayout inside otherLay, so the notice draws above sibling views. Raising
                // only the inner child would leave it under whatever covers otherLay.
                if(mVBind.fragmentOptionSet.visibility!= View.VISIBLE){
                    mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
                    mVBind.otherLay.bringChildToFront(mVBind.noitceLayout)
                }
                NoticeAnimationManager.getInstance(activity).addAnimalMessage(AnimMessage(tipContent,tipType,tipShowTime,showState))
            }
        }
    }


    override fun removeNiticeMessage(animMessage: AnimMessage) {
        runOnUiThread {
            if (is717VsView()){
                airControlVSFragment?.removeNiticeMessage(animMessage)
            }else{
                NoticeAnimationManager.getInstance(activity).removeView(animMessage)
            }
        }
    }

    override fun showStudy(show: Boolean) {
        if (show) {
            mVBind.alretraFirstShowBg.visibility = View.VISIBLE
            addStudyFragment()
        } else {
            // The background is always hidden and GPS tips always opened. Removing the study
            // fragment only takes effect when one exists.
            mVBind.alretraFirstShowBg.run {
                visibility = View.GONE
                removerStudyFragment()
                openGPSTips()
            }
        }

    }

    override fun removeItemDetail() {
        rightOptionFragment?.removeItemDetail()
    }

    override fun removeAirDropItemDetail() {
        // The airdrop selection is cleared first, then ALRETRA_AIRDROP_UPDATE is sent so listeners
        // redraw without it, then the detail panel is removed.
        getApp().airDrop
            .setSelect(null)
        getDrone().events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_UPDATE,
            CommonNotify.DEFAUL
        )
        rightOptionFragment?.removeAirDropItemDetail()
    }

    private fun initMap(){
        // The null check keeps this idempotent. Because the fragment is added rather than
        // replaced, clearing the field and calling again would stack a second map in the
        // container.
        if (null == airMapFragment) {
            airMapFragment = AirMapFragment()
            supportFragmentManager.beginTransaction().add(R.id.mapview, airMapFragment!!).commitAllowingStateLoss()
            // The commit is asynchronous, so the listener is set on the instance before it is
            // attached.
            airMapFragment!!.setOnPathFinishedListener(this)

        }

    }
    private fun initJoystick(){
        if (null == rcFragment) {
            rcFragment = AirControlRCFragment()
            supportFragmentManager.beginTransaction().add(R.id.virtualRockerView, rcFragment!!).commitAllowingStateLoss()
        }
    }

    private fun initOption() {
        if (null == headDataFragment) {
            // Unchecked cast to the generic base type the field is declared with.
            headDataFragment = AirHeadDataFragment() as BaseHeadFragment<BasePresenter, ViewBinding>
            supportFragmentManager.beginTransaction().replace(R.id.fragmentOptionHeadView, headDataFragment!!).commitAllowingStateLoss()
            headDataFragment?.setHeadDataListener(this)
        }
        if (null == aireAttitudeFragment) {
            aireAttitudeFragment = AireAttitudeFragment()
            supportFragmentManager.beginTransaction().replace(R.id.optionLeftDataFragment, aireAttitudeFragment!!).commitAllowingStateLoss()
        }
        if (null == optionRightDataFragment) {
            optionRightDataFragment = OptionRightDataFragment()
            supportFragmentManager.beginTransaction().replace(R.id.optionRightDataFragment, optionRightDataFragment!!).commitAllowingStateLoss()
            optionRightDataFragment?.setOptionRightDataListener(this)
        }
        if (null == flyOptionFragment) {
            flyOptionFragment = FlyOptionFragment()
            supportFragmentManager.beginTransaction().replace(R.id.optionLeftFragment, flyOptionFragment!!).commitAllowingStateLoss()
        }

        if (null == rightOptionFragment) {
            rightOptionFragment = RightOptionFragment() as BaseRightFragment<BasePresenter, ViewBinding>
            supportFragmentManager.beginTransaction().replace(R.id.optionRightFragment, rightOptionFragment!!).commitAllowingStateLoss()
            rightOptionFragment?.setRightOptionListener(this)
        }
        if (null == modeFragment) {
            // The instance is committed inside also, and the same instance is then assigned to
            // modeFragment.
            modeFragment = ModeFragment().
            also {
                supportFragmentManager.beginTransaction().replace(R.id.alretra501FiveMode, it).commitAllowingStateLoss()
            }
        }
        
    }


    private fun initVideo(){
        if (null == videoFragment){
            // The decoder choice is fixed when the fragment is first created. ffDecode records
            // that choice, and the decode-thread setup below reads it.
            if (!Utils.usSoftwareDecode(getDrone())) {
                videoFragment = CustomVideoFragment() as VideoFragment<BasePresenter, ViewBinding>
                ffDecode = false
                LogX.e("alex.river log decode meidocodec=============================")
            } else {
                videoFragment = FFVideoFragment() as VideoFragment<BasePresenter, ViewBinding>
                ffDecode = true
                LogX.e("alex.river log decode so decode=============================")
            }
            supportFragmentManager.beginTransaction().replace(R.id.alretraPlayCamera, videoFragment!!).commitAllowingStateLoss()
        }
        if (avoidanceVideoFragment==null){
            avoidanceVideoFragment = CustomAvoidVideoFragment() as BaseAvoidVideoFragment<BasePresenter, ViewBinding>
            supportFragmentManager.beginTransaction().replace(R.id.avoidanceVideo, avoidanceVideoFragment!!).commitAllowingStateLoss()
        }
        // The decode thread lives on the application and is created and started only once, so
        // re-entering this screen reuses the running thread. It is stored before start() so the
        // getter returns the new instance.
        if (getApp().getDecodeThread() == null) {
            getApp().setDecodeThread(DecodeThread(getApp()))
            getApp().getDecodeThread()!!.start()
            // The cache interval runs only with hardware decoding and when VIDEO_CACHE is set. The
            // preference defaults to false when absent.
            if (!ffDecode && PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE", false)) {
                getApp().getDecodeThread()!!.startInterval()
            }
        }

    }

    private fun addStudyFragment(){
        if (studyFragment==null){
            // The screen is raised first, then otherLay and the study background within it, so the
            // study overlay sits on top.
            mVBind.h717HScreen.bringToFront()
            if(mVBind.fragmentOptionSet.visibility!= View.VISIBLE){
                mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
                mVBind.otherLay.bringChildToFront(mVBind.alretraFirstShowBg)
            }
            studyFragment = StudyFragment()
            supportFragmentManager.beginTransaction().replace(R.id.alretraFirstShowBg, studyFragment!!).commitAllowingStateLoss()
        }
    }

    private fun removerStudyFragment(){
        if (studyFragment!=null){
            // This hides the background itself, so onStudyOver leaves no overlay behind.
            mVBind.alretraFirstShowBg.visibility= View.GONE
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(studyFragment!!).commitAllowingStateLoss()
            // Cleared so a later showStudy(true) builds a fresh fragment instead of being skipped
            // by the null check.
            studyFragment = null
            initTopView()
        }
    }

    override fun onStudyOver() {
        removerStudyFragment()
        // Writes 1 under ALRETRA_FIRST_207s_START once the study flow is finished.
        PreferencesUtils.getInstance().putInt("ALRETRA_FIRST_207s_START", 1)
        showGuideDialog()
        openGPSTips()
    }

    override fun setCameraFocus(manager: PointAnnotationManager) {
        hpresenter.setCameraFocus(manager)
    }

    override fun getFocusMark(): PointAnnotation? = hpresenter.getFocusMark()



    override fun setTopRotateIcon(running: Boolean) {
        if (is717VsView()){
            airControlVSFragment?.setTopRotateIcon(running)
        }else{
            headDataFragment?.setTopRotateIcon(running)
        }
    }


    override fun showFollowModeView() {
        if (is717VsView()){
            airControlVSFragment?.showFollowModeView()
        }else{
            // The dialog is created once and reused. An open one is dismissed before it is shown
            // again.
            followModeDialog?.let {

                if (it.isShowing){
                    followModeDialog?.dismiss()
                }
            }
            showSelectModle(false)
            hintLeftRightView(true)
            // The listener and dismiss callback are attached only at creation, so they stay bound
            // to this activity for every reuse.
            if(followModeDialog==null){
                followModeDialog = FollowModeDialog(this).apply {
                    setFollowModeDialogListener(this@AirControlActivity)
                    // Any dismissal, including backFollow, restores the left and right views.
                    setOnDismissListener {
                        hintLeftRightView(false)
                    }
                }

            }

            followModeDialog?.show()
            // The GPS satellite count is pushed after show() and converted to Float for the
            // dialog.
            followModeDialog?.setFollowGpsSign(getApp().getLocalLatLon().localGPSNumber.toFloat())
        }

    }

    override fun backFollow() {
        hintLeftRightView(false)
        // hintLeftRightView(false) also runs from the dismiss callback. The explicit call covers
        // the case where the dialog was never created.
        dismissFollowModeDialog()
    }

    private fun dismissFollowModeDialog(){
        followModeDialog?.dismiss()
    }

    override fun setFollowType(type: Int) {
        hpresenter.setFollowType(type)
    }

    override fun startFollow() {
        hpresenter.startFollow()
    }

    override fun startFollowCallBack(status: Boolean) {
        if (is717VsView()){
            airControlVSFragment?.startFollowCallBack(status)
        }else{
            // Only a successful start advances the dialog to step two. On failure the dialog stays
            // as it is.
            if(status)
                followModeDialog?.let {
                    it.stepTwo()
                }
        }

    }

    override fun cancelFollow() {
        hpresenter.cancelFollow()
    }

}
