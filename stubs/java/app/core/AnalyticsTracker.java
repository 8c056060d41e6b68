// Stand-in for the anti-fraud (Cleafy) SDK's event reporter, whose own class is not in the tree
// (proprietary, not served). It keeps the last value of each event the app sends (user id, screen,
// findings of the checks); the SDK's transport to its server is not reproduced.
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsTracker {

    /** True once the checks of the init have run. */
    public volatile boolean enabled;

    private final Map<String, String> events = new LinkedHashMap<>();

    public void sendEvent(String name, String value) {
        synchronized (events) {
            events.put(name, value);
        }
    }

    /** The events sent so far, by name. */
    public Map<String, String> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(events));
        }
    }
}
