package com.cyvaren.mobile.sdk.step;

import com.cyvaren.mobile.sdk.params.BackBarcodeParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BackBarcodeStep extends BackBarcodeParams {
}
