package com.cyvaren.mobile.sdk.images;

import com.cyvaren.mobile.sdk.params.ReProcessBackImageParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ReProcessBackImageStage extends ReProcessBackImageParams {
}
