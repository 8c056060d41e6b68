package com.cyvaren.mobile.sdk.component;

import com.cyvaren.mobile.sdk.config.SdkAkBComponent;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SdkAcComponent extends SdkAkBComponent {
}
