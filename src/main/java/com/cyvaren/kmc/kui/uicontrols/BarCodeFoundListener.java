package com.cyvaren.kmc.kui.uicontrols;

public interface BarCodeFoundListener {
    void barCodeFound(BarCodeFoundEvent event);
}
