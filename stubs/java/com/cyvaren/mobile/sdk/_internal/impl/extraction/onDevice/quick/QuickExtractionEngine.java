// Stand-in for a part of the capture SDK that runs natively or on the device hardware (engine, detector,
// camera or barcode reader), which is not available here. Only the members the SDK code calls.
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import android.content.Context;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.extract.id.QuickExtractorSettings;
import com.cyvaren.mobile.sdk.result.QuickExtractionResult;

/**
 * Part of the SDK, with the members its callers use.
 */
public class QuickExtractionEngine {

    public QuickExtractionEngine() {}

    public QuickExtractionEngine(Context a0, QuickExtractorSettings a1, boolean a2) {}

    public QuickExtractionResult extract(Image a0) { return null; }

    public void destroy() {}
}
