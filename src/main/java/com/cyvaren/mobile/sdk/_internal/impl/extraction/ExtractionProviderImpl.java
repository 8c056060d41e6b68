package com.cyvaren.mobile.sdk._internal.impl.extraction;

import com.cyvaren.mobile.sdk._internal.extraction.ExtractionProvider;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionProviderImpl extends ExtractionProvider {
}
