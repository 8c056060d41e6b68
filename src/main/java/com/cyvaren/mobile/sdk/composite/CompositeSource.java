package com.cyvaren.mobile.sdk.composite;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CompositeSource implements com.cyvaren.mobile.sdk.config.CompositeConfig {
}
