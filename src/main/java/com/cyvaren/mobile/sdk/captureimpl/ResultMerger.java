package com.cyvaren.mobile.sdk.captureimpl;

import com.cyvaren.mobile.sdk.capture.IResultMerger;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ResultMerger implements IResultMerger {
}
