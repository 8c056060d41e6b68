package com.cyvaren.kmc.kui.uicontrols;

public interface LevelnessListener {
    void onLevelness(LevelnessEvent event);
}
