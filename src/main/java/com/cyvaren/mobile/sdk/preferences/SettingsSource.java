package com.cyvaren.mobile.sdk.preferences;

import com.cyvaren.mobile.sdk.config.Settings;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SettingsSource implements Settings {
}
