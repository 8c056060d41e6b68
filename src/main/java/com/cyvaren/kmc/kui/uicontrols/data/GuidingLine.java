package com.cyvaren.kmc.kui.uicontrols.data;

/**
 * The guiding line drawn over the barcode preview.
 */
public enum GuidingLine {
    OFF,
    HORIZONTAL,
    VERTICAL,
    CROSSHAIR
}
