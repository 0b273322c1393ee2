/*
 * Splits one FormBody request into three roles. The Presenter takes the body, the Model turns it
 * into an Observable of a BaseResponseBean of AbnormalList, and the View gets that same reply
 * type, which may be null.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList

import io.reactivex.Observable

import okhttp3.FormBody

interface AbnormalMaintenanceContract {
    interface Model {
        fun onInquireAbnormal(body: FormBody): Observable<BaseResponseBean<AbnormalList>>
    }

    interface View : BaseView {
        fun onInquireAbnormal(deviceList:BaseResponseBean<AbnormalList>?)
    }

    interface Presenter {
        fun onInquireAbnormal(body: FormBody)
    }
}
