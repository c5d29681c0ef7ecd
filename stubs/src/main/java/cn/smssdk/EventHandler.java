// Stand-in for cn.smssdk.EventHandler (MobTech SMSSDK, a sign-in service). Stand-in: the app
// overrides afterEvent to hear the outcome of an SMSSDK call.
package cn.smssdk;

public class EventHandler {

    /** event 2: get verification code; result -1: done; on an error data is a Throwable. */
    public void afterEvent(int event, int result, Object data) {
    }
}
