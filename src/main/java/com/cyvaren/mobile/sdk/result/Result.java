package com.cyvaren.mobile.sdk.result;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface Result {
}
