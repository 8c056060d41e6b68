package com.cyvaren.mobile.sdk.engine;

/**
 * Part of the SDK, with the members its callers use.
 */
public class Detector {
}
