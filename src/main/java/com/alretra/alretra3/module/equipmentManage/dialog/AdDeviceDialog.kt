/*
 * Shows a fixed list of six sample devices in a RecyclerView, lets the user toggle each one in or
 * out of a selection, and returns that selection through AdDeviceListener. The constructor copies
 * the caller's devices into deviceList. initWidget builds testDeviceList, sets each sample's isAdd
 * from deviceList, and binds the adapter. Each row click adds that sample to deviceList or removes
 * it, then recomputes every isAdd flag and redraws the list, so the flags are always derived from
 * deviceList.
 */
package com.alretra.alretra3.module.equipmentManage.dialog

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogAddDeviceTestBinding
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName

/**
 * Primary constructor takes an explicit dialog style; mListener may be null, in which case the
 * confirm button only dismisses.
 */
class AdDeviceDialog(
    activity: FragmentActivity,
    style: Int,
    deviceList: MutableList<MyEquipment>,
    private val mListener: AdDeviceListener?
) : BaseDialog<DialogAddDeviceTestBinding>(activity, style) {
    private var mRvTestDevice: RvCommonAdapter<MyEquipment>? = null
    /**
     * Working copy of the selection; row clicks change this list, not the one the caller passed
     * in, and it is what the confirm button reports.
     */
    internal val deviceList = ArrayList<MyEquipment>()
    /**
     * Sample rows shown by the adapter, cleared and refilled on each initTestData call.
     */
    private val testDeviceList = ArrayList<MyEquipment>()

    /**
     * Copies the caller's list so later clicks never add to or remove from it.
     */
    init {
        this.deviceList.clear()
        this.deviceList.addAll(deviceList)
    }

    /**
     * Convenience constructor that uses CommonDialogStyle.
     */
    constructor(
        activity: FragmentActivity,
        deviceList: MutableList<MyEquipment>,
        listener: AdDeviceListener?
    ) : this(activity, R.style.CommonDialogStyle, deviceList, listener)

    /**
     * Builds six samples, two per product: each has a matching product name and sku, an empty
     * email and a distinct serial number.
     */
    private fun initTestData() {
        testDeviceList.clear()

        val equipment1 = MyEquipment()
        equipment1.name = "Zino Mini Pro"
        equipment1.sku = "AL"
        equipment1.serial_number = "ALA070FFFFFFF01"
        equipment1.email = ""
        val pbs1 = ProductBySku()
        pbs1.name = "Zino Mini Pro"
        pbs1.sku = "AL"
        equipment1.product = pbs1
        testDeviceList.add(equipment1)

        val equipment2 = MyEquipment()
        equipment2.name = "Zino Mini Pro"
        equipment2.sku = "AL"
        equipment2.serial_number = "ALA070FFFFFFF02"
        equipment2.email = ""
        val pbs2 = ProductBySku()
        pbs2.name = "Zino Mini Pro"
        pbs2.sku = "AL"
        equipment2.product = pbs2
        testDeviceList.add(equipment2)

        val equipment3 = MyEquipment()
        equipment3.name = "Zino Mini SE"
        equipment3.sku = "AK"
        equipment3.serial_number = "AKA070FFFFFFF01"
        equipment3.email = ""
        val pbs3 = ProductBySku()
        pbs3.name = "Zino Mini SE"
        pbs3.sku = "AK"
        equipment3.product = pbs3
        testDeviceList.add(equipment3)

        val equipment4 = MyEquipment()
        equipment4.name = "Zino Mini SE"
        equipment4.sku = "AK"
        equipment4.serial_number = "AKA070FFFFFFF02"
        equipment4.email = ""
        val pbs4 = ProductBySku()
        pbs4.name = "Zino Mini SE"
        pbs4.sku = "AK"
        equipment4.product = pbs4
        testDeviceList.add(equipment4)

        val equipment5 = MyEquipment()
        equipment5.name = "ACE SE"
        equipment5.sku = "AO"
        equipment5.serial_number = "AOA070FFFFFFF01"
        equipment5.email = ""
        val pbs5 = ProductBySku()
        pbs5.name = "ACE SE"
        pbs5.sku = "AO"
        equipment5.product = pbs5
        testDeviceList.add(equipment5)

        val equipment6 = MyEquipment()
        equipment6.name = "ACE SE"
        equipment6.sku = "AO"
        equipment6.serial_number = "AOA070FFFFFFF02"
        equipment6.email = ""
        val pbs6 = ProductBySku()
        pbs6.name = "ACE SE"
        pbs6.sku = "AO"
        equipment6.product = pbs6
        testDeviceList.add(equipment6)

        // Flags are set after the list is filled so that rows first appear showing which samples
        // are already in deviceList.
        initResetDevice()
    }

    /**
     * Sets isAdd on every sample to whether deviceList contains it, so the result depends on
     * MyEquipment's equality, and a sample not found stays unmarked. Example: starting from an
     * empty deviceList, one click on the third row leaves only that row's flag true.
     */
    internal fun initResetDevice() {
        for (equipment in testDeviceList) {
            equipment.isAdd = deviceList.contains(equipment)
        }
    }

    private fun initAdapter() {
        binding.rvTestDevice.layoutManager = LinearLayoutManager(activity)
        mRvTestDevice = object : RvCommonAdapter<MyEquipment>(
            activity,
            testDeviceList,
            R.layout.item_add_device_test
        ) {
            // Binds one row: a title, the serial number, the added state and a picture chosen by
            // sku, plus a click listener that toggles the row.
            override fun convert(holder: RvViewHolder, myEquipment: MyEquipment, position: Int) {
                // Title comes from AirName by sku; an empty result falls back to the stored name.
                val name = AirName.obtainDevicName(activity, myEquipment.sku)
                if (!TextUtils.isEmpty(name)) {
                    holder.setText(R.id.tvAirName, name)
                } else {
                    holder.setText(R.id.tvAirName, myEquipment.name)
                }
                holder.setText(R.id.tvAirSnName, myEquipment.serial_number)
                // An added row marks both state views selected and shows 已添加; otherwise both are
                // unselected and show 未添加.
                if (myEquipment.isAdd) {
                    holder.setSelected(R.id.imgDeviceSelectState, true)
                    holder.setSelected(R.id.tvDeviceSelectState, true)
                    holder.setText(R.id.tvDeviceSelectState, "已添加")
                } else {
                    holder.setSelected(R.id.imgDeviceSelectState, false)
                    holder.setSelected(R.id.tvDeviceSelectState, false)
                    holder.setText(R.id.tvDeviceSelectState, "未添加")
                }
                holder.setImageBitmap(R.id.imgDevicePic, AirImage.obtainDevicImg(mContext, myEquipment.sku))
                // A click changes only deviceList; the flag is then recomputed from it rather than
                // flipped directly, which keeps rows and selection in step.
                holder.convertView.setOnClickListener {
                    if (myEquipment.isAdd) {
                        deviceList.remove(myEquipment)
                    } else {
                        deviceList.add(myEquipment)
                    }
                    initResetDevice()
                    // Redraws every row, because the flags of all samples were reassigned.
                    notifyDataSetChanged()
                }
            }
        }
        binding.rvTestDevice.adapter = mRvTestDevice
        if (null != mRvTestDevice) {
            mRvTestDevice!!.notifyDataSetChanged()
        }
    }

    override fun initViewBinding(): DialogAddDeviceTestBinding {
        return DialogAddDeviceTestBinding.inflate(inflater)
    }

    override fun initWidget() {
        // Samples must exist and be flagged before the adapter binds them.
        initTestData()
        initAdapter()
        binding.imgTestDeviceClose.setOnClickListener {
            dismiss()
        }
        // Hands the current selection to the listener, then closes; the close icon above closes
        // without reporting.
        binding.tvAddTestDevice.setOnClickListener {
            mListener?.onAdDevice(deviceList)
            dismiss()
        }
    }

    /**
     * Receives the selected devices when the confirm button is pressed.
     */
    interface AdDeviceListener {
        fun onAdDevice(deviceList: List<MyEquipment>)
    }
}
