package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.mobile.sdk.barcode.IBarcodeReader;
import com.cyvaren.mobile.sdk.barcodeimpl.AtalabarReader;
import com.cyvaren.mobile.sdk.barcodeimpl.ManateeReader;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BarcodeReaderDecorator implements IBarcodeReader {

    public BarcodeReaderDecorator() {}

    public BarcodeReaderDecorator(AtalabarReader a0) {}

    public BarcodeReaderDecorator(ManateeReader a0) {}
}
