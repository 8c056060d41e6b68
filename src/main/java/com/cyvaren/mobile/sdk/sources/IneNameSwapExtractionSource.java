package com.cyvaren.mobile.sdk.sources;

import com.cyvaren.mobile.sdk.params.IneNameSwapParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class IneNameSwapExtractionSource extends IneNameSwapParams {
}
