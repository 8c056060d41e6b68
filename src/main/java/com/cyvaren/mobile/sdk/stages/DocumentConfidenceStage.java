package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk._internal.extraction.id.IIdDocumentConfidenceValidator;
import com.cyvaren.mobile.sdk.params.DocumentConfidenceParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class DocumentConfidenceStage implements IStage {

    public DocumentConfidenceStage() {}

    public DocumentConfidenceStage(DocumentConfidenceParams a0, IIdDocumentConfidenceValidator a1) {}
}
