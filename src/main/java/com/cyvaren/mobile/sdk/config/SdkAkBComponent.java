package com.cyvaren.mobile.sdk.config;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SdkAkBComponent {
}
