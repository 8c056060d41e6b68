package com.cyvaren.mobile.sdk.capture.parameter;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IParameters {
}
