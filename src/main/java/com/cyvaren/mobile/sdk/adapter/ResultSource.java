package com.cyvaren.mobile.sdk.adapter;

import com.cyvaren.mobile.sdk.barcodeimpl.AtalabarReader;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ResultSource extends AtalabarReader {
}
