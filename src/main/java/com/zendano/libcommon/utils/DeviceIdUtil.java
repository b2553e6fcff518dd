package com.zendano.libcommon.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtil {
    /**
     * This device's own id (ANDROID_ID), sent in the user-device header; "" when there is none.
     */
    public static String headerHttpIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
