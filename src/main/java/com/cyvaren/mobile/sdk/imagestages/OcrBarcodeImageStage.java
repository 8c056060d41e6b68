package com.cyvaren.mobile.sdk.imagestages;

/**
 * Part of the SDK, with the members its callers use.
 */
public class OcrBarcodeImageStage {
}
