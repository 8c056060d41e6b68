package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.kmc.ken.engines.data.BarCodeResult;
import com.cyvaren.kmc.ken.engines.data.Image;

import java.util.EventObject;

/**
 * A barcode read by BarCodeCaptureView, with the frame it was read from.
 */
public class BarCodeFoundEvent extends EventObject {

    private final BarCodeResult barCode;
    private final Image image;

    public BarCodeFoundEvent(Object source, BarCodeResult barCode, Image image) {
        super(source);
        this.barCode = barCode;
        this.image = image;
    }

    public BarCodeResult getBarCode() {
        return barCode;
    }

    public Image getImage() {
        return image;
    }
}
