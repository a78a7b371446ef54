// Stand-in for MobTech's SMS service; its phone is Android's log.
package cn.smssdk;

import android.text.TextUtils;
import android.util.Log;
import com.mob.MobSDK;
import java.util.*;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1, RESULT_ERROR = 0, EVENT_GET_VERIFICATION_CODE = 2,
            EVENT_SUBMIT_VERIFICATION_CODE = 3;
    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    /**
     * The template is ignored here, whereas MobTech's service uses it to pick the message sent.
     */
    public static void getVerificationCode(String template, String zone, String phoneNumber) {
        send("SMS", zone, phoneNumber);
    }

    public static void getVoiceVerifyCode(String template, String zone, String phoneNumber) {
        send("voice", zone, phoneNumber);
    }

    public static void submitVerificationCode(String zone, String phoneNumber, String code) {
        boolean sent = MobSDK.granted && !TextUtils.isEmpty(MobSDK.appKey) && codes.remove(zone + phoneNumber, code);
        post(EVENT_SUBMIT_VERIFICATION_CODE, sent ? null : "no consent, app key or such code");
    }

    private static void send(String way, String zone, String phoneNumber) {
        if (!MobSDK.granted || TextUtils.isEmpty(MobSDK.appKey) || TextUtils.isEmpty(zone) || TextUtils.isEmpty(phoneNumber)) {
            post(EVENT_GET_VERIFICATION_CODE, "no consent, app key, zone or number");
            return;
        }
        String code = String.valueOf(1000 + new Random().nextInt(9000));
        codes.put(zone + phoneNumber, code);
        Log.i("SMSSDK", way + " to +" + zone + " " + phoneNumber + ": your code is " + code);
        post(EVENT_GET_VERIFICATION_CODE, null);
    }

    private static void post(int event, String error) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, error == null ? RESULT_COMPLETE : RESULT_ERROR, error == null ? null : new Throwable(error));
        }
    }
}
