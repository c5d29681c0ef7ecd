// Stand-in for cn.jpush.android.api.CustomMessage (JPush push SDK, a push service). Stand-in: a
// custom (pass-through) message as JPushMessageReceiver hands it to the app.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
    public String title;
    public String contentType;

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + ", extra=" + extra + ", title=" + title
                + ", contentType=" + contentType + "}";
    }
}
