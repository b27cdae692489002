// Stand-in for the live-classroom SDK (edusdk): the classroom service can't be had here, so a
// join shows the SDK's progress dialog and then reports that the room could not be reached.
package edusdk.message;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

import edusdk.interfaces.JoinmeetingCallBack;
import edusdk.interfaces.MeetingNotify;
import edusdk.tools.Tools;

public class RoomClient {
    /** Answer code of a join when the classroom service does not answer. */
    public static final int ROOM_UNREACHABLE = -1;
    public static final int Kickout_ChairmanKickout = 0;
    public static final int Kickout_Repeat = 1;
    public static String webServer = "localhost";

    private static final RoomClient instance = new RoomClient();
    private JoinmeetingCallBack joinCallBack;
    private MeetingNotify meetingNotify;

    public static RoomClient getInstance() {
        return instance;
    }

    public void regiestInterface(JoinmeetingCallBack callBack, MeetingNotify notify) {
        joinCallBack = callBack;
        meetingNotify = notify;
    }

    public void joinRoom(Activity activity, Map<String, Object> params) {
        join(activity, params);
    }

    public void joinPlayBackRoom(Activity activity, Map<String, Object> params) {
        join(activity, params);
    }

    private void join(Activity activity, Map<String, Object> params) {
        Log.i("RoomClient", "join " + params.get("serial") + " at " + params.get("host") + ": classroom service not available");
        Tools.ShowProgressDialog(activity, "正在进入教室...");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (joinCallBack != null) {
                    joinCallBack.callBack(ROOM_UNREACHABLE);
                } else {
                    Tools.HideProgressDialog();
                }
            }
        });
    }
}
