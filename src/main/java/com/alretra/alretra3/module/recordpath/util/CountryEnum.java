/*
 * Lists ten three-letter country codes as plain enum constants, with no data or methods.
 */
package com.alretra.alretra3.module.recordpath.util;

public enum CountryEnum {

    CHN,USA,JPN,KOR,RUS,GER,
    GBR,FRA,CAN,AUS

}
