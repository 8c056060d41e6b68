package com.cyvaren.kmc.kui.uicontrols;

public interface StabilityDelayListener {
    void onStabilityDelay(StabilityDelayEvent event);
}
