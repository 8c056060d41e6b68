package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.params.FrontQuickAdjustClassificationParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class FrontQuickAdjustClassificationStage extends FrontQuickAdjustClassificationParams {
}
