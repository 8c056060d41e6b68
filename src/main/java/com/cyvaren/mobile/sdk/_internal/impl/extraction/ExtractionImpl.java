package com.cyvaren.mobile.sdk._internal.impl.extraction;


/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionImpl extends ExtractionService {
}
