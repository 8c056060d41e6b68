package com.cyvaren.mobile.sdk.step;

import com.cyvaren.mobile.sdk.params.BackOcrParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BackOcrStep extends BackOcrParams {
}
