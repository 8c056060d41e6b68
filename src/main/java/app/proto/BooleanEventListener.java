/*
 * Handles each event under the instance lock: when the event's NamedValue (case 10, else the
 * default instance) is named "location" the trigger always fires, otherwise it fires only if the
 * tracker is enabled and the value case is 6; every non-null event is then handed to storage.
 */
package app.proto;

import core.EventTrigger;
import app.core.AnalyticsTracker;

public final class BooleanEventListener
implements ValueConsumer2<Event> {
    private AnalyticsTracker config;

    private BooleanEventListener(AnalyticsTracker config) {
        this.config = config;
    }

    public BooleanEventListener(AnalyticsTracker config, byte marker) {
        this(config);
    }

    @Override
    public final synchronized void accept(Event event) {
        if (event == null) {
            return;
        }
        NamedValue namedValue = event.valueCase == 10 ? (NamedValue) event.value : NamedValue.getDefaultInstance();
        if ("location".equals(namedValue.name)) {
            EventTrigger.fire();
        } else {
            boolean boolValue = event.valueCase == 6;
            if (this.config.enabled && boolValue) {
                EventTrigger.fire();
            }
        }
        this.config.storage.store(event);
    }
}
