package com.cyvaren.mobile.sdk.steps;

import com.cyvaren.mobile.sdk.params.ProcessBackImageParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ProcessBackImageStep extends ProcessBackImageParams {
}
