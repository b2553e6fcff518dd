/*
 * A plain mutable holder with no logic. Each getter returns its field, and each setter stores its
 * argument unchanged, with no checks or copies. Fields can be filled and read in any order, and
 * anything never set keeps the Java default: null for the strings and 0 for currentTimeLong.
 */
package com.zendano.libcommon.been;

/**
 * The values that sign a request (SignUtil) and the user-agent built from them.
 */
public class SignBeen {
    /**
     * Stored as a bare long. Nothing in this class fixes its unit or checks its range.
     */
    private long currentTimeLong;
    private String currentVersionName;
    private String deviceIMEI;
    private String platform;
    /**
     * Stored exactly as given. Nothing here computes it from the other fields or checks it against
     * them.
     */
    private String sign;
    private String userAgent;

    public long getCurrentTimeLong() {
        return currentTimeLong;
    }

    public void setCurrentTimeLong(long currentTimeLong) {
        this.currentTimeLong = currentTimeLong;
    }

    public String getCurrentVersionName() {
        return currentVersionName;
    }

    public void setCurrentVersionName(String currentVersionName) {
        this.currentVersionName = currentVersionName;
    }

    public String getDeviceIMEI() {
        return deviceIMEI;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        this.deviceIMEI = deviceIMEI;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
