/*
 * Plain holder pairing a record ID with its date and air-height text.
 */
package com.alretra.alretra3.module.recordpath.bean

class StatisticsWaypoint {
    var recordID = 0
    var recordDate = ""
    var recordAirHeight = ""
}
