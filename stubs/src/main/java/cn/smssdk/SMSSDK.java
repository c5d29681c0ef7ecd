// Stand-in for cn.smssdk.SMSSDK (MobTech SMSSDK, a sign-in service that can't be reached here).
// Stand-in: no SMS is sent; each getVerificationCode tells the registered handlers, on the main
// looper, that the code was sent (afterEvent(2, -1, null)).
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;

    private static final List<EventHandler> handlers = new ArrayList<>();

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        getVerificationCode(null, country, phone);
    }

    /** tempCode: the id of the SMS text template. */
    public static void getVerificationCode(String tempCode, String country, String phone) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> current;
                synchronized (SMSSDK.class) {
                    current = new ArrayList<>(handlers);
                }
                for (EventHandler handler : current) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
                }
            }
        });
    }
}
