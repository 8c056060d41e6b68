package app.core;

/**
 * Options handed to the anti-fraud SDK before its init (AppInitializer2.options).
 */
public final class SdkConstants {
    public static final Marker OPTIONS = new Marker() {
    };

    private SdkConstants() {
    }
}
