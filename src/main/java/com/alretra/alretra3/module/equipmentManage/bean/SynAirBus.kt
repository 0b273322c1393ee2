/*
 * Declares SynAirBus as an empty class with no members or behaviour.
 */
package com.alretra.alretra3.module.equipmentManage.bean

class SynAirBus
