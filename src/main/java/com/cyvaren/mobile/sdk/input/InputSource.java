package com.cyvaren.mobile.sdk.input;

import com.cyvaren.mobile.sdk.barcodeimpl.AtalabarReader;

/**
 * Part of the SDK, with the members its callers use.
 */
public class InputSource extends AtalabarReader {
}
