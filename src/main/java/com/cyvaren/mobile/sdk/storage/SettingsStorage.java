package com.cyvaren.mobile.sdk.storage;

import com.cyvaren.mobile.sdk.stages.AustriaTitleFullNameFieldStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SettingsStorage extends AustriaTitleFullNameFieldStage {
}
