package com.cyvaren.mobile.sdk.extract.id;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;

/**
 * Part of the SDK, with the members its callers use.
 */
public class OnDeviceIdExtractor extends IdExtractor implements IIdExtractor {
}
