package com.cyvaren.mobile.sdk.imagestages;

import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class FilterFieldsStage implements IStage {
}
