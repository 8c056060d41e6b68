// Stand-in for a part of the capture SDK that runs natively or on the device hardware (engine, detector,
// camera or barcode reader), which is not available here. Only the members the SDK code calls.
package com.cyvaren.android.abc.validation;

import com.cyvaren.android.abc.configuration.Configuration;
import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.vrs.VrsImage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class MultiValidationEngine {

    public void validateWithImage(Configuration a0, Document a1, VrsImage a2) {}

    public void dispose() {}
}
