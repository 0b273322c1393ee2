/*
 * Mutable record that groups AbnormalBean entries: single beans for the gimbal, flight-log,
 * last-use and temperature slots, two lists for crashes and repairs, and scalar notices and
 * counters that stay null until set.
 */
package com.alretra.alretra3.module.equipmentManage.bean

class AbnormalList {

    var maintenance_notice:Int?=null
    var gimbalError: AbnormalBean? = null

    /**
     * crash and repairs start as empty lists and have non-null types, so callers can iterate them
     * without a null check.
     */
    var crash: List<AbnormalBean> = ArrayList()

    var repairs: List<AbnormalBean> = ArrayList()
    var cn_notice: String? = null
    var en_notice: String? = null
    var allow_m_lottery: Int? = null
     var rid_sn: String? = null
   var active_date: String? = null
    var remoteForbiden:Int?=null
   var flylog_lasttime_submit: AbnormalBean?=null
   var flylog_access_allow: AbnormalBean?=null
    var lastflytimemsg: AbnormalBean?=null
    var droneTry:String?=null
    var lastusemsg:AbnormalBean?=null
    var temperatureMonitor: AbnormalBean?=null
    var LastMaintenanceNumFlights:Int?=null
    var LastMaintenanceFlightTime:Long?=null
    var maintenance_discount:Int?=null


}
