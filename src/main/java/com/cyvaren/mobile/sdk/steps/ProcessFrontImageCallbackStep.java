package com.cyvaren.mobile.sdk.steps;

import com.cyvaren.mobile.sdk.params.ProcessFrontImageCallBackParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ProcessFrontImageCallbackStep extends ProcessFrontImageCallBackParams {
}
