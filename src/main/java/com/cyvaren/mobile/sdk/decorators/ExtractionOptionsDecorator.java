package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.mobile.sdk._internal.extraction.id.IExtractionOptions;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionOptionsDecorator implements IExtractionOptions {
}
