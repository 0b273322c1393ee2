package com.alretra.alretra3.module.control

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.alretra.common.AirConstant
import com.alretra.decode.DataReceive
import com.alretra.alretra3.R
import com.alretra.alretra3.database.data.DBHelper
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropPointh
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.CommonDialog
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
import com.alretra.alretra3.module.control.intellect.fragment.DelayCamFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.flysch.utils.videoview.JZUtils
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.livestream.LiveStreamModel
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.bridalor.service.VideoLocalSocket

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AirControlActivity : BasePermissionActivity<BasePresenter?, ActivityAirControlBinding?>(),
    AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
    StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener, DroneSettingFinishListener {
   private lateinit var hpresenter: AirControlPresenter

   private var airControlVSFragment: AirControlVSFragment? = null

   var videoFragment: VideoFragment<BasePresenter?, ViewBinding?>? = null

   var drawStartTime: Long = 0

   private var rightOptionFragment: BaseRightFragment<BasePresenter?, ViewBinding?>? = null
   private var optionRightDataFragment: OptionRightDataFragment? = null

    private var delayCamFragment: DelayCamFragment? = null
    internal var mMyHandler: MyHandler? = null


    var latitudeSize: Double? = null
    var zoomSize: Double? = null
    private var isFSceneryPicModeRunning = false
   /**
    * 前端页面设置相机
    */
   override fun toSettingCamera() {
      // Camera settings stay blocked while the delay-camera page is shown. The user gets the same
      // 3-second tip as for a running delay or scenery capture.
      if (delayCamFragment != null) {
         if (delayCamFragment!!.isVisible) {
            noticeTip(
                getString(R.string.zino_album_tip3), AnimMessage.SUGGEST_TYPE,
                3000
            )
            return
         }
      }
      if (drone.airMode.originalityMode.isDelayCamRunning || isFSceneryPicModeRunning) {
         noticeTip(
             getString(R.string.zino_album_tip3), AnimMessage.SUGGEST_TYPE,
             3000
         )
         return
      }
      hpresenter.toSettingCamera()
   }

   /**
    * 事件屏幕
    */
   override fun onTouchEvent(event: MotionEvent): Boolean {
      when (event.action) {
         MotionEvent.ACTION_DOWN -> {
            removeItemDetail()
             removeAirDropItemDetail()
         }
      }
      // Every touch that reaches the activity is consumed. A first-finger press also closes any
      // open item and air-drop detail views.
      return true
   }
   /**
    * 返回事件
    */
   override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         // With the motors spinning and the aircraft connected, Back only opens the exit dialog
         // and the event is consumed. Leaving this screen then has to go through the dialog's
         // confirm button.
         if ((drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                   && drone.airConnectionStatus.isAirConnection)
         ) {
            showExitDialog()
            return true
         }
         // In the vertical layout, Back returns to the horizontal layout instead of closing the
         // screen.
         if (hpresenter.isVerticalScreen()) {
            val activity = activity
            Jzvd.showSupportActionBar(activity)
            JZUtils.setRequestedOrientation(activity, Jzvd.FULLSCREEN_ORIENTATION)
            (mVBind as ActivityAirControlBinding).h717HScreen.setVisibility(View.VISIBLE)
            (mVBind as ActivityAirControlBinding).h717VScreen.setVisibility(View.GONE)
            hpresenter.setVerticalScreen(false)
            if (videoFragment != null) {
               videoFragment!!.setScreenMode(false)
            }
            if (airControlVSFragment != null) {
               // The VS fragment is removed only if it is currently shown. commitAllowingStateLoss
               // lets the removal go through even after state has been saved.
               if (airControlVSFragment!!.isVisible) {
                  val fragmentTransaction = supportFragmentManager.beginTransaction()
                  fragmentTransaction.remove(airControlVSFragment!!).commitAllowingStateLoss()
               }
            }
            // The real screen size is read after the landscape orientation request and passed on
            // to the camera frame setup.
            val kp_Width: Int = HViewUtils.getRealWidth(activity)
            val kp_Height: Int = HViewUtils.getRealHeight(activity)
            setCameraDefult(10, kp_Width, kp_Height)
            initMapChange()
            // Window tag 1 puts the map in the main view. Any other value puts the camera view
            // there.
            if (getWindowsTag() == 1) {
               hpresenter.selectMap()
            } else {
               hpresenter.selectPlayCamera()
            }

            noticeTip(
                getString(R.string.verit_shoot_exit),
                AnimMessage.DESC_TYPE,
                3000
            )
            return true
         }
         // Back is always consumed here, so the default activity finish never runs. Closing always
         // goes through the delayed mFinish.
         mFinish()
         return true
      }
      return super.onKeyDown(keyCode, event)
   }

   private fun showExitDialog() {
      val exitDialog: CommonDialog = CommonDialog(
          activity,
          getString(R.string.hubsna_zino_exit_title),
          getString(R.string.hubsna_zino_exit_content),
          getString(R.string.hubsna_zino_exit_next),
          getString(R.string.cancel),
          R.drawable.alretra_zino_exit_pic,
          R.drawable.alretra_lock_logo
      )
      exitDialog.setCanceledOnTouchOutside(false)
      exitDialog.setCancelable(false)
      exitDialog.show()
      exitDialog.setClicklistener(object : CommonDialog.OnCommonClickListenerInterface {
         override fun doConfirm() {
            // The return-home check runs before the dismiss and the delayed close, so it is issued
            // while the activity is still alive.
            hpresenter.isReturnHome()
            exitDialog.dismiss()
            mFinish()
         }

         override fun doCancel() {
            exitDialog.dismiss()
         }
      })
   }

   /**
    * 关闭界面
    */
   override fun mFinish() {
      val handler = Handler(Looper.getMainLooper())
      handler.postDelayed({
          DataReceive.getInstance().setIsNeedDecoding(false)
          VideoLocalSocket.getInstance().stopRunning(2)
          VideoLocalSocket.getInstance().cancelInterval()
          finish()
      }, 1000)
   }

   /**
    * 设置拍照
    */
   override fun setCameraType(type: Int) {
      // In the vertical layout only the VS fragment gets the type. Otherwise both right-side
      // fragments get it, and any fragment that is still null is skipped.
      if (is717VsView()) {
         if (airControlVSFragment != null) {
            airControlVSFragment!!.setCameraType(type)
         }
      } else {
         if (rightOptionFragment != null) {
            rightOptionFragment!!.setCameraType(type)
         }
         if (optionRightDataFragment != null) {
            optionRightDataFragment!!.setCameraType(type)
         }
      }
   }

   /**
    * 按下到抬起的时间短于长按时间时视为点击
    */
   private val onTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
      when (event.action) {
         MotionEvent.ACTION_DOWN -> drawStartTime = System.currentTimeMillis()
         MotionEvent.ACTION_MOVE -> {
         }

         // A press counts as a tap when the time from down to up is shorter than the long-press
         // timeout. For example, down at 1000 ms and up at 1300 ms with a 400 ms timeout gives 300
         // < 400, so performClick runs. Movement in between does not cancel the tap.
         MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - drawStartTime < ViewConfiguration.getLongPressTimeout()) v.performClick()
      }

      // Returning true keeps the view receiving the whole gesture, which is why the click has to
      // be fired by hand.
      true
   }
   /**
    * 是否启用相机拍照或者录像功能
    */
   override fun enableCameraPhotosOrVideo(enable: Boolean) {
      if (is717VsView()) {
         if (airControlVSFragment != null) {
            airControlVSFragment!!.enableCameraPhotosOrVideo(enable)
         }
      } else {
         if (rightOptionFragment != null) {
            rightOptionFragment!!.enablecameraPhotosOrVideo(enable)
         }
      }
   }

   /**
    * 更新变焦距离以及地勤高度
    *
    * @param zoom     变焦距离
    * @param latitude 地平高度
    */
   override fun updateSizeBar(zoom: Double, latitude: Double) {
      if (is717VsView()) {
         if (airControlVSFragment != null) {
            airControlVSFragment!!.updateSizeBar(zoom, latitude)
         }
      } else {
         // The values are stored before the message is sent, because the handler reads them from
         // these fields. mMyHandler must already be set, or the !! throws.
         zoomSize = zoom
         latitudeSize = latitude
         val message = mMyHandler!!.obtainMessage()
         message.what = AirConstant.H717_HEAD_WHAT_1
         mMyHandler?.sendMessage(message)
      }
   }

   /**
    * 航线改变
    */
   override fun onMarkerDrag() {
      // Sending stays off while a marker is dragged. The route is rebuilt only once the drag
      // finishes.
      hpresenter.setisSendWaypoint(false) // 拖动Marker时不发送航点
   }

   /**
    * 航点更新之后修改航线
    */
   override fun onMarkerDragFinished() {
      hpresenter.updateWaypointLine(drone)
   }

   fun initView() {
      LiveStreamModel.liveStreamModel?.setInit()
      (mVBind as ActivityAirControlBinding).slideViewController.setMActivity(this)
      initsetCameraFrame()
      initDetection()
      initOption()

      initMap()
      initVideo()

      (mVBind as ActivityAirControlBinding).switchCircleLay.setOnClickListener(this)

      (mVBind as ActivityAirControlBinding).slideButtonLeft.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).btnClearTrajectory.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).radarChangeMap.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).thumbnailChange.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).thumbnailMapChange.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).radarChange.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).globalCalibFrame.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).cancelFocus.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).lockRes.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).centerLock.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).imgCalHistogramclose.setOnClickListener(this)
      (mVBind as ActivityAirControlBinding).imgCloseView.setOnClickListener(this)
      switchRadarChangeMap()
      (mVBind as ActivityAirControlBinding).radarBg.setListener(this)
      NoticeAnimationManager.getInstance(activity)
      val instance: NoticeAnimationManager = NoticeAnimationManager.getInstance(activity)
      instance.addGiftContainer((mVBind as ActivityAirControlBinding).noitceLayout)
      (mVBind as ActivityAirControlBinding).container.setOnTouchListener(onTouchListener)

      focusInit()


      initTest()
      aboutHWSiliconTest()
   }
   private var isQueryAirDropPoint = false
   /**
    * 从数据库读取空投点
    */
   private fun initAirDropPoint() {
      // The database read runs on the io scheduler, and the import into airDrop runs on the main
      // thread. The flag is set on the io thread after the list is emitted, and the database is
      // closed only after that.
      val observable = Observable.create<List<AirDropPointh?>> { e: ObservableEmitter<List<AirDropPointh?>> ->
         val db = DBHelper(activity).writableDatabase
         e.onNext(app.dao!!.listAirDropPoint(app.dao!!.getAirDropPoint(db)))
         isQueryAirDropPoint = true
         db.close()
         e.onComplete()
      }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      addSubscription(observable.subscribe({ airDropPoints: List<AirDropPointh?>? ->
         app.airDrop!!.imporAirDrop(
             airDropPoints
         )
      }))
   }
}
