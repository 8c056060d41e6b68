package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.capture.id.IIdExtractionServer;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

/**
 * Part of the SDK, with the members its callers use.
 */
public class OnDeviceExtractionServer implements IIdExtractionServer {

    IIdExtractor idExtractor;
}
