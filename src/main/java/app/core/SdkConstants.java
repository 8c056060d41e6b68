package app.core;

/**
 * Options handed to the anti-fraud SDK before its init (AntiFraudSdk.options).
 */
public final class SdkConstants {
    public static final Marker OPTIONS = new Marker() {
    };

    private SdkConstants() {
    }
}
