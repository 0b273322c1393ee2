package com.alretra.alretra3.module.control

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.dialog.Internal4GEnableDialog
import com.alretra.alretra3.module.communication4G.dialog.Module4GInfoDialog
import com.alretra.alretra3.module.communication4G.model.Module4G2EnableEntity
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.AirdropPointDialog
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.rid.dialog.RIDInspectDialog
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.utils.AirType
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener
    , FlyOptionFragment.FlyOptionListener , ModeFragment.ModeListener
    , BaseRightFragment.RightOptionListener , EditMapTypeFragment.RockMapTypeListener , OnMapInteraction
    , AirMapBoxFragment.OnCameraCoordListener , StudyFragment.OnStudyVoerListener , BaseHeadFragment.HeadDataListener
    , BaseAirMapFragment.MapFragmentListener , FollowModeDialog.FollowModeDialogListener ,
    SurroundModeDialog.SurroundModeDialogListener , WaypointModeDialog.WaypointModeDialogListener
    , WaypointHisModeDialog.WaypointHisModeDialogListener , FingerDrawViewListener
    , VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener
    , LineModeDialog.LineModeDialogListener
    , RaderShowView.CompassRotateCallBack
    , BaseCamFragment.CameraSetListener, CreativityDrawViewListener
    , FollowModeSelectView.OnFollowModeClickListener
    , OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {

    private lateinit var hpresenter: AirControlPresenter
    private var headDataFragment  : BaseHeadFragment<BasePresenter, ViewBinding>? = null
    private var orgVideoMemuFragment: OriginalityVideoDialogH717Fragment? = null
    private var airControlVSFragment  : AirControlVSFragment? = null
    private var initializing4GDialog: DarkCommonDialog? = null

    private var payResultLauncher: ActivityResultLauncher<Intent>? = null

    private var module4GInfoDialogListener: Module4GInfoDialog.Module4GInfoDialogListener? = null
    private var mInternal4GEnableDialogEvent: Internal4GEnableDialog.Internal4GEnableDialogEvent? = null
    private var airdropPointDialogEvent: AirdropPointDialog.AirdropPointDialogEvent? = null
    private var mRIDInspectDialogEvent: RIDInspectDialog.RIDInspectDialogEvent? = null

    // Queries the server with the aircraft's IMEI and activation SN. Every outcome other than code
    // 1 ends in a 3 s suggestion tip and leaves the cached entity untouched, so a later call
    // queries again.
    private fun get4GModuleData() {
        SamApi.get4GModule2Enable(
            getActivity(),
            object : OkHttpUtil.OnDataListener {
                override fun onResponse(
                    url: String,
                    json: String,
                    headers: Headers,
                    response: Response
                ) {
                    LogX.e("alex.wu log 查询4g模块 内置4G启用 jsonStr: ${json}");
                    try {
                        // Only code 1 counts as success. -999 to -991 (except -997) share one
                        // message, -997 and -990 share another, and any other code, unparsable
                        // JSON or network failure gets the generic one.
                        if (JSONObject(json).getInt("code") == 1) {
                            val data = gson.fromJson(json, Module4G2EnableEntity::class.java)
                            drone.air4GData.module4G2EnableEntity = data
                            // The raw JSON is cached in preferences as well as the parsed entity
                            // on the drone.
                            PreferencesUtils.getInstance().putString("DATA_4G_MODULE_ENABLE", json)
                            // Set to 2 only on a code-1 response, after the entity and cache are
                            // stored.
                            drone.air4GData.isGet4GModuleEnableData = 2
                            // Must follow the assignment above, because to4GModuleDialog reads
                            // module4G2EnableEntity without a null check.
                            to4GModuleDialog()
                        } else if (JSONObject(json).getInt("code") == -999
                            || JSONObject(json).getInt("code") == -998
                            || JSONObject(json).getInt("code") == -996
                            || JSONObject(json).getInt("code") == -995
                            || JSONObject(json).getInt("code") == -994
                            || JSONObject(json).getInt("code") == -993
                            || JSONObject(json).getInt("code") == -992
                            || JSONObject(json).getInt("code") == -991
                        ) {
                            noticeTip(
                                getString(R.string.renew_4g_response_type12),
                                AnimMessage.SUGGEST_TYPE,
                                3 * 1000
                            )
                        } else if (JSONObject(json).getInt("code") == -997) {
                            noticeTip(
                                getString(R.string.renew_4g_response_type11),
                                AnimMessage.SUGGEST_TYPE,
                                3 * 1000
                            )
                        } else if (JSONObject(json).getInt("code") == -990) {
                            noticeTip(
                                getString(R.string.renew_4g_response_type11),
                                AnimMessage.SUGGEST_TYPE,
                                3 * 1000
                            )
                        } else {
                            noticeTip(
                                getString(R.string.renew_4g_response_type10),
                                AnimMessage.SUGGEST_TYPE,
                                3 * 1000
                            )
                        }
                    } catch (e: JSONException) {
                        noticeTip(
                            getString(R.string.renew_4g_response_type10),
                            AnimMessage.SUGGEST_TYPE,
                            3 * 1000
                        )
                    }

                }

                override fun onFailure(url: String, error: String) {
                    noticeTip(
                        getString(R.string.renew_4g_response_type10),
                        AnimMessage.SUGGEST_TYPE,
                        3 * 1000
                    )
                    LogX.e("alex.wu log mOnDataListener onFailure : $error");
                }
            },
            drone.air4GData.imei,
            drone.airBaseParameters.activationSN
        )
    }

    // Without the renew flow or in OQC test mode, this goes straight to the purchase dialog. With
    // a missing IMEI, it only asks the aircraft for it, and nothing is shown on this call.
    override fun toSet4GModule() {
        if (drone.air4GData.isRenewFlowPath) {
            if (Utils.isTestOQCAgentMode()) {
                showModule4GInfoDialog()
            } else {
                if (drone.air4GData.imei == null || drone.air4GData.imei.isEmpty()) {
                    LogX.e("alex.wu log send4GGetIMEI");
                    drone.sendMsgAPIH517A.send4GGetIMEI()
                } else if (drone.air4GData.isExternal4G == 1) {
                    // The server is hit only while no entity is cached on the drone; afterwards
                    // the cached answer is reused.
                    if (drone.air4GData.module4G2EnableEntity == null) {
                        get4GModuleData()
                    } else {
                        to4GModuleDialog()
                    }
                } else {
                    showModule4GInfoDialog()
                }

            }

        } else {
            showModule4GInfoDialog()
        }
    }

    // Callers reach this only with a non-null module4G2EnableEntity (just parsed, or checked for
    // null). Only its data field may be null.
    private fun to4GModuleDialog() {
        if (drone.air4GData.module4G2EnableEntity.data != null) {
            // 查询到了4G模块信息
            if (!(drone.air4GData.module4G2EnableEntity.data != null
                        && drone.air4GData.module4G2EnableEntity.data.paytouse_4g == 0)
                && (drone.air4GData.module4G2EnableEntity.data != null
                        && drone.air4GData.module4G2EnableEntity.data.activated_4g == 0)
            ) {
                showInternal4GEnableDialog()
                return
            }
            // 无法启用内置4G，跳出4G模块购买页面
            showModule4GInfoDialog()
        } else {
            // With no data, the stored code maps to the same three messages as a live response in
            // get4GModuleData.
            val code = drone.air4GData.module4G2EnableEntity?.code
            if (code == -999
                || code == -998
                || code == -996
                || code == -995
                || code == -994
                || code == -993
                || code == -992
                || code == -991
            ) {
                noticeTip(getString(R.string.renew_4g_response_type12), AnimMessage.SUGGEST_TYPE, 3000)
            } else if (code == -997) {
                noticeTip(getString(R.string.renew_4g_response_type11), AnimMessage.SUGGEST_TYPE, 3000)
            } else if (code == -990) {
                noticeTip(getString(R.string.renew_4g_response_type11), AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                noticeTip(getString(R.string.renew_4g_response_type10), AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
    }

    var module4GInfoDialog: Module4GInfoDialog? = null
    var mInternal4GEnableDialog: Internal4GEnableDialog? = null

    // Skipped while the purchase dialog is up or the H717 creativity video menu is visible.
    // payResultLauncher must already be assigned, or the !! throws.
    private fun showModule4GInfoDialog() { // 需要購買4G模块
        if (module4GInfoDialog != null && module4GInfoDialog!!.isShowing) {
            return
        }
        if(orgVideoMemuFragment != null && orgVideoMemuFragment!!.isVisible){
            return
        }

        // On these plane types an extra 10 s link tip is issued before the dialog. The 8 s tip
        // after show() is issued for every type.
        if(AirType.isSetShow4GPlaneType(drone)){
            // 10s
            noticeTip(
                getString(R.string.rk_4g_link_tip),
                AnimMessage.DESC_TYPE,
                10 * 1000
            )
        }
        module4GInfoDialog = Module4GInfoDialog(
            getActivity(),
            module4GInfoDialogListener, payResultLauncher!!
        )

        module4GInfoDialog!!.show()
        noticeTip(getString(R.string.agora_4g_tip1), AnimMessage.SUGGEST_TYPE, 8 * 1000)
    }

    // No dismiss listener clears this reference, so the duplicate check relies on isShowing alone.
    private fun showInternal4GEnableDialog() { // 需求启用内置4G模块
        if (mInternal4GEnableDialog != null && mInternal4GEnableDialog!!.isShowing) {
            return
        }
        mInternal4GEnableDialog = Internal4GEnableDialog(getActivity(),
            mInternal4GEnableDialogEvent,payResultLauncher!!);
        mInternal4GEnableDialog!!.show();
    }

    // When the airdropper reports closure, the user first picks a drop point (dialog type 2).
    // Otherwise the closure command is sent directly.
    override fun airdrop(airdropperIsClosure: Boolean) {
        if(airdropperIsClosure){
            showAirdropPointDialog(2)
        }else{
            drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_CLOSURE.value)
        }

    }

    // Sends the opposite of the current state, toggling closure.
    override fun clickAirdrop(airdropperIsClosure: Boolean) {
        if(airdropperIsClosure){
            drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_UN_CLOSURE.value)
        }else{
            drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_CLOSURE.value)
        }
    }

    var airdropPointDialog: AirdropPointDialog? = null

    private fun showAirdropPointDialog(type : Int) {
        if (airdropPointDialog != null && airdropPointDialog!!.isShowing) {
            return
        }
        airdropPointDialog = AirdropPointDialog(getActivity(),type,
            airdropPointDialogEvent
        )
        // Clearing the reference on dismiss makes the next call build a fresh dialog, not reuse a
        // dismissed one.
        airdropPointDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            airdropPointDialog = null
        })
        if (airdropPointDialog != null) airdropPointDialog?.show()
    }

    var mRIDInspectDialog: RIDInspectDialog? = null
    override fun toRIDInspect() {
        if (mRIDInspectDialog != null && mRIDInspectDialog!!.isShowing) {
            return
        }
        mRIDInspectDialog = RIDInspectDialog(getActivity(), mRIDInspectDialogEvent)
        // Same pattern as the airdrop dialog: the reference lives only while the dialog is open.
        mRIDInspectDialog?.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            mRIDInspectDialog = null
        })
        if (mRIDInspectDialog != null) mRIDInspectDialog?.show()
    }

    override fun setRIDInspectStutas(isShow: Boolean, status: Int) {
        headDataFragment?.setRIDInspectStutas(isShow,status)
    }

    override fun isReturnHomePage() {
        // Runs the interface's default behaviour before asking the presenter to return home.
        super<BaseHeadFragment.HeadDataListener>.isReturnHomePage()
        hpresenter.isReturnHome()
    }

    private fun showInitializing4GDialog() {
        if (initializing4GDialog != null && initializing4GDialog?.isShowing!!) {
            return
        }
        initializing4GDialog = DarkCommonDialog.BuilderType(getActivity())
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.hbs_4g_manual)
            .setRightButton(R.string.i_got_it) { dialog, _ -> dialog.dismiss() }
            .setDisListener { initializing4GDialog = null }
            .build()
        initializing4GDialog?.show()
    }

    // True only for the H817DR when the service config has closezmpr set to "1"
    private fun isTipAirNotOpen(): Boolean {
        if (!AirType.isH817DRAir(drone)) {
            return false
        }
        val serviceConfig: ServiceConfigBean? = PreferencesUtils.getInstance().serviceConfig
        if (serviceConfig != null && serviceConfig.config != null) {
            val closezmpr = serviceConfig.config.closezmpr
            return !TextUtils.isEmpty(closezmpr) && closezmpr == "1"
        }
        return false
    }

    private var angelDev : Float = 0f;
    // The compass rotation goes to the drone's shared parameters. The angle offset is kept in
    // angelDev so it remains available after this callback, and the VS fragment receives it
    // directly.
    override fun currentCompassAngle(compassRotate: Float, angel: Float) {
        drone.airBaseParameters.currentCompassAngle = compassRotate
        angelDev = angel;
        if(is717VsView()){
            airControlVSFragment?.setRemoteDirectiontips(angelDev);
        }else{
            remoteDirectiontips()
        }

    }
}
