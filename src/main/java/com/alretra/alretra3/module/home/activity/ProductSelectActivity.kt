/*
 * Lets the user pick an aircraft product from a swipeable pager, then either shows an update
 * dialog or moves on to the control or instructions screen. currentIndex is the shared selection.
 * It is restored from preferences, then changed by swiping, by the full-list screen's result, by
 * drone model auto-detection and by ERROR_PLAY events. setCurView pushes it to the title, pager
 * and dots. Pressing enter runs enterDevice, which checks cached update data and then either shows
 * UpdateSoftDialog or calls gotoAirControl to save the choice and navigate. Drone heartbeats
 * trigger a one-shot auto-selection that locks swiping until a disconnection event re-arms it.
 */
package com.alretra.alretra3.module.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.DotsControl
import com.alretra.bean.ProductBean
import com.alretra.bean.variables.Version
import com.alretra.decode.DataReceive
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActProductSelectBinding
import com.alretra.alretra3.databinding.FragmentProductItemBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.module.home.bean.UpdateBean
import com.alretra.alretra3.module.home.dialog.UpdateSoftDialog
import com.alretra.alretra3.module.instructions.activity.InstructionsActivity
import com.alretra.alretra3.module.instructions.helpers.StartActivityManager
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.animation.ScaleTransformer
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName

class ProductSelectActivity : BaseParamEventActivity<BasePresenter, ActProductSelectBinding>() {
    /**
     * Index into datas of the selected product, read by enterDevice and gotoAirControl; it can be
     * set past the end of datas, which both methods handle through the full product array.
     */
    private var currentIndex = 0
    private var mPagerAdapter: PagerAdapter? = null
    private var dotsControl: DotsControl? = null

    private var datas: ArrayList<ProductBean> = ArrayList()
    private var productName: Array<String>? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    private var updateDialog: UpdateSoftDialog? = null

    /**
     * True only between onResume and the next onPause, onStop or onDestroy; the
     * relay-disconnection handler uses it to restore the UI only while visible.
     */
    private var isOnShow = false


