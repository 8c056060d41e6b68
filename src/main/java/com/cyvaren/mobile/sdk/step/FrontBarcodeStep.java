package com.cyvaren.mobile.sdk.step;

import com.cyvaren.mobile.sdk.params.FrontBarcodeParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class FrontBarcodeStep extends FrontBarcodeParams {
}
