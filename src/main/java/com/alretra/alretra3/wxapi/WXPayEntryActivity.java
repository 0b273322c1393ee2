/*
 * Overrides the base activity's three payment result callbacks: each logs the response, records
 * the outcome in the static WXYUANSHENGPEI as 2 for success, 1 for failure or 0 for cancel, and
 * closes. Before closing, unless the OSUtils device check returns true, it opens a follow-up
 * screen chosen by the static WXTYPE and passes the outcome to it as an extra.
 */
package com.alretra.alretra3.wxapi;

import android.content.Intent;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.activation.activity.ActivationActivity;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.alretra.alretra3.module.equipmentManage.activity.ReplacementServiceActivity;
import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.recordpath.util.OSUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayEntryActivity extends WXPayEntryActBase {
    public static final String INP_WX_PAY_SKU = "WX_PAY_SKU";
    /**
     * Extra key under which jumpPayPage passes the outcome code, not the WXTYPE value.
     */
    public static final String INP_WX_PAY_TYPE = "WX_PAY_TYPE";
    /**
     * Selects the destination in jumpPayPage; as a static it keeps its last value for the whole
     * process, and -1 or any value outside 0 to 7 takes the final branch.
     */
    public static int WXTYPE = -1;
    /**
     * Outcome of the latest callback, -1 until one arrives; as a static it stays readable after
     * this activity closes, the only record of the outcome when no screen is opened.
     */
    public static int WXYUANSHENGPEI = -1;


    @Override
    public void paySuccess(BaseResp baseResp) {
        LogX.e("WXPayEntryActivity :paySuccess    "+baseResp.toString());
        // Stored before jumpPayPage reads it; finish runs either way so this activity does not
        // stay on the back stack.
        WXYUANSHENGPEI = 2;
        if(!OSUtils.isOppo()) {
            jumpPayPage();
        }
        finish();
    }

    @Override
    public void payFail(BaseResp baseResp) {
        LogX.e("WXPayEntryActivity :payFail    "+baseResp.toString());
        WXYUANSHENGPEI = 1;
        if(!OSUtils.isOppo()) {
            jumpPayPage();
        }
        finish();
    }

    @Override
    public void payCancle(BaseResp baseResp) {
        LogX.e("WXPayEntryActivity :payCancle    "+baseResp.toString());
        WXYUANSHENGPEI = 0;
        if(!OSUtils.isOppo()) {
            jumpPayPage();
        }
        finish();
    }




    /**
     * 0 and unmatched values open ReplacementServiceActivity, 1 ActivationActivity, 2 to 4
     * HomeActivity, 5 to 7 AirControlActivity; every intent carries WXYUANSHENGPEI under
     * INP_WX_PAY_TYPE.
     */
    private void jumpPayPage() {
        if (WXTYPE == 0) {
            Intent intent = new Intent(this, ReplacementServiceActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        }else if( WXTYPE == 1){
            Intent intent = new Intent(this, ActivationActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        }else if( WXTYPE == 2){
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);

            startActivity(intent);
        }else if( WXTYPE == 3){
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        }else if( WXTYPE == 4){
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        }else if( WXTYPE == 5){
            Intent intent = new Intent(this, AirControlActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        }else if( WXTYPE == 6) {
            Intent intent = new Intent(this, AirControlActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        }else if( WXTYPE == 7) {
            Intent intent = new Intent(this, AirControlActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, ReplacementServiceActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        }
    }
}