    override fun initWidget() {
        // Restores the last saved pick; a saved 7 with five product names is clamped to 4 below.
        currentIndex = PreferencesUtils.getInstance().getInt("LASTPRODUCTCHOOSE", 0)
        productName = AirName.optGetAirNameArray(activity as Context, isTestMode())
        datas = AirName.optGetAirProductArray(activity as Context, isTestMode())
        if (currentIndex != 0 && currentIndex >= productName!!.size) {
            currentIndex = productName!!.size - 1
        }
        //小点管理器
        dotsControl = DotsControl(activity as Context, mVBind.productDots, datas.size)
        // The page dots only make sense with more than one product.
        if (datas.size > 1) {
            mVBind.productDots.visibility = View.VISIBLE
        } else {
            mVBind.productDots.visibility = View.INVISIBLE
        }
        mVBind.imgBack.setOnClickListener { finish() }
        // The full-list entry is offered only when there are more than three products.
        if (datas.size <= 3) {
            mVBind.tvAllProduct.visibility = View.GONE
        } else {
            mVBind.tvAllProduct.visibility = View.VISIBLE
            mVBind.tvAllProduct.setOnClickListener {
                val activityOptionsCompat =
                    ActivityOptionsCompat.makeCustomAnimation(
                        activity as Context,
                        R.anim.scale_in, R.anim.scale_out
                    )
                val bundle = Bundle()
                val intent = Intent(activity as Context, ProductSelectDialog::class.java)
                bundle.putInt(ProductSelectDialog.SELECT_PRODUCT_POSITION, currentIndex)
                intent.putExtras(bundle)
                // The launcher is assigned later in this method, but this lambda only runs on a
                // click, by which time registerActivity is set.
                registerActivity!!.launch(intent, activityOptionsCompat)
            }
        }

        initPageAdapter()
        setCurView()
        mVBind.tvEnterDevice.setOnClickListener { enterDevice() }
        // Registration happens during initWidget so the launcher exists before the activity
        // starts; on RESULT_OK the returned position, or 0 if the extra is absent, becomes the
        // selection.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                currentIndex = it.data?.getIntExtra(
                    ProductSelectDialog.SELECT_PRODUCT_POSITION,
                    0
                )!!
                setCurView()
            }
        }
    }

    private fun enterDevice() {
        // An index past datas is resolved against the full product array instead, so a pick made
        // from the larger list still yields a record name.
        val key: String = if (currentIndex >= datas.size) {
            AirName.optGetRecordAirName(activity as Context, (AirName.optGetAllAirProductArray(activity as Context)[currentIndex] as ProductBean).name)
        } else {
            AirName.optGetRecordAirName(activity as Context, datas[currentIndex].name)
        }
        //判断是否需要升级
        val currVersion = Version.getVersionCode(activity as Context)
        val configStr =
            PreferencesUtils.getInstance().getString("ALRETRA3_ANDRIOD_UPGRATE", "")
        val updateInfoStr = PreferencesUtils.getInstance().getString("UPDATE_INFO", "")
        // Without cached update data there is nothing to compare, so navigation proceeds directly.
        if (TextUtils.isEmpty(updateInfoStr)) {
            gotoAirControl()
            return
        }
        val bean = Gson().fromJson(updateInfoStr, UpdateBean::class.java)
        try {
            var appurl = ""
            var description = ""
            // Only a response code of 600 supplies a download URL and description; otherwise both
            // stay empty and are passed to the dialog as such.
            if (bean.code == 600) {
                appurl = bean.getData().appurl
                description = bean.getData().description
            }
            // A non-numeric version throws here and is caught below, which falls back to plain
            // navigation.
            val version: Long = bean.getData().getAppCodeVersion(activity as Activity).toLong()
            if (currVersion < version) {
                if (!TextUtils.isEmpty(configStr)) {
                    var upVersion = 0L
                    var isLative = 0
                    // The config is parsed as entries separated by ";", each of the form
                    // name:version_flag. For example, "X:120_1;Y:90_0" with key "X" gives
                    // upVersion 120 and isLative 1; a later entry for the same key overwrites an
                    // earlier one.
                    val modelArray = configStr.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (m in modelArray) {
                        val info = m.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (info.size == 2 && key == info[0]) {
                            val verInfo = info[1].split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (verInfo.size == 2) {
                                // The trim strips spaces and control characters before parsing,
                                // and a malformed number lands in the catch.
                                upVersion = verInfo[0].trim { it <= ' ' }.toLong()
                                isLative = verInfo[1].trim { it <= ' ' }.toInt()
                            }
                        }
                    }

                    // With the app below the per-product minimum, for example app 100 against
                    // upVersion 120, the update is marked forced (isFocusUpdate 2).
                    if (currVersion < upVersion) {
                        //强制更新
                        Constants.isFocusUpdate = 2
                        showUpdateDialog(appurl, description)
                    } else {
                        //可选更新
                        Constants.isFocusUpdate = 1
                        // When the app meets the minimum, the prompt is shown only if the flag is
                        // 1; any other flag skips straight to navigation.
                        if (isLative == 1) {
                            //每天弹一次更新提示
                            if (PreferencesUtils.getInstance().getLong(key.replace(" ", "") + "_UPDATETIME", 0) ==
                                TimeUtil.getTodayZero()
                            ) {
                                gotoAirControl()
                            } else {
                                PreferencesUtils.getInstance().putLong(
                                    key.replace(" ", "") + "_UPDATETIME",
                                    TimeUtil.getTodayZero()
                                )
                                showUpdateDialog(appurl, description)
                            }
                        } else {
                            gotoAirControl()
                        }
                    }
                } else {
                    gotoAirControl()
                }
            } else {
                //不需要升级
                gotoAirControl()
            }
        } catch (e: Exception) {
            gotoAirControl()
        }
    }

    private fun showUpdateDialog(dowloadUrl: String, desc: String) {
        // The dialog is built only once, so the URL and description of that first build are kept
        // until a confirm with 1 or a cancel clears updateDialog.
        if (updateDialog == null) {
            updateDialog = UpdateSoftDialog(activity, dowloadUrl, desc)
            updateDialog?.setCancelable(false)
            updateDialog?.setClicklistener(object : UpdateSoftDialog.OnUpdateClickListenerInterface {
                override fun doConfirm(update: Int) {
                    // Only update value 1 discards the dialog; other values leave it in place for
                    // reuse.
                    if (update == 1) {
                        updateDialog?.dismiss()
                        updateDialog = null
                    }
                }

                override fun exitApp() {
                    finish()
                }

                override fun doCancel() {
                    updateDialog?.dismiss()
                    updateDialog = null
                }
            })
        }
        // Dismissing before show resets a dialog that is already on screen instead of stacking it.
        if (updateDialog?.isShowing == true) {
            updateDialog?.dismiss()
        }
        updateDialog?.show()
    }

    private fun setCurView() {
        // An index outside datas, for example one picked from the full list, leaves the title,
        // pager and dots unchanged.
        if (currentIndex < 0 || currentIndex >= datas.size) {
            return
        }
        mVBind.tvAirName.text = datas[currentIndex].showName
        mVBind.vpProductSelect.setCurrentItem(currentIndex, false)
        dotsControl?.selectPage(currentIndex)
    }

    private fun initPageAdapter() {
        mPagerAdapter = object : PagerAdapter() {
            // One page per product; each page's view object is its own root view, hence the
            // identity check in isViewFromObject.
            override fun getCount(): Int {
                return datas.size
            }

            override fun isViewFromObject(view: View, mObject: Any): Boolean {
                return view == mObject
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val binding = FragmentProductItemBinding.inflate(LayoutInflater.from(activity as Context))
                // A product with no selection image keeps the layout's default picture.
                val bitmap = AirImage.optGetSelectAirImage(activity as Context, datas[position].name)
                if (bitmap != null) {
                    binding.imgProductPic.setImageBitmap(bitmap)
                }
                container.addView(binding.root)
                return binding.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
                super.destroyItem(container, position, mObject)
                container.removeView(mObject as View)
            }
        }
        mVBind.vpProductSelect.setAdapter(mPagerAdapter)
        mVBind.vpProductSelect.addOnPageChangeListener(mPageChangeListener)
        // Using the product count as the offscreen limit keeps every page alive, so swiping does
        // not rebuild pages.
        mVBind.vpProductSelect.setOffscreenPageLimit(datas.size)
        mVBind.vpProductSelect.setPageTransformer(true, ScaleTransformer())
    }

    private val mPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // Swiping is the only path that changes currentIndex without calling setCurView, so the
        // dots and title are updated here directly.
        override fun onPageSelected(position: Int) {
            currentIndex = position
            dotsControl?.selectPage(currentIndex)
            mVBind.tvAirName.text = datas[currentIndex].showName
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun gotoAirControl() {
        val key: String
        // An index past datas is saved as the last valid page, and the battery flag is true only
        // for index 4; in range, the flag is true for the first two pages.
        if (currentIndex >= datas.size) {
            PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", datas.size - 1)
            PreferencesUtils.getInstance().putBoolean("SHOWBATTERYPROTECTAIR", currentIndex == 4)
            key = AirName.optGetRecordAirName(activity as Context, (AirName.optGetAllAirProductArray(activity as Context)[currentIndex] as ProductBean).name)
        } else {
            PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", currentIndex)
            PreferencesUtils.getInstance().putBoolean("SHOWBATTERYPROTECTAIR", currentIndex < 2)
            key = AirName.optGetRecordAirName(activity as Context, datas[currentIndex].name)
        }
        // The boolean from lastProductChoose picks the destination: true opens the control screen
        // for the drone's current select mode, and false opens the instructions.
        val isReconnect = AirName.lastProductChoose(activity as Context, drone, key, currentIndex)
        if (isReconnect) {
            StartActivityManager.getActivityManager().startControlActivity(activity, drone.airBaseParameters.airSelectMode, false)
        } else {
            openActivity(InstructionsActivity::class.java)
        }
    }

    /**
     * Set false when an auto-choose runs; disAutoChoose restores the manual UI only in that state,
     * then re-arms it.
     */
    var needAutoChoose = true
    /**
     * Gates auto-selection on heartbeats; it is cleared once a model is matched and set again by
     * either disconnection event.
     */
    private var heartBeat = true

    private fun autoChooseProduct() {
        // Cleared before the test-mode return, so a later disAutoChoose still restores the manual
        // UI.
        needAutoChoose = false
        if (isTestMode()) {
            return
        }
        val modeName = drone.airBaseParameters.modelName
        // An empty model name, as left by the disconnection handlers, is treated like an unknown
        // model.
        if (TextUtils.isEmpty(modeName)) {
            disAutoChoose()
            return
        }
        // Each group of reported model-name spellings maps to a fixed page index, and a match
        // locks the pager on that page. For example, "OCEAN 1" selects index 2.
        when (modeName) {
            "HUBSANACE2", "ALRETRA ACE 2", "HUBSANACE2C", "HUBSANACE2D", "HUBSANACE2+", "ALRETRA ACE 2+", "HUBSANACE-2+"
            , "ALRETRA ACE-2+"
            , "ALRETRA. ACE. 2", "Alretra. Ace. 2." -> {
                showAutoChoose()
                currentIndex = 0
                setCurView()
            }

            "MINI1INCH", "MINI 1 INCH", "Mini 1Inch", "MINI 1 INCH.", "Mini1Inch" -> {
                showAutoChoose()
                currentIndex = 1
                setCurView()
            }

            "OCEAN1.", "OCEAN1", "OCEAN 1", "OCEAN.1" -> {
                showAutoChoose()
                currentIndex = 2
                setCurView()
            }

            "ALRETRA ACE 2 PRO" -> {
                showAutoChoose()
                currentIndex = 3
                setCurView()
            }

            "BLACKHAWK-2+" -> {
                showAutoChoose()
                currentIndex = 4
                setCurView()
            }


            "ALRETRA ACE 2 PLUS", "Alretra Ace 2 Plus" -> {
                showAutoChoose()
                currentIndex = if (isTestMode()) {
                    5
                } else {
                    2
                }
                setCurView()
            }
            "MINI PRO", "Mini Pro", "MINI PRO.", "Mini Pro.", "Mini Pro CY" -> {
                showAutoChoose()
                currentIndex = if (isTestMode()) {
                    6
                } else {
                    3
                }
                setCurView()
            }

            else -> {
                disAutoChoose()
            }
        }
    }

    private fun showAutoChoose() {
        // Stopping heartbeat handling keeps later heartbeats from re-running the match while the
        // pager is locked.
        heartBeat = false
        mVBind.vpProductSelect.setCanSwipe(false)
        mVBind.productDots.visibility = View.INVISIBLE
        mVBind.tvAllProduct.visibility = View.GONE
    }

    private fun disAutoChoose() {
        // The manual controls are restored only after an auto-choose cleared needAutoChoose; the
        // dot and full-list rules repeat the ones in initWidget.
        if (!needAutoChoose) {
            mVBind.vpProductSelect.setCanSwipe(true)
            if (datas.size > 1) {
                mVBind.productDots.visibility = View.VISIBLE
            } else {
                mVBind.productDots.visibility = View.INVISIBLE
            }
            if (datas.size <= 3) {
                mVBind.tvAllProduct.visibility = View.GONE
            } else {
                mVBind.tvAllProduct.visibility = View.VISIBLE
            }
        }
        needAutoChoose = true
    }

    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.RESTART_CONTROL -> {
                // The event object's text becomes the select mode and is applied one second later
                // through mHandler.
                val msg = Message()
                msg.obj = mObject.toString()
                msg.what = 1
                mHandler.sendMessageDelayed(msg, 1000)
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                if (heartBeat) {
                    autoChooseProduct()
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                heartBeat = true
                // Here drone is the event's parameter, while this.drone is the activity's own
                // instance whose model names are cleared. The cleared names make the next
                // heartbeat fall into disAutoChoose.
                if (isOnShow && !drone.airConnectionStatus.isAirConnection) {
                    disAutoChoose()
                }
                this.drone.airBaseParameters.modelName = ""
                this.drone.relayHeartBeat.h501m_modelName = ""
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                heartBeat = true
                this.drone.airBaseParameters.modelName = ""
            }

            AlretraDroneInterfaces.DroneEventsType.ERROR_PLAY -> {
                // A negative value keeps the current index but still refreshes the view.
                if (mObject as Int >= 0) {
                    currentIndex = mObject.toInt()
                }
                setCurView()
            }

            else -> {}
        }
    }

    /**
     * Runs on the main looper, so the select mode and the screen change happen on the UI thread.
     * The second one-second delay means the control screen opens about two seconds after
     * RESTART_CONTROL.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Decoding is switched off before the select mode is replaced.
                    DataReceive.isNeedDecoding = false
                    drone.airBaseParameters.airSelectMode = msg.obj.toString()
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            StartActivityManager.getActivityManager()
                                .startControlActivity(activity, drone.airBaseParameters.airSelectMode, false)
                        }, 1000
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        isOnShow = false
        // Unregistering the launcher and removing the page listener here stops either from
        // reaching this activity after it is destroyed.
        registerActivity?.unregister()
        mVBind.vpProductSelect.removeOnPageChangeListener(mPageChangeListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isOnShow = true
    }

    override fun onStop() {
        super.onStop()
        isOnShow = false
    }

    override fun onPause() {
        super.onPause()
        isOnShow = false
    }

    override fun initPreData(): BasePresenter? = null

    override fun isLandscapeMode(): Boolean = true

    override fun isUseFullScreenMode(): Boolean = true
}
