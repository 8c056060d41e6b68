package com.cyvaren.mobile.sdk.fields;

import com.cyvaren.mobile.sdk.params.IneNameSwapParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class IneNameSwapSource extends IneNameSwapParams {
}
