/*
 * Mutable record of one abnormal or repair entry for a device. Every field has a default, so an
 * empty instance is valid, and toString prints all ten fields.
 */
package com.alretra.alretra3.module.equipmentManage.bean

class AbnormalBean {
    var addtime: String? = null
    var description: String? = null
    var email: String? = null
    var forbid: Int = 0
    var id: String? = null
    var remote_sn: String? = null
    var repairType: Int = 0
    var serial_number: String? = null
    var type: String? = null
    /**
     * status is a nullable Boolean that starts false, not null.
     */
    var status:Boolean?=false

    override fun toString(): String {
        return "AbnormalBean(id=$id, email=$email, serial_number=$serial_number, remote_sn=$remote_sn, type=$type, addtime=$addtime, forbid=$forbid, description=$description, status=$status, repairType=$repairType)"
    }
}
