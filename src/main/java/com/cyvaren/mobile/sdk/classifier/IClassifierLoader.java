package com.cyvaren.mobile.sdk.classifier;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IClassifierLoader {
}
