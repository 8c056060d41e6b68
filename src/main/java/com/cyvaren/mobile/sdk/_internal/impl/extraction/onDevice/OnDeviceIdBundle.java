package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle;

/**
 * Part of the SDK, with the members its callers use.
 */
public class OnDeviceIdBundle extends IdBundle {
}
