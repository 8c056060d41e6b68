package com.cyvaren.kmc.kui.uicontrols;

import java.util.EventObject;

/**
 * A camera preview frame.
 */
public class PreviewFrameEvent extends EventObject {
    public PreviewFrameEvent(Object source) {
        super(source);
    }
}
