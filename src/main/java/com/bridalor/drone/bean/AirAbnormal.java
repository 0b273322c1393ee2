package com.bridalor.drone.bean;

/**
 * One abnormal-flight entry of the drone-log service's reply.
 */
public class AirAbnormal {
}
