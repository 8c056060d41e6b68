// Stand-in for the RSA Mobile SDK's SafetyNet root check (com.rsa.mobilesdk.sdk; proprietary, no public
// artifact). No attestation service is reachable: the check records that it ran and reports nothing.
package com.rsa.mobilesdk.sdk;

import android.content.Context;

public class RootedDeviceCheckerSafetyNet {
    private final Context context;
    private final String appId;
    private final Object deviceData;
    private boolean called;

    private RootedDeviceCheckerSafetyNet(Context context, String appId, Object deviceData) {
        this.context = context;
        this.appId = appId;
        this.deviceData = deviceData;
    }

    public static RootedDeviceCheckerSafetyNet getInstance(Context context, String appId, Object deviceData) {
        return new RootedDeviceCheckerSafetyNet(context, appId, deviceData);
    }

    public void callSafetyNetApi() {
        called = true;
    }

    public boolean wasCalled() {
        return called;
    }

    public void releaseResources() {
        called = false;
    }
}
