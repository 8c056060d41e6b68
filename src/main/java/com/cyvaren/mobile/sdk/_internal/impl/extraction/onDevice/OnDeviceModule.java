package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdHolder;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdMapper;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher;
import com.cyvaren.mobile.sdk.capture.SessionStage;
import com.cyvaren.mobile.sdk.engine.Classifier;
import com.cyvaren.mobile.sdk.engine.Detector;
import com.cyvaren.mobile.sdk.engine.Processor;
import com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.bundle.BundleCacheProvider;
import com.cyvaren.mobile.sdk.extract.id.bundle.IBundleCacheProvider;
import com.cyvaren.mobile.sdk.imaging.ImageConverter;
import com.cyvaren.mobile.sdk.imaging.ImageStage;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.recognition.CardIdStage;
import com.cyvaren.mobile.sdk.recognition.CompositeIdStage;
import com.cyvaren.mobile.sdk.recognition.ProfileIdStage;
import com.cyvaren.mobile.sdk.recognition.RecognizerStage;
import com.cyvaren.mobile.sdk.recognition.TemplateIdStage;

/**
 * Part of the SDK, with the members its callers use.
 */
@dagger.Module
public class OnDeviceModule {

    @dagger.Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdMapper provideIdMapper(OnDeviceIdMapper a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideRecognizerStage(RecognizerStage a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideCompositeIdStage(IdExtractor a0, CompositeIdStage a1) { return null; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor provideIdExtractor(OnDeviceIdExtractor a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.conversion.Converter provideConverter(ImageConverter a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdHolder provideIdHolder(OnDeviceIdHolder a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.engine.Classifier provideClassifier(BaseFragment a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.engine.Processor provideProcessor(OnDeviceProcessor a0) { return a0; }

    @dagger.Provides
    public IBundleCacheProvider provideBundleCacheProvider(BundleCacheProvider a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideSessionStage(SessionStage a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideProfileIdStage(IdExtractor a0, ProfileIdStage a1) { return null; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideTemplateIdStage(IdBundle a0, TemplateIdStage a1) { return null; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideCardIdStage(IdMatcher a0, CardIdStage a1) { return null; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle provideIdBundle(OnDeviceIdBundle a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher provideIdMatcher(OnDeviceIdMatcher a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.engine.Detector provideDetector(OnDeviceDetector a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideImageStage(ImageStage a0) { return a0; }

    @dagger.Provides
    public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideScanResultStage(com.cyvaren.mobile.sdk.scan.ScanResultStage a0) { return a0; }
}
