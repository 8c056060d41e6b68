package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.Processor;

/**
 * Part of the SDK, with the members its callers use.
 */
public class OnDeviceProcessor extends Processor {
}
