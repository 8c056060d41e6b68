package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk.params.DeriveCountryFieldParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class DeriveCountryFieldStage implements IStage {

    public DeriveCountryFieldStage() {}

    public DeriveCountryFieldStage(DeriveCountryFieldParams a0) {}
}
