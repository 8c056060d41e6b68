package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IIdResultMerger;
import com.cyvaren.mobile.sdk.stages.FilterPipelineFieldsStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionSource extends FilterPipelineFieldsStage implements IIdResultMerger {
}
