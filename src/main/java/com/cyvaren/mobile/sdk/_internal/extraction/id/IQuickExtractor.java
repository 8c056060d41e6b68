package com.cyvaren.mobile.sdk._internal.extraction.id;

import bolts.Task;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.result.QuickExtractionResult;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IQuickExtractor extends IQuickIdExtractor {

    Task<QuickExtractionResult> extract(Image a0, boolean a1);
}
