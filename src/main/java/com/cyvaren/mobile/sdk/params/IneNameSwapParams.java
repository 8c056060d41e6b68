package com.cyvaren.mobile.sdk.params;

/**
 * Part of the SDK, with the members its callers use.
 */
public class IneNameSwapParams extends com.cyvaren.mobile.sdk.stages.IneNameSwapStage.Params {
}
