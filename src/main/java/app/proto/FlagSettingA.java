package app.proto;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A monitoring setting of the anti-fraud SDK. Every live setting is kept in a shared set; one that
 * carries a listener asks for network calls to run guarded (see OfflineInterceptor). With no SDK
 * registered the set stays empty and calls go straight through.
 */
public final class FlagSettingA {

    private static final Set<FlagSettingA> INSTANCES = new CopyOnWriteArraySet<>();

    private volatile Object listener;

    public static Set<FlagSettingA> getInstances() {
        return INSTANCES;
    }

    public static Object getListener(FlagSettingA setting) {
        return setting.listener;
    }
}
