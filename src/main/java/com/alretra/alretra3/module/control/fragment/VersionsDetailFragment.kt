/*
 * Shows firmware version strings for the aircraft and the remote controller. initWidget decides
 * once which layout sections are visible, using the "type" argument and AirType checks on the
 * drone, and then calls initData to fill the text fields from values already held in
 * drone.airBaseParameters and drone.relayHeartBeat. droneEvent later rewrites the same fields when
 * the two version events arrive, so the screen shows the held values first and the newer values
 * after each event. Controller version strings pass through a first-match substring replacement
 * before they are displayed.
 */
package com.alretra.alretra3.module.control.fragment

import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.FragmentSettingVersionsDetailBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * 飞控版本  遥控器版本
 */
class VersionsDetailFragment : BaseSettingFragment<BasePresenter,FragmentSettingVersionsDetailBinding>() {

    /**
     * Returns no presenter; every value shown here is read directly from the drone object.
     */
    override fun initPresenter(): BasePresenter? = null

    /**
     * Visibility is set only here; droneEvent changes text only, so a section hidden here stays
     * hidden even if its text field later receives a value.
     */
    override fun initWidget() {

        /** 控制器版本和飞控版本*/
        if("remote" == arguments?.getString("type")){// 当条目为控制器silder的时候:
            mVBind.remoteVersionLay.visibility = View.VISIBLE         //显示控制器
            mVBind.airVersionLay.visibility = View.GONE               //隐藏 版本信息
        }else{
            mVBind.remoteVersionLay.visibility = View.GONE
            mVBind.airVersionLay.visibility = View.VISIBLE

        }

        // Each module row below follows the same rule: it is shown only when the AirType check for
        // this drone is true, and set to GONE otherwise.
        if(AirType.is117PlaneType(drone)){
            mVBind.ykqVersionLay.visibility = View.GONE
        }else{
            mVBind.ykqVersionLay.visibility = View.VISIBLE
        }

        /** PW飞控version*/
        if(AirType.isCantainPWVerPlaneType(drone)){
            mVBind.pwLay.visibility = View.VISIBLE

        }else{
            mVBind.pwLay.visibility = View.GONE
        }

        /** TOF模块*/
        if (AirType.isDetect517PlaneType(drone.airBaseParameters.airSelectMode)){
            mVBind.tofVersionLay.visibility = View.VISIBLE
        }else{
            mVBind.tofVersionLay.visibility = View.GONE
        }

       /** PW 1002*/
        if(AirType.isCantainPW1002VerPlaneType(drone)){
            mVBind.pw1002VersionLay.visibility = View.VISIBLE
        }else{
            mVBind.pw1002VersionLay.visibility = View.GONE
        }

        /** 新RC PW 1002*/
        //新遥控器WIFI版本
        if (AirType.isHT018FPlaneType(drone)){
            mVBind.remoteRW1002VLay.visibility = View.VISIBLE
        }else{
            mVBind.remoteRW1002VLay.visibility = View.GONE
        }

        // Runs after the visibility setup so the fields hold the stored versions before any
        // version event is received.
        initData()
    }

