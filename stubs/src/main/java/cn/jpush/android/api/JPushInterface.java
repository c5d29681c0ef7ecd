// Stand-in for cn.jpush.android.api.JPushInterface (JPush push SDK, a push service that can't be
// reached here). Stand-in: it keeps the alias the app sets, and deliverCustomMessage is the call
// through which the host side hands a custom message to the app's JPushMessageReceiver, as a push
// would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static volatile String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** Stand-in only: the alias set last, or null after deleteAlias. */
    public static String getAlias() {
        return alias;
    }

    /** Host call: delivers a custom message to the receivers of the app's package. */
    public static void deliverCustomMessage(Context context, String message) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
