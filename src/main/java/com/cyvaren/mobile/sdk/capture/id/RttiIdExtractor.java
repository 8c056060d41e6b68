package com.cyvaren.mobile.sdk.capture.id;


/**
 * Part of the SDK, with the members its callers use.
 */
public class RttiIdExtractor implements IIdExtractionServer {
}
