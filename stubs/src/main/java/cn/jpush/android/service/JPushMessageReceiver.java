// Stand-in for cn.jpush.android.service.JPushMessageReceiver (JPush push SDK). Stand-in: turns a
// custom-message broadcast (see JPushInterface.deliverCustomMessage) into onMessage.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        CustomMessage customMessage = new CustomMessage();
        customMessage.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        customMessage.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
        customMessage.title = intent.getStringExtra("cn.jpush.android.TITLE");
        customMessage.contentType = intent.getStringExtra("cn.jpush.android.CONTENT_TYPE");
        onMessage(context, customMessage);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
