package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IOtpFocusListener;

/**
 * Part of the SDK, with the members its callers use.
 */
public class OtpFocusListener implements IOtpFocusListener {
}
