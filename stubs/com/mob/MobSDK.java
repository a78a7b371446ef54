// Stand-in for MobTech's SDK: keeps the consent, app key and secret.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static boolean granted;
    public static String appKey, appSecret;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        MobSDK.granted = granted;
    }

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.appKey = appKey;
        MobSDK.appSecret = appSecret;
    }
}
