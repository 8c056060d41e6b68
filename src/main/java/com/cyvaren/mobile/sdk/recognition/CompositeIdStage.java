package com.cyvaren.mobile.sdk.recognition;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CompositeIdStage {
}
