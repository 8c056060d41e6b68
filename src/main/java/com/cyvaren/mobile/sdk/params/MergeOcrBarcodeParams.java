package com.cyvaren.mobile.sdk.params;

/**
 * Part of the SDK, with the members its callers use.
 */
public class MergeOcrBarcodeParams {
}
