package com.cyvaren.mobile.sdk.options;

import com.cyvaren.mobile.sdk.params.VerticalOcrParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class MergeOptions extends VerticalOcrParams {
}
