package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IExtractionOptions;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionOptions implements IExtractionOptions {
}
