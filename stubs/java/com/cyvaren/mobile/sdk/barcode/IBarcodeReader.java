// Stand-in for a part of the capture SDK that runs natively or on the device hardware (engine, detector,
// camera or barcode reader), which is not available here. Only the members the SDK code calls.
package com.cyvaren.mobile.sdk.barcode;

import com.cyvaren.mobile.sdk.adapter.ExtractionAdapter;
import com.cyvaren.mobile.sdk.result.Result;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IBarcodeReader extends ExtractionAdapter, Result {
}
