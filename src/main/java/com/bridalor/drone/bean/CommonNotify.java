/*
 * Supplies the placeholder payload 0 for events whose listeners need only the event type.
 */
package com.bridalor.drone.bean;

/**
 * Payloads for drone events that carry no data of their own.
 */
public class CommonNotify {

    public static final int DEFAUL = 0;
}
