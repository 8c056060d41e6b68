package com.cyvaren.mobile.sdk.steps;

import com.cyvaren.mobile.sdk.params.ProcessFrontImageParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ProcessFrontImageStep extends ProcessFrontImageParams {
}
