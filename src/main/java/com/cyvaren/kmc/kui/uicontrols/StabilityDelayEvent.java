package com.cyvaren.kmc.kui.uicontrols;

import java.util.EventObject;

/**
 * The device has been held steady for the stability delay.
 */
public class StabilityDelayEvent extends EventObject {
    public StabilityDelayEvent(Object source) {
        super(source);
    }
}