    /**
     * Only the two version events are handled; mObject is not read, and every value comes from the
     * drone argument.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event){
            //查询飞控版本
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                // Rewrites the same aircraft fields that initData fills, using the latest
                // airBaseParameters.
                mVBind.fkV.text = drone.airBaseParameters.autopilotVer
                mVBind.tcV.text = drone.airBaseParameters.softwareVersion
                mVBind.tofV.text = drone.airBaseParameters.tofVersion
                mVBind.ytVersion.text = drone.airBaseParameters.cloudVersion
                mVBind.planZJV.text = drone.airBaseParameters.airRemoteVersion     //遥控器接收机版本号
                // The module field changes only on models that have it; on other models it keeps
                // the empty text set by initData.
                if (AirType.isCantainPW1002VerPlaneType(drone)){
                    mVBind.pw1002V.text = drone.airBaseParameters.pW1002Var            //PW 1002模块版本号
                }
            }

            //查询遥控器版本
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_VERSION_INFO ->{
                //遥控器WIFI版本
                if (drone.relayHeartBeat.softwareVer.contains("HT18MF")){
                    mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MF","HT018f")
                }else if (drone.relayHeartBeat.softwareVer.contains("HT18MAF")){
                    mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MAF","Ht018f")
                }else if (drone.relayHeartBeat.softwareVer.contains("HT018AF")){
                     mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT018AF", "Ht018F")
                    }else if (drone.relayHeartBeat.softwareVer.contains("HT18MCF")){
                    mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MCF","ht018f")
                }else if (drone.relayHeartBeat.softwareVer.contains("HT18MDF")){
                    mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MDF","hT018f")
                }else if (drone.relayHeartBeat.softwareVer.contains("HT18MY")){
                    mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MY","HT018y")
                }else{
                    mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer
                }

                //遥控器RC MCU版本
                if (!TextUtils.isEmpty(drone.relayHeartBeat.remotoStickVer)) {
                    // Same first-match replacement as the WIFI version above, applied to the stick
                    // version string.
                    if (drone.relayHeartBeat.remotoStickVer.contains("HT18MF")){
                        mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MF","HT018f")
                    }else if (drone.relayHeartBeat.remotoStickVer.contains("HT18MAF")){
                        mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MAF","Ht018f")
                    }else if (drone.relayHeartBeat.remotoStickVer.contains("HT018AF")){
                        mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT018AF", "Ht018F")
                    }else if (drone.relayHeartBeat.remotoStickVer.contains("HT18MCF")){
                        mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MCF","ht018f")
                    }else if (drone.relayHeartBeat.remotoStickVer.contains("HT18MDF")){
                        mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MDF","hT018f")
                    }else if (drone.relayHeartBeat.remotoStickVer.contains("HT18MY")){
                        mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MY","HT018y")
                    }else{
                        mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer
                    }
                } else {
                    mVBind.remoteSTV.text = ""
                }

                // Updated only for models that pass isHT018FPlaneType; on other models the field
                // keeps the empty text from initData.
                if (AirType.isHT018FPlaneType(drone)){
                    mVBind.remoteRW1002V.text =  drone.relayHeartBeat.wifiVersion                //新RC PW 1002模块版本号
                }
            }
            else -> {}
        }
    }

    /**
     * Fills every version field from the currently stored values. Fields for modules this model
     * lacks are set to "", so no earlier text remains in them.
     */
    private fun initData() {
        /**  控制器版本和飞控版本*/
        //飞控版本号
        mVBind.fkV.text = drone.airBaseParameters.autopilotVer
        //云台版本号
        mVBind.ytVersion.text = drone.airBaseParameters.cloudVersion
        //遥控器接收机版本号
        mVBind.planZJV.text = drone.airBaseParameters.airRemoteVersion

        mVBind.tcV.text = drone.airBaseParameters.softwareVersion
        //tof模块版本号
        mVBind.tofV.text = drone.airBaseParameters.tofVersion

        /** 遥控器WIFI版本*/
        if (!TextUtils.isEmpty(drone.relayHeartBeat.softwareVer)){
            if (drone.relayHeartBeat.softwareVer.contains("HT18MF")){
                mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MF","HT018f")
            }else if (drone.relayHeartBeat.softwareVer.contains("HT18MAF")){
                mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MAF","Ht018f")
            }else if (drone.relayHeartBeat.softwareVer.contains("HT18MCF")){
                mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MCF","ht018f")
            }else if (drone.relayHeartBeat.softwareVer.contains("HT18MDF")){
                mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MDF","hT018f")
            }else if (drone.relayHeartBeat.softwareVer.contains("HT18MY")){
                mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer.replace("HT18MY","HT018y")
            }else{
                mVBind.remoteSWIFIV.text = drone.relayHeartBeat.softwareVer
            }
        }else{
            mVBind.remoteSWIFIV.text = ""
        }
        /** 遥控器RCMCU版本*/
        if (!TextUtils.isEmpty(drone.relayHeartBeat.remotoStickVer)) {
            if (drone.relayHeartBeat.remotoStickVer.contains("HT18MF")){
                mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MF","HT018f")
            }else if (drone.relayHeartBeat.remotoStickVer.contains("HT18MAF")){
                mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MAF","Ht018f")
            }else if (drone.relayHeartBeat.remotoStickVer.contains("HT18MCF")){
                mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MCF","ht018f")
            }else if (drone.relayHeartBeat.remotoStickVer.contains("HT18MDF")){
                mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MDF","hT018f")
            }else if (drone.relayHeartBeat.remotoStickVer.contains("HT18MY")){
                mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer.replace("HT18MY","HT018y")
            }else{
                mVBind.remoteSTV.text = drone.relayHeartBeat.remotoStickVer
            }
        } else {
            mVBind.remoteSTV.text = ""
        }

        /** PW 1002*/
        if(AirType.isCantainPW1002VerPlaneType(drone)){
            mVBind.pw1002V.text = drone.airBaseParameters.pW1002Var            //PW 1002模块版本号
        }else{
            mVBind.pw1002V.text = ""
        }

        /** 新RC PW 1002*/
        if (AirType.isHT018FPlaneType(drone)){
            mVBind.remoteRW1002V.text =  drone.relayHeartBeat.wifiVersion                //新RC PW 1002模块版本号
        }else{
            mVBind.remoteRW1002V.text = ""
        }

    }
}
