/*
 * Wraps one mutable Int, updateMode, in a class with no other members.
 */
package com.alretra.alretra3.module.user.bean

class PersonalBus(var updateMode: Int)
