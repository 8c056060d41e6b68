// Stand-in for a part of the capture SDK that runs natively or on the device hardware (engine, detector,
// camera or barcode reader), which is not available here. Only the members the SDK code calls.
package com.cyvaren.kmc.ken.engines.gpu;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IGPUImageHolder {
}
