/*
 * Receives WeChat SDK results: onCreate builds an IWXAPI and passes the launching intent to
 * handleIntent, which calls back onReq or onResp here. Only pay responses go further, posted as a
 * WXPayResult with the error code on the default EventBus before the activity closes.
 */
package com.lanradex.appointment2.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.entity.WXPayResult
import com.lanradex.common.util.Logger

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, MyApplication.instance.deviceId)
        wxApi!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updates the stored intent so getIntent returns the newest one before the SDK parses it.
        setIntent(intent)
        wxApi?.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq?) {
        Logger.d(TAG, "onPayReq, errCode = ${req?.type}")
    }

    override fun onResp(resp: BaseResp?) {
        Logger.d(
            TAG,
            "onResp, errCode = ${resp?.errCode}，errMsg = ${resp?.errStr}，openId = ${resp?.openId}，transaction = ${resp?.transaction}"
        )
        // 5: pay response
        if (resp != null && resp.type == 5) {
            EventBus.getDefault().post(WXPayResult(resp.errCode))
            // Other response types are only logged and leave the activity open.
            finish()
        }
    }

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }
}
