package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.InternalOnDeviceIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

/**
 * Part of the SDK, with the members its callers use.
 */
public class IdExtractorDecorator implements IIdExtractor {

    public IdExtractorDecorator() {}

    public IdExtractorDecorator(InternalOnDeviceIdExtractor a0) {}
}
