package com.cyvaren.mobile.sdk.fields;

import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SetImageHolderStage implements IStage {
}
