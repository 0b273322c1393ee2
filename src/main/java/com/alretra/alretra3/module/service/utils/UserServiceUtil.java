/*
 * Builds the list of user service entries according to the app's region flags. Constants.isForeign
 * is checked before Constants.isForeignTaiWan, so only the first true branch adds entries. Each
 * entry pairs a UserServiceType with an icon resource and a title and tip read from the given
 * Context's string resources. Entries are returned in the order they are added, not in the order
 * of their enum codes.
 */
package com.alretra.alretra3.module.service.utils;

import android.content.Context;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.service.bean.UserServiceBean;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import static com.alretra.alretra3.module.service.utils.UserServiceType.*;

public class UserServiceUtil {

    public static List<UserServiceBean> optUserServiceList(Context context) {
        List<UserServiceBean> data = new ArrayList<>();
        // Nine entries are added here. TryOrder (code 9) is added before CheckMaintenanceProgress
        // (code 8), which shows that list position follows the add calls.
        if (Constants.isForeign()) {
            data.add(new UserServiceBean(OnlineCustomerService, R.drawable.icon_online_customer_service, context.getString(R.string.fxxy_online_service), context.getString(R.string.fxxy_online_service_tip)));
            data.add(new UserServiceBean(CaseSystem, R.drawable.icon_case_report_and_query, context.getString(R.string.case_system_declaration_and_inquiry), context.getString(R.string.case_system_declaration_and_inquiry_tip)));
            data.add(new UserServiceBean(SelfServiceRepairService, R.drawable.icon_self_service_send_repair_services, context.getString(R.string.self_service_repair_service), context.getString(R.string.self_service_repair_service_tip)));
            data.add(new UserServiceBean(MaintenanceInspection, R.drawable.icon_service_page_maintain_app, context.getString(R.string.maintenance_inspection), context.getString(R.string.maintenance_inspection_tip)));
            data.add(new UserServiceBean(TradeIn, R.drawable.icon_self_service_trade_in, context.getString(R.string.check_trade_in), context.getString(R.string.check_trade_in_tip)));
            data.add(new UserServiceBean(WorryFreeSwap, R.drawable.icon_self_service_care_refresh, context.getString(R.string.check_worry_free_swap), context.getString(R.string.check_worry_free_swap_tip)));
            data.add(new UserServiceBean(ExperienceMachine, R.drawable.icon_return_service_of_experience_machine, context.getString(R.string.exp_retrun_service), context.getString(R.string.exp_retrun_service_des)));
            data.add(new UserServiceBean(TryOrder, R.drawable.icon_pay_the_balance_payment_of_experience_machine_app, context.getString(R.string.exp_try_order_service), context.getString(R.string.exp_try_order_service_des)));
            data.add(new UserServiceBean(CheckMaintenanceProgress, R.drawable.icon_maintenance_schedule_query, context.getString(R.string.check_maintenance_progress), context.getString(R.string.check_maintenance_progress_tip)));
            // Tester mode appends a tenth entry whose title and tip are literal strings rather
            // than resources, so they do not change with the Context's locale.
            if (Utils.isTesterMode()) {
                data.add(new UserServiceBean(NoFlyCancelApply, R.drawable.icon_no_fly_cancel_apply, "禁飞区解禁申请", "提供禁飞区\n解禁申请服务"));
            }
        } else if (Constants.isForeignTaiWan()) {
            data.add(new UserServiceBean(OnlineCustomerService, R.drawable.icon_online_customer_service, context.getString(R.string.fxxy_online_service), context.getString(R.string.fxxy_online_service_tip)));
            data.add(new UserServiceBean(CaseSystem, R.drawable.icon_case_report_and_query, context.getString(R.string.case_system_declaration_and_inquiry), context.getString(R.string.case_system_declaration_and_inquiry_tip)));
            data.add(new UserServiceBean(SelfServiceRepairService, R.drawable.icon_self_service_send_repair_services, context.getString(R.string.self_service_repair_service), context.getString(R.string.self_service_repair_service_tip)));
            data.add(new UserServiceBean(WorryFreeSwap, R.drawable.icon_self_service_care_refresh, context.getString(R.string.check_worry_free_swap), context.getString(R.string.check_worry_free_swap_tip)));
            data.add(new UserServiceBean(CheckMaintenanceProgress, R.drawable.icon_maintenance_schedule_query, context.getString(R.string.check_maintenance_progress), context.getString(R.string.check_maintenance_progress_tip)));
        }
        // When neither flag is set, the list comes back empty, never null.
        return data;
    }
}
