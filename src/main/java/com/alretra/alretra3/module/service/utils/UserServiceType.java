/*
 * Enumerates the user service entries, each paired with a fixed integer code that getValue
 * returns.
 */
package com.alretra.alretra3.module.service.utils;

public enum UserServiceType {

    OnlineCustomerService(1),
    CaseSystem(2),
    SelfServiceRepairService(3),
    MaintenanceInspection(4),
    TradeIn(5),
    WorryFreeSwap(6),
    ExperienceMachine(7),
    CheckMaintenanceProgress(8),
    TryOrder(9),
    //禁飞区解禁
    NoFlyCancelApply(10);
    private int value;

    UserServiceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
