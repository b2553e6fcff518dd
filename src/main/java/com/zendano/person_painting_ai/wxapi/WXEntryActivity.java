/*
 * Receives WeChat callbacks for this app. On creation it registers with WeChat under the app id
 * and passes the launching intent to IWXAPI.handleIntent, which calls onReq or onResp. onResp
 * posts a WeiXin event on the default EventBus: type 2 for a send-message result, or type 1 with
 * the auth code for a login result. It then finishes the activity after every response.
 * onNewIntent keeps handling working when the activity is reused.
 */
package com.zendano.person_painting_ai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendano.spiritual_painting_ai.been.bus.WeiXin;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regToWx();


    }

    private void regToWx() {
        // 将该app注册到微信
        iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent stores the new intent, so later getIntent calls return it instead of the
        // launching one.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 2: 发送消息到微信, 1: 授权登录
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WeiXin event = new WeiXin(2, resp.errCode, "");
            EventBus.getDefault().post(event);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {

            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            WeiXin event = new WeiXin(1, resp.errCode, authResp.code);
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
