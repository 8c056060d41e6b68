package com.cyvaren.mobile.sdk.capture.id;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IIdExtractionServer extends com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer {
}
