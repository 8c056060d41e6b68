package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;

/**
 * Part of the SDK, with the members its callers use.
 */
public class KtaBillExtractor {

    public KtaBillExtractor() {}

    public KtaBillExtractor(IKtaSessionIdProviderFactory a0, IImageToByteArray a1) {}
}
