package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.LazyProvidable;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface LazyProvidableDecorator extends com.cyvaren.mobile.sdk._internal.extraction.id.ILazyProvidable {
}
