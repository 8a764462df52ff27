// Stand-in for the ad mediation SDK's error; it has no third-party network, so both pairs are the same.
package com.bytedance.msdk.api;

public class AdError {
    public int code, thirdSdkErrorCode;
    public String message, thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = thirdSdkErrorCode = code;
        this.message = thirdSdkErrorMessage = message;
    }
}
