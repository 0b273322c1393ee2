/*
 * Shows account details for one device in a two-page pager: an account page and, optionally, a
 * value-added service page. initWidget reads the device from the intent and asks the presenter for
 * its details. The details callback then either pushes new data into existing pages or, on first
 * load, starts a second request. The answer to that request decides, through initTab, whether the
 * service page is built. The device, the page list and the selected index are shared by all
 * callbacks, and sticky DeviceBus events trigger refreshes.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAccountManageBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.equipmentManage.bean.DeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.fragment.AccountInfoFragment
import com.alretra.alretra3.module.equipmentManage.fragment.ValueAddServiceFragment
import com.alretra.alretra3.mvp.contract.AccountManageContract
import com.alretra.alretra3.mvp.presenterimpl.AccountManagePresenterImpl
import com.alretra.alretra3.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.FormBody

class AccountManageActivity : BasePermissionActivity<AccountManagePresenterImpl, ActivityAccountManageBinding>(), AccountManageContract.View {

    /**
     * An empty list means the pages have not been built yet; getEquipmentDetails and showMessage
     * test for this, and initTab clears and refills it.
     */
    private val fragmentList = ArrayList<BaseFragment<*, *>>()

    private var mAccountInfo: AccountInfoFragment? = null
    private var mValueAddService: ValueAddServiceFragment? = null
    private var mAdapters: TabStateFragmentAdapter? = null
    /**
     * Set by onPageSelected and kept across initTab calls, so a rebuild reopens the last selected
     * page.
     */
    private var currentPosition = 0

    /**
     * Replaced in initWidget by the intent extra, and later by server data whenever the details
     * response has code 100.
     */
    private var device = MyEquipment()

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): AccountManagePresenterImpl {
        return AccountManagePresenterImpl(this)
    }

    override fun initWidget() {
        // API 33 and later use the typed overload. On either branch, a missing "AIRBEAN" extra
        // makes the !! throw.
        device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("AIRBEAN", MyEquipment::class.java)!!
        } else {
            intent?.getParcelableExtra<MyEquipment>("AIRBEAN")!!
        }
        initTitle()
        setLoadSir(mVBind.llAccountManageRoot)
        showLoading()
        // false marks the first load: a successful response goes on to postCanReplaceService
        // instead of updating pages.
        getDeviceData(false)
        //监听eventbus
        val bus = RxBus.getDefault().toObservableSticky(DeviceBus::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The sticky subscription also receives a DeviceBus posted before this activity
        // subscribed. A refresh with true updates pages in place, and the isFinishing check skips
        // requests while the activity closes.
        addSubscription(
            bus.subscribe(Consumer {
                if (!isFinishing) {
                    getDeviceData(true)
                }
            })
        )
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        getDeviceData(false)
    }

    /**
     * 获取设备信息
     */
    private fun getDeviceData(isRefresh: Boolean) {
        // The serial number is the only form field, sent as "sn".
        val builder = FormBody.Builder()
        builder.add("sn", device.serial_number)
        mPresenter.getEquipmentDetails(builder.build(), isRefresh)
    }

    /**
     * The second step of the first load; its result decides whether the service page is shown.
     */
    private fun postCanReplaceService() {
        val builder = FormBody.Builder()
        builder.add("sn", device.serial_number)
        mPresenter?.onCanReplaceService(builder.build())
    }

    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.equ_text1))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    private val onPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Maps a page index to a highlight type: page 0 gives 1 and page 1 gives 2. Any other
        // index leaves the highlight unchanged.
        override fun onPageSelected(position: Int) {
            currentPosition = position
            when (currentPosition) {
                0 -> {
                    setSelect(1)
                }
                1 -> {
                    setSelect(2)
                }
            }
        }

    }

    /**
     * Type 1 highlights the account tab; any other value highlights the service tab and swaps the
     * two underline views.
     */
    private fun setSelect(type: Int) {
        if (type == 1) {
            mVBind.accountBt.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            mVBind.accountBt.background = ContextCompat.getDrawable(this, R.color.color_daedff)
            mVBind.accountServiceBy.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            mVBind.accountServiceBy.background = ContextCompat.getDrawable(this, R.color.white)
            mVBind.vAccountBt.visibility = View.VISIBLE
            mVBind.vAccountServiceByBt.visibility = View.GONE
        } else {
            mVBind.accountBt.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            mVBind.accountBt.background = ContextCompat.getDrawable(this, R.color.white)
            mVBind.accountServiceBy.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            mVBind.accountServiceBy.background = ContextCompat.getDrawable(this, R.color.color_daedff)
            mVBind.vAccountBt.visibility = View.GONE
            mVBind.vAccountServiceByBt.visibility = View.VISIBLE
        }
    }

    private fun initTab(isShowAddSertvice: Boolean) {
        //isShowAddSertvice 为 false 时只展示账户tab，不展示增值服务tab
        mVBind.accountRoot.setOnClickListener { mVBind.vpAccountManage.currentItem = 0 }
        if (isShowAddSertvice) {
            mVBind.accountServiceRoot.visibility = View.VISIBLE
            mVBind.accountServiceRoot.setOnClickListener { mVBind.vpAccountManage.currentItem = 1 }
        } else {
            mVBind.accountServiceRoot.visibility = View.GONE
        }
        // Clearing first keeps repeated calls from stacking pages. Each call creates new fragment
        // instances from the current device.
        fragmentList.clear()
        mAccountInfo = AccountInfoFragment.newInstance(device)
        fragmentList.add(mAccountInfo!!)
        if (isShowAddSertvice) {
            mValueAddService = ValueAddServiceFragment.newInstance(device)
            fragmentList.add(mValueAddService!!)
        }
        mAdapters = TabStateFragmentAdapter(supportFragmentManager, fragmentList, lifecycle)
        mVBind.vpAccountManage.adapter = mAdapters
        // The limit equals the page count (1 or 2), so every page stays alive off screen.
        mVBind.vpAccountManage.offscreenPageLimit = fragmentList.size
        // Swiping is off, so only the tab click listeners above change pages.
        mVBind.vpAccountManage.isUserInputEnabled = false
        mVBind.vpAccountManage.registerOnPageChangeCallback(onPageChangeListener)
        mVBind.vpAccountManage.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mVBind.vpAccountManage.currentItem = currentPosition
        setSelect(1)
    }


    /**
     * A null response means the request failed. A code other than 100 keeps the previous device
     * but still continues along the same path.
     */
    override fun getEquipmentDetails(equipment: BaseResponseBean<MyEquipment>?, isRefresh: Boolean) {
        if (equipment != null) {
            showContent()
            if (equipment.code == 100) {
                device = equipment.data!!
            }
            if (isRefresh) {
                mAccountInfo?.setDeviceData(device)
                mValueAddService?.setDeviceData(device)
            } else {
                postCanReplaceService()
            }
        } else {
            showContent()
            // After a failure, the first load still builds tabs if none exist and a serial number
            // is known. For example, a failed refresh after two pages exist finds size 2 and shows
            // the empty-device view.
            if (fragmentList.size == 0 && !TextUtils.isEmpty(device.serial_number)) {
                if (!isRefresh) {
                    postCanReplaceService()
                }
            } else {
                showEmptyDevice()
            }
        }

    }

    /**
     * Code 100 builds both pages. A null result or any other code also builds both, unless
     * Constants.isForeignTaiWan() is true, in which case only the account page is built.
     */
    override fun onCanReplaceService(result: BaseResponseBean<String>?) {
        if (result?.code == 100) {
            initTab(true)
        } else {
            if (!Constants.isForeignTaiWan()) {
                initTab(true)
            } else {
                initTab(false)
            }
        }
    }

    override fun showMessage(message: String?, method: String?) {
        showShortToast(message)
        showContent()
        // The !! throws if method is null. Besides the toast, a details failure only restores
        // content, while a service-check failure falls back to building tabs.
        when (method!!) {
            "getEquipmentDetails" -> {

            }
            "onCanReplaceService" -> {
                // The same fallback as the non-100 path of onCanReplaceService, but only while no
                // pages exist and a serial number is set; otherwise the empty-device view is
                // shown.
                if (fragmentList.size == 0 && !TextUtils.isEmpty(device.serial_number)) {
                    if (!Constants.isForeignTaiWan()) {
                        initTab(true)
                    } else {
                        initTab(false)
                    }
                } else {
                    showEmptyDevice()
                }
            }
        }

    }

    override fun showErrorView(msg: String?) {
        showShortToast(msg)
        showContent()
    }

    override fun isShowState(): Boolean {
        return true
    }
}
