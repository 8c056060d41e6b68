package com.cyvaren.kmc.kui.uicontrols;

import java.util.EventObject;

/**
 * How level the device is held.
 */
public class LevelnessEvent extends EventObject {
    public LevelnessEvent(Object source) {
        super(source);
    }
}
