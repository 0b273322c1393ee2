/*
 * Holds a type and a sysId integer, both settable after construction.
 */
package com.alretra.alretra3.module.equipmentManage.bean

class AirFlyBindBean (var type:Int, var sysId:Int) {
}
