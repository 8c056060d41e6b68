package com.cyvaren.mobile.sdk.quickadjust;

import com.cyvaren.mobile.sdk.params.BackQuickAdjustClassificationParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BackQuickAdjustClassificationStage extends BackQuickAdjustClassificationParams {
}
