/*
 * Recycler adapter that binds each string in the list to tvUpdateLog in item_firmware_update_log,
 * one row per entry, in list order.
 */
package com.alretra.alretra3.module.firmwareUpdate

import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.alretra3.R

class FirmwareLogAdapter(activity: AirFirmwareUpdateActivity, list: MutableList<String>) :
    RvCommonAdapter<String>(activity, list, R.layout.item_firmware_update_log) {
    override fun convert(holder: RvViewHolder, log: String, position: Int) {
        holder.setText(R.id.tvUpdateLog, log)
    }

}
