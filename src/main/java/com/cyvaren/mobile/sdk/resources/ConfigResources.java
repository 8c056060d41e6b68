package com.cyvaren.mobile.sdk.resources;

import com.cyvaren.mobile.sdk.params.BackQuickAdjustClassificationParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ConfigResources extends BackQuickAdjustClassificationParams {
}
