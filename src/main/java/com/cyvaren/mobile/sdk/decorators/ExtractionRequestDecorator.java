package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.mobile.sdk._internal.extraction.id.IExtractionRequest;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionRequestDecorator implements IExtractionRequest {
}
