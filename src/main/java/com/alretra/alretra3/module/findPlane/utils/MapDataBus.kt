package com.alretra.alretra3.module.findPlane.utils

/**
 * Sticky bus message for the find-aircraft map: time is the lost time in whole minutes.
 */
class MapDataBus(var time: String?)
