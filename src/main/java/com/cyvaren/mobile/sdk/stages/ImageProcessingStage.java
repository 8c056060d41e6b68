package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk._internal.ProcessingComponent;
import com.cyvaren.mobile.sdk._internal.extraction.id.IExtractionOptions;
import com.cyvaren.mobile.sdk.imaging.ImageStage;
import com.cyvaren.mobile.sdk.params.ProcessBackImageParams;
import com.cyvaren.mobile.sdk.params.ProcessFrontImageParams;
import com.cyvaren.mobile.sdk.params.ReProcessBackImageParams;
import com.cyvaren.mobile.sdk.params.ReProcessFrontImageParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ImageProcessingStage implements IStage, ImageStage {

    public ImageProcessingStage() {}

    public ImageProcessingStage(ReProcessBackImageParams a0, IExtractionOptions a1, ProcessingComponent a2) {}

    public ImageProcessingStage(ReProcessFrontImageParams a0, IExtractionOptions a1, ProcessingComponent a2) {}

    public ImageProcessingStage(ProcessBackImageParams a0, IExtractionOptions a1, ProcessingComponent a2) {}

    public ImageProcessingStage(ProcessFrontImageParams a0, IExtractionOptions a1, ProcessingComponent a2) {}
}
