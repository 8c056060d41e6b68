package com.cyvaren.mobile.sdk.capture.check;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CheckExtractorResponse {
}
