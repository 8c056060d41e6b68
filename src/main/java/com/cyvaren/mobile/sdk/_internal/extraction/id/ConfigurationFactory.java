package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.android.abc.configuration.Configuration;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ConfigurationFactory {

    public Configuration createConfiguration(String a0, String a1) { return new Configuration(); }
}
