package com.cyvaren.mobile.sdk._internal.impl.extraction;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionResultParser;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionResultParser implements IExtractionResultParser {
}
