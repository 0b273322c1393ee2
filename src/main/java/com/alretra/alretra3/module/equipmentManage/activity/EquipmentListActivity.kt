/*
 * Lists the user's registered devices and marks the drone that is currently connected.
 * `initWidget` loads cached user info, asks the presenter for the list by email, and reloads
 * whenever a sticky `DeviceBus` event arrives. The presenter callback fills `datas` according to
 * the response code. `initData` then merges in the connected drone, either moving its entry to the
 * front as selected or inserting a local entry built from the activation SN. `droneEvent` repeats
 * the merge when the SN arrives and clears the selection once on disconnection. `datas` is shared
 * with the adapter and the add-device dialog, so each change is followed by
 * `notifyDataSetChanged`.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityEquipmentListBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.equipmentManage.adapters.EquipmentListAdapter
import com.alretra.alretra3.module.equipmentManage.bean.DeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.DeviceRemote
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.dialog.AdDeviceDialog
import com.alretra.alretra3.mvp.contract.EquipmentListContract
import com.alretra.alretra3.mvp.presenterimpl.EquipmentListPresenterImpl
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.FormBody

class EquipmentListActivity :
    BaseParamEventActivity<EquipmentListPresenterImpl, ActivityEquipmentListBinding>(),
    EquipmentListContract.View, AlretraDroneInterfaces.OnDroneListener {

    private var adapter: EquipmentListAdapter? = null

    /**
     * This is the same list instance given to the adapter and to `AdDeviceDialog`. It is therefore
     * always mutated in place and never reassigned.
     */
    private val datas = ArrayList<MyEquipment>()

    /**
     * Holds the entry last matched or created for the connected drone's activation SN.
     */
    private var device = MyEquipment()

    /**
     * Makes the disconnection handler act only once; `initData` resets it to false when it sees
     * the drone connected again.
     */
    private var isDisconnection = false
    private var userInfo : UserInfoResponse? =null
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): EquipmentListPresenterImpl? {
        return EquipmentListPresenterImpl(this)
    }

    override fun isShowState(): Boolean {
        return true
    }


    override fun initWidget() {
        userInfo =PreferencesUtils.getInstance().getPrefUserInfo()
        initTitle()
        initView()
        setLoadSir(mVBind.productList)
        showLoading()
        getEquipmentList()
        // The sticky subscription means a `DeviceBus` event posted before this screen subscribed
        // is still delivered, and each event triggers a fresh list request.
        val bus = RxBus.getDefault()
            .toObservableSticky(DeviceBus::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addSubscription(bus.subscribe{
            getEquipmentList()
        })
    }
    private fun initTitle(){
      mVBind.ntbEquipment.setNtbWhiteBg(false)
      mVBind.ntbEquipment.setTitleText(getString(R.string.equ_text1))
      mVBind.ntbEquipment.setOnBackListener(object :OnNoDoubleClickListener(){
          override fun onNoDoubleClick(v: View) {
              finish()
          }
      })
        // The right-hand action is shown only when `Utils.isTestMode()` returns true, and it opens
        // the add-device dialog.
        mVBind.ntbEquipment.setRightTitleVisibility(Utils.isTestMode())
        mVBind.ntbEquipment.setRightTitle("添加设备")
        mVBind.ntbEquipment.setOnRightTextListener(object :OnNoDoubleClickListener (){
            override fun onNoDoubleClick(v: View) {
                showAdDeviceDialog()
            }
        })
    }



    fun onItemClick(view: View){
        // Maps the tapped row view to its adapter position. The range check rejects -1 (no
        // position) and indexes that are out of range for `datas`.
        val position = mVBind.productList.getChildAdapterPosition(view)
        if(position >= 0 && position < datas.size){
            val bundle = Bundle()
            bundle.putParcelable("AIRBEAN",datas[position])
            openActivity(AccountManageActivity::class.java,bundle)
        }
    }
    fun initView() {
        val linearLayoutManager = LinearLayoutManager(getActivity())
        mVBind.productList.layoutManager = linearLayoutManager
        adapter = EquipmentListAdapter(this,datas)
        mVBind.productList.adapter = adapter
    }

    private fun showAdDeviceDialog(){
        // The dialog receives the live list. Its callback replaces the contents with the returned
        // list, then switches between the content view and the empty-device view.
        val adDeviceDialog = AdDeviceDialog(this,datas,object :AdDeviceDialog.AdDeviceListener{
            override fun onAdDevice(deviceList: List<MyEquipment>) {
                datas.clear()
                datas.addAll(deviceList)
                adapter?.notifyDataSetChanged()
                if(datas.isNotEmpty()){
                    showContent()
                }else{
                    showEmptyDevice()
                }
            }
        })
        adDeviceDialog.show()
    }

    private fun initData(): Boolean {
        // The merge runs only while the drone link is up and it has a non-empty activation SN.
        // Otherwise the method returns false and the callers refresh the adapter themselves.
        // Example: with `datas` [A, B, C] and an SN equal to C's serial, C is selected, removed
        // from index 2 and reinserted at 0, giving [C, A, B].
        if (getDrone().airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(getDrone().airBaseParameters.getActivationSN())) {
            //初始化数据
            isDisconnection = false
            var isHave = false
            var position = -1
            // Every entry is deselected first. If several entries share the SN, `device` ends up
            // as the last one matched.
            datas.forEach {
                it.isSelect = false
                if (getDrone().airBaseParameters.getActivationSN() == it.serial_number) {
                    it.isSelect = true
                    device = it
                    position = datas.indexOf(it)
                    isHave = true
                }
            }
            if (!isHave) {
                // 若未查询到，则初始化设备  飞上来的飞机没有绑定
                initDevice()
            } else {
                if (position != -1) {
                    datas.remove(datas[position])
                }
                datas.add(0, device)
            }
            adapter?.notifyDataSetChanged()
            return true
        } else {
            return false
        }
    }

    /**
     * Builds a local entry for a connected drone that the server list does not contain. It has
     * empty email, URL and remote SN, and a bind time of `"0"`.
     */
    private fun initDevice() {
        device = MyEquipment()
        device.apply {
            serial_number = getDrone().airBaseParameters.getActivationSN()
            // The SKU is the first two characters of the activation SN; for example, SN `"XY123"`
            // gives `"XY"`.
            sku = getDrone().airBaseParameters.getActivationSN().substring(0,2)
            //获取产品名称
            val devicName = AirName.obtainDevicName(this@EquipmentListActivity, sku)
            // The name comes from the `AirName` lookup for that SKU, falling back to the model
            // name reported by the drone.
            if (!TextUtils.isEmpty(devicName)) {
                name = devicName
            }else{
                name = getDrone().airBaseParameters.getModelName()
            }
            email = ""
            url = ""
            isSelect = true
            val deviceRemote = DeviceRemote()
            deviceRemote.remote_sn = ""
            deviceRemote.drone_sn = serial_number
            deviceRemote.bind_time = "0"
            remote = deviceRemote
        }
        // When called from `initData`, every entry has just been deselected, so no selected entry
        // is found and the new entry goes to index 0.
        var isSelect = false
        var position = -1
        datas.forEachIndexed { index, myEquipment ->
            if (myEquipment.isSelect) {
                isSelect = true
                position = index
            }
        }
        if (isSelect) {
            datas.add(position, device)
        } else {
            datas.add(0, device)
        }
    }

    private fun getEquipmentList() {
        // The request body is a form with a single email field. When no user info is cached, the
        // email is sent as an empty string.
        val builder = FormBody.Builder()
        builder.add("email", userInfo?.email?:"")
        mPresenter.getEquipmentList(builder.build())
    }

    override fun showErrorView(msg: String?) {
        // After a request failure, the connected drone, if any, is still merged in. Then the
        // empty-device view is shown only when nothing is left to list.
        if (!initData()) {
            adapter?.notifyDataSetChanged()
        }
        if (datas.isNotEmpty()) {
            showContent()
        } else {
            showEmptyDevice()
        }
    }

    @SuppressLint("CheckResult")
    override fun getEquipmentList(deviceList: BaseResponseBean<List<MyEquipment>>?) {
        // The code is compared as a string. A null response or null code becomes `"0"` and falls
        // into the else branch, which leaves `datas` unchanged.
        when("${deviceList?.code?:0}"){
            "998" ->{
                // For code 998 the server list is dropped, so only the connected drone can appear.
                datas.clear()
                if (!initData()) {
                    adapter?.notifyDataSetChanged()
                }
                if (datas.isNotEmpty()) {
                    showContent()
                } else {
                    showEmptyDevice()
                }
            }
            "100" ->{
                datas.clear()
                // Code 100 requires non-null `data`, because `!!` throws otherwise.
                val size = deviceList!!.data!!.size
                if (size > 0) {
                    showContent()
                    deviceList.data!!.forEach {
                        // Server entries whose SKU has no name known to `AirName` are left out of
                        // the list.
                        if (!TextUtils.isEmpty(AirName.obtainDevicName(this@EquipmentListActivity, it.sku)))
                            datas.add(it)
                    }
                    if (!initData()) {
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    if (!initData()) {
                        adapter?.notifyDataSetChanged()
                    }
                    if (datas.isNotEmpty()) {
                        showContent()
                    } else {
                        showEmptyDevice()
                    }
                }
            }
            else ->{
                showContent()
            }
        }
    }



    override fun showMessage(message: String?, method: String?) {
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        // A retry shows the loading state again and repeats the request with the same email.
        showLoading()
        getEquipmentList()
    }



    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.AIR_SN -> {
                // The activation SN has just arrived, so the connected drone is merged into the
                // list already loaded.
                initData()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                // Only the first disconnection after a merge acts: the matching entry is
                // deselected and kept in `device`, and the next successful `initData` re-arms the
                // handler.
                if (!isDisconnection) {
                    datas.forEach {
                        if (drone.airBaseParameters.getActivationSN() == it.serial_number) {
                            it.isSelect = false
                            device = it
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    isDisconnection = true
                }
            }

            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
