/*
 * Bundles a device trial state with an AirCarefreeBean so both can be passed between components as
 * one Parcelable. The parcel holds the int first and the nested bean second, and the reading
 * constructor must keep that same order.
 */
package com.alretra.alretra3.module.control.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alretra.alretra3.module.equipmentManage.bean.AirCarefreeBean;

public class ExpAirResultBus implements Parcelable {
    private int droneTryState=1;//设备试用状态，初始为1
    private AirCarefreeBean tempAirCarefreeBean=null;
    public ExpAirResultBus(){

    }

    public ExpAirResultBus(int droneTryState, AirCarefreeBean tempAirCarefreeBean){
        this.droneTryState=droneTryState;
        this.tempAirCarefreeBean=tempAirCarefreeBean;
    }

    protected ExpAirResultBus(Parcel in) {
        droneTryState = in.readInt();
        // The bean's own class loader is passed so its CREATOR can be found; a bean written as
        // null reads back as null.
        tempAirCarefreeBean = in.readParcelable(AirCarefreeBean.class.getClassLoader());
    }
    /**
     * Required by Parcelable; rebuilds each instance through the protected Parcel constructor.
     */
    public static final Creator<ExpAirResultBus> CREATOR = new Creator<ExpAirResultBus>() {
        @Override
        public ExpAirResultBus createFromParcel(Parcel in) {
            return new ExpAirResultBus(in);
        }

        @Override
        public ExpAirResultBus[] newArray(int size) {
            return new ExpAirResultBus[size];
        }
    };

    public int getDroneTryState() {
        return droneTryState;
    }

    public void setDroneTryState(int droneTryState) {
        this.droneTryState = droneTryState;
    }

    public AirCarefreeBean getTempAirCarefreeBean() {
        return tempAirCarefreeBean;
    }

    public void setTempAirCarefreeBean(AirCarefreeBean tempAirCarefreeBean) {
        this.tempAirCarefreeBean = tempAirCarefreeBean;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(droneTryState);
        dest.writeParcelable(tempAirCarefreeBean,flags);
    }
}
