package com.cyvaren.mobile.sdk.step;

import com.cyvaren.mobile.sdk.params.FrontOcrParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class FrontOcrStep extends FrontOcrParams {
}
