/*
 * An abstract activity that creates the WeChat API object on creation and passes every intent it
 * receives, the first one and later ones, to handleIntent with itself as handler. Only pay
 * responses reach the routing in onResp, and subclasses supply the three outcomes.
 */
package com.alretra.alretra3.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay entry: hands the launching intent to the WeChat API and routes a pay response to
 * paySuccess (errCode 0), payCancle (user cancelled) or payFail (anything else).
 */
public abstract class WXPayEntryActBase extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when the activity is reused with a new intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types return without any callback.
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // Exactly one of the three callbacks runs for each pay response.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            paySuccess(baseResp);
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            payCancle(baseResp);
        } else {
            payFail(baseResp);
        }
    }

    public abstract void paySuccess(BaseResp baseResp);

    public abstract void payFail(BaseResp baseResp);

    public abstract void payCancle(BaseResp baseResp);
}
