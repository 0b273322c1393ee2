/*
 * Empty class with no fields or methods; only its type identifies it.
 */
package com.alretra.alretra3.module.equipmentManage.bean

class DeviceBus {
}
