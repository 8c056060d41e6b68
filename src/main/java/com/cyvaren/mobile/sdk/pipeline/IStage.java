package com.cyvaren.mobile.sdk.pipeline;

import com.cyvaren.mobile.sdk._internal.extraction.id.FieldsFitter;
import com.cyvaren.mobile.sdk.classification.ClassificationStage;
import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.config.Config;
import com.cyvaren.mobile.sdk.config.Settings;
import com.cyvaren.mobile.sdk.recognition.Recognizer;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IStage extends PipelineStage, ExtractionComponent, Settings, FieldsFitter, Recognizer, Config, ClassificationStage {
}
