package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk._internal.extraction.id.IStringDistance;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class IneNameSwapStage implements IStage {

    public IneNameSwapStage() {}

    public IneNameSwapStage(Params a0, IStringDistance a1) {}

    public static class Params implements com.cyvaren.mobile.sdk.component.ExtractionComponent {
    }
}
