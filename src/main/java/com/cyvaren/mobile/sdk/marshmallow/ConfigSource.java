package com.cyvaren.mobile.sdk.marshmallow;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ConfigSource implements com.cyvaren.mobile.sdk.config.CompositeConfig {
}
