package com.cyvaren.kmc.kui.uicontrols.data;

/**
 * Barcode symbologies the barcode capture view can read.
 */
public enum Symbology {
    QR_CODE,
    DATA_MATRIX,
    PDF417,
    AZTEC,
    CODE39,
    CODE93,
    CODE128,
    EAN8,
    EAN13,
    UPCA,
    UPCE,
    CODABAR,
    ITF
}
