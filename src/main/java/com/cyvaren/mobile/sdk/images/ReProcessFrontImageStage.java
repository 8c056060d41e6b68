package com.cyvaren.mobile.sdk.images;

import com.cyvaren.mobile.sdk.params.ReProcessFrontImageParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ReProcessFrontImageStage extends ReProcessFrontImageParams {
}
