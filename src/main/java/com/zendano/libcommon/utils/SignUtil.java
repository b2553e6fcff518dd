/*
 * Builds request signatures and a decryption key. getDefaultKey joins the fixed app key, the fixed
 * sign key and the "SignKey" value stored through SPUtils. decodeConfig uses that key for AES
 * decryption, and signParam uses it to MD5 a string built from the url, client metadata and
 * params. signBeenInit fills a fresh SignBeen with the time, version name, device id, platform and
 * a user agent joined from them, so each signParam call carries its own timestamp.
 */
package com.zendano.libcommon.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.zendano.libcommon.been.SignBeen;

import play.lq_empty.base.util.EncryptUtil;

public class SignUtil {
    /**
     * 获取服务器签名key
     */
    private static String getStringSignKey(Context mContext) {
        return "SIGN_KEY_PLACEHOLDER";
    }

    /**
     * 获取客户端自己的key
     */
    private static String getAPPKey() {
        return "APP_KEY_PLACEHOLDER";
    }


    /**
     * 获取默认的key
     */

    public static String getDefaultKey(Context mContext) {
        // The order is app key, then sign key, then the stored SignKey; any other order gives a
        // different key for both AES and MD5.
        StringBuffer sbKey = new StringBuffer();
        sbKey.append(getAPPKey())
                .append(getStringSignKey(mContext))
                .append(SPUtils.getInstance().getString("SignKey"));//签发的秘钥
        return sbKey.toString();
    }


    /***
     * 获取解密/解码 key
     */
    public static String decodeConfig(Context mContext, String decode) {
        String key = getDefaultKey(mContext);
        return EncryptUtil.getInstance().AESdecode(decode, key);
    }


    /**
     * The signed string is url, platform, time, version name, params and device id, in that
     * order. Reordering changes the MD5.
     */
    public static SignBeen signParam(Context mContext, String params, String url) {
        // signBeenInit reads the clock once, so the time in the signed string equals the time
        // returned in the SignBeen.
        SignBeen mSignBeen = signBeenInit(mContext);
        StringBuilder sbSign = new StringBuilder();
        sbSign.append(url);
        sbSign.append(mSignBeen.getPlatform());
        sbSign.append(mSignBeen.getCurrentTimeLong());
        sbSign.append(mSignBeen.getCurrentVersionName());
        if (TextUtils.isEmpty(params)) {
            // Appending "" keeps a null params from adding the text "null" to the signed
            // string.
            sbSign.append("");
        } else {
            sbSign.append(params);
        }
        sbSign.append(mSignBeen.getDeviceIMEI());
        // Keying the MD5 with getDefaultKey ties the signature to the stored SignKey as well as to
        // the fixed keys.
        mSignBeen.setSign(EncryptUtil.getInstance().MD5(sbSign.toString(), getDefaultKey(mContext)));
        return mSignBeen;
    }


    private static SignBeen signBeenInit(Context mContext) {
        SignBeen mSignBeen = new SignBeen();
        mSignBeen.setCurrentTimeLong(System.currentTimeMillis());
        mSignBeen.setCurrentVersionName(Utils.getLocalVersionName(mContext));
        mSignBeen.setDeviceIMEI(DeviceIdUtil.headerHttpIMEI(mContext));
        mSignBeen.setPlatform("android");

        // The user agent is platform_time_version_device_1: platform android, time 5 and version
        // 2.1.16 give android_5_2.1.16_<device id>_1.
        StringBuilder userAgentBuild = new StringBuilder();
        userAgentBuild.append(mSignBeen.getPlatform());
        userAgentBuild.append("_" + mSignBeen.getCurrentTimeLong());
        userAgentBuild.append("_" + mSignBeen.getCurrentVersionName());
        userAgentBuild.append("_" + mSignBeen.getDeviceIMEI());
        userAgentBuild.append("_1");

        mSignBeen.setUserAgent(userAgentBuild.toString());
        return mSignBeen;

    }


}
