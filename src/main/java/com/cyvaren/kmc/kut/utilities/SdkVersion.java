package com.cyvaren.kmc.kut.utilities;

/**
 * Version of the bundled SDK, sent to the model bundle server.
 */
public class SdkVersion {

    private static final String SDK_VERSION = "3.0.0";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
