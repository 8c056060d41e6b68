package com.cyvaren.mobile.sdk.images;

import com.cyvaren.mobile.sdk.params.SetFrontImageFieldsParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SetFrontImageFieldsStage extends SetFrontImageFieldsParams {
}
