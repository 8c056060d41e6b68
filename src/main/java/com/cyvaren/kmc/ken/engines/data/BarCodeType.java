package com.cyvaren.kmc.ken.engines.data;

/**
 * Kind of a decoded barcode.
 */
public enum BarCodeType {
    UNKNOWN,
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
