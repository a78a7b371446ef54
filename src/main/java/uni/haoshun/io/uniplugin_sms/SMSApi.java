/*
 * Bridges JS calls to an SMS verification SDK: sendCode asks for a code by text or voice, and
 * comfirmCode submits the code the user typed. Both first run init, which reads an app key and
 * secret from the manifest meta-data and initialises the SDK. Results arrive asynchronously
 * through one handler, registered when the class loads, which passes success or error to the JS
 * callback stored by the latest call of each method. The callbacks are static, so all instances
 * share them and each call replaces the one before.
 */
package uni.haoshun.io.uniplugin_sms;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mob.MobSDK;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class SMSApi extends WXModule {
    private static final String TAG = "smsplub_log";
    /**
     * Holds the callback of the most recent sendCode call, which the event handler reads when the
     * SDK reports back.
     */
    private static JSCallback jsCallbackSend = null;
    private static JSCallback jsCallbackVerify = null;
    private static EventHandler eh;
    private boolean isInit = false;


    static {
        // Reports policy consent before the handler is registered; this block runs once, when the
        // class is first loaded.
        MobSDK.submitPolicyGrantResult(true, null);
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // 解析验证码结果
                Result jsResult = new Result();
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//验证成功
                        Log.d(TAG, "提交验证码成功");
                        jsResult.setType("success");
                        if (jsCallbackVerify != null) {
                            jsCallbackVerify.invoke(JSON.toJSONString(jsResult));
                        }

                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {// 获取验证码成功
                        Log.d(TAG, "获取验证码成功");
                        jsResult.setType("success");
                        if (jsCallbackSend != null) {
                            jsCallbackSend.invoke(JSON.toJSONString(jsResult));
                        }
                    }
                } else {
                    // Any failed event, whether send or verify, is reported as an error to every
                    // stored callback that is set, and data is then cast to Throwable to print its
                    // stack trace.
                    jsResult.setType("error");
                    if (jsCallbackVerify != null) {
                        jsCallbackVerify.invoke(JSON.toJSONString(jsResult));
                    }
                    if (jsCallbackSend != null) {
                        jsCallbackSend.invoke(JSON.toJSONString(jsResult));
                    }

                    ((Throwable) data).printStackTrace();
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }


    @JSMethod(uiThread = false)
    public void sendCode(JSONObject param, JSCallback callback) {
        init();
        jsCallbackSend = callback;
        String phoneNumber = param.getString("phoneNumber");
        String zone = param.getString("zone");
        String template = param.getString("template");
        String getCodeMethod = param.getString("getCodeMethod");
        Log.d(TAG, phoneNumber + "," + zone + "," + template + "," + getCodeMethod);
        // Matching ignores case; a value other than SMS or voice sends no request, so the callback
        // is stored but never invoked.
        if ("SMS".equalsIgnoreCase(getCodeMethod)) {
            SMSSDK.getVerificationCode(template, zone, phoneNumber);
        } else if ("voice".equalsIgnoreCase(getCodeMethod)) {
            SMSSDK.getVoiceVerifyCode(template, zone, phoneNumber);
        }
    }

    @JSMethod(uiThread = false)
    public void comfirmCode(JSONObject param, JSCallback callback) {
        init();
        jsCallbackVerify = callback;
        SMSSDK.submitVerificationCode(param.getString("zone"), param.getString("phoneNumber"), param.getString("code"));
    }


    private void init() {
        Log.d(TAG, "初始化");
        try {
            // isInit belongs to each instance, so a new module instance initialises again; after
            // an exception it stays false and the next call retries.
            if (!isInit) {
                Context context = this.mWXSDKInstance.getContext();
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String appKey = appInfo.metaData.getString("MOBAppKey");
                String appSecret = appInfo.metaData.getString("MOBAppSecret");

                MobSDK.init(mWXSDKInstance.getContext(), appKey, appSecret);
                isInit = true;
            }
        } catch (Exception e) {
            isInit = false;
            Log.d(TAG, "初始化失败");
            Log.d(TAG, e.getMessage());
        }
    }
}
