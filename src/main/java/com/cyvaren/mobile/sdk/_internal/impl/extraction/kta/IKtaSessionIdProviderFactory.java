package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IKtaSessionIdProviderFactory {
}
