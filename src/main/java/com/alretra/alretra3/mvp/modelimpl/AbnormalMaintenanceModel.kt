/*
 * Forwards the form body to the device API service's onInquireAbnormal and returns that observable
 * unchanged. Threading and subscription are left to the caller.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.contract.AbnormalMaintenanceContract
import io.reactivex.Observable
import okhttp3.FormBody

class AbnormalMaintenanceModel : AbnormalMaintenanceContract.Model {

    override fun onInquireAbnormal(body: FormBody): Observable<BaseResponseBean<AbnormalList>> {
        // Each !! throws at call time if the manager instance or its service is null.
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onInquireAbnormal(body)
    }
}
