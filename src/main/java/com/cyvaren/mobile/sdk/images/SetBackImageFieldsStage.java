package com.cyvaren.mobile.sdk.images;

import com.cyvaren.mobile.sdk.params.SetBackImageFieldsParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SetBackImageFieldsStage extends SetBackImageFieldsParams {
}
