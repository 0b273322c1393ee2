/*
 * Binds each UserServiceBean to item_user_service_layout and attaches one click listener per row
 * that dispatches on the bean's type. Some types open an activity directly from the fragment. The
 * others call named methods on FaqServiceFragment, so the adapter depends on that fragment and
 * must be created with it. Types not listed do nothing when tapped.
 */
package com.alretra.alretra3.module.service.fragment

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.alretra3.R
import com.alretra.alretra3.module.service.activity.CaseSystemHomeActivity
import com.alretra.alretra3.module.service.activity.NoFlyCancelApplyActivity
import com.alretra.alretra3.module.service.bean.UserServiceBean
import com.alretra.alretra3.module.service.utils.UserServiceType

/**
 * Grid of service entries; a click runs the fragment's handler for the entry's type.
 */
class FaqServiceAdapter(private val fragment: FaqServiceFragment, context: Context?, datas: List<UserServiceBean>) :
    RvCommonAdapter<UserServiceBean>(context, datas, R.layout.item_user_service_layout) {

    override fun convert(holder: RvViewHolder, bean: UserServiceBean, position: Int) {
        holder.getView<ImageView>(R.id.imgUserService).setImageResource(bean.icon)
        holder.setText(R.id.tvUserServiceTitle, bean.title)
        holder.setText(R.id.tvUserServiceTip, bean.tip)
        // The listener is set again on each bind and replaces the one from the row's previous
        // bean, so a recycled row never acts on an old entry.
        holder.itemView.setOnClickListener {
            when (bean.type) {
                UserServiceType.OnlineCustomerService -> fragment.onLoadOnlineCustomer()
                // Intents are built from mContext but started by the fragment, so the fragment's
                // state governs the launch.
                UserServiceType.CaseSystem -> fragment.startActivity(Intent(mContext, CaseSystemHomeActivity::class.java))
                UserServiceType.SelfServiceRepairService -> fragment.toSelfService()
                UserServiceType.MaintenanceInspection -> fragment.toMaintenanceInspectionService()
                UserServiceType.TradeIn -> fragment.toTradeInService()
                UserServiceType.WorryFreeSwap -> fragment.toCarefreeService()
                UserServiceType.ExperienceMachine -> fragment.toExperienceMachineLink()
                UserServiceType.TryOrder -> fragment.toTryOrderLink()
                UserServiceType.NoFlyCancelApply -> fragment.startActivity(Intent(mContext, NoFlyCancelApplyActivity::class.java))
                else -> {}
            }
        }
    }
}
