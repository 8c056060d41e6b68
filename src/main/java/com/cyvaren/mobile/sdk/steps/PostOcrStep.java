package com.cyvaren.mobile.sdk.steps;

import com.cyvaren.mobile.sdk.params.PostOcrParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class PostOcrStep extends PostOcrParams {
}
