/*
 * Wires the on-device ID extraction object graph for Dagger: each provider maps an interface, or a
 * type plus a qualifier, to an implementation or to a stage it builds on the spot. Interfaces that
 * have a wrapper get two bindings: the plain implementation under @Undecorated, and the wrapper
 * with no qualifier, so ordinary consumers receive the wrapper. Pipeline stages are exposed as
 * IStage under @Named strings that spell out a pipeline class and a slot. Many of them are built
 * here from a shared worker (barcode field extractor, OCR extractor, quick extractor or result
 * merger) plus a params object that selects the front, back or other variant. Apart from the
 * activity-scoped capture handler, no provider here carries a scope, so Dagger calls them afresh
 * for each injection. InjectedIdExtractorProvider obtains an extractor from the injector on
 * demand, through a weakly held application context.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionProcessor;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionProvider;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdDocumentProcessor;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractionStage;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdField;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdRegion;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdResult;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdRule;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdTemplate;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionProcessorImpl;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionProviderImpl;
import com.cyvaren.mobile.sdk.adapter.ExtractionAdapter;
import com.cyvaren.mobile.sdk.capture.CaptureExtractionStep;
import com.cyvaren.mobile.sdk.capture.CaptureMerger;
import com.cyvaren.mobile.sdk.capture.CaptureService;
import com.cyvaren.mobile.sdk.capture.CaptureStep;
import com.cyvaren.mobile.sdk.captureimpl.CaptureControllerImpl;
import com.cyvaren.mobile.sdk.classification.IdCandidate;
import com.cyvaren.mobile.sdk.engine.Classifier;
import com.cyvaren.mobile.sdk.engine.EngineExtractionAdapter;
import com.cyvaren.mobile.sdk.engine.ExtractionEngine;
import com.cyvaren.mobile.sdk.engine.ImageProcessor;
import com.cyvaren.mobile.sdk.extractor.DocumentExtractor;
import com.cyvaren.mobile.sdk.extractor.FieldExtractor;
import com.cyvaren.mobile.sdk.extractor.TextExtractor;
import com.cyvaren.mobile.sdk.imaging.CaptureServiceImpl;
import com.cyvaren.mobile.sdk.imaging.ImageProcessing;
import com.cyvaren.mobile.sdk.input.AdapterInput;
import com.cyvaren.mobile.sdk.overrides.ClassifierOverride;
import com.cyvaren.mobile.sdk.overrides.ExtractionEngineOverride;
import com.cyvaren.mobile.sdk.overrides.IdCandidateOverride;
import com.cyvaren.mobile.sdk.overrides.IdDocumentProcessorOverride;
import com.cyvaren.mobile.sdk.overrides.IdExtractorOverride;
import com.cyvaren.mobile.sdk.overrides.IdRegionOverride;
import com.cyvaren.mobile.sdk.overrides.IdTemplateOverride;
import com.cyvaren.mobile.sdk.overrides.ImageProcessorOverride;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.step.CaptureAnalysisStep;
import com.cyvaren.mobile.sdk.step.CaptureCheckStep;
import com.cyvaren.mobile.sdk.step.CaptureQualityStep;
import com.cyvaren.mobile.sdk.steps.ExtractorStep;
import com.cyvaren.mobile.sdk.widget.ExtractionWidget;

import android.content.Context;

import com.cyvaren.android.abc.image_classification.ImageClassifier;
import com.cyvaren.android.abc.quickextractor.MrzExtractor;
import com.cyvaren.mobile.sdk._internal.ProcessingComponent;
import com.cyvaren.mobile.sdk._internal.dagger.ActivityScope;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionHandler;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionResultParser;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionService;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionSettings;
import com.cyvaren.mobile.sdk._internal.extraction.id.IBarcodeFieldExtractor;
import com.cyvaren.mobile.sdk._internal.extraction.id.IExtractionOptions;
import com.cyvaren.mobile.sdk._internal.extraction.id.IExtractionParams;
import com.cyvaren.mobile.sdk._internal.extraction.id.IExtractionRequest;
import com.cyvaren.mobile.sdk._internal.extraction.id.IFieldInfoSource;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdDocumentConfidenceValidator;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdDocumentValidator;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldAdjuster;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldNameConvention;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldsMerger;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdResultMerger;
import com.cyvaren.mobile.sdk._internal.extraction.id.ILazyProvidable;
import com.cyvaren.mobile.sdk._internal.extraction.id.IOnDeviceDataExtractor;
import com.cyvaren.mobile.sdk._internal.extraction.id.IOtpFocusListener;
import com.cyvaren.mobile.sdk._internal.extraction.id.IQuickIdExtractor;
import com.cyvaren.mobile.sdk._internal.extraction.id.IStringDistance;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractorHolder;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionHandler;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionResultParser;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionService;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionSettings;
import com.cyvaren.mobile.sdk.barcode.IBarcodeEngine;
import com.cyvaren.mobile.sdk.barcode.IBarcodeReader;
import com.cyvaren.mobile.sdk.barcodeimpl.AtalabarReader;
import com.cyvaren.mobile.sdk.barcodeimpl.BarcodeEngine;
import com.cyvaren.mobile.sdk.barcodeimpl.ManateeReader;
import com.cyvaren.mobile.sdk.capture.ICaptureAdapter;
import com.cyvaren.mobile.sdk.capture.ICaptureCapability;
import com.cyvaren.mobile.sdk.capture.ICaptureHandler;
import com.cyvaren.mobile.sdk.capture.ICaptureSource;
import com.cyvaren.mobile.sdk.capture.IResultMerger;
import com.cyvaren.mobile.sdk.captureimpl.CaptureAdapter;
import com.cyvaren.mobile.sdk.captureimpl.CaptureCapability;
import com.cyvaren.mobile.sdk.captureimpl.CaptureHandler;
import com.cyvaren.mobile.sdk.captureimpl.CaptureSource;
import com.cyvaren.mobile.sdk.captureimpl.ResultMerger;
import com.cyvaren.mobile.sdk.classifier.IClassifierConfig;
import com.cyvaren.mobile.sdk.classifier.IClassifierLoader;
import com.cyvaren.mobile.sdk.classifier.IImageClassifierEngine;
import com.cyvaren.mobile.sdk.classifierimpl.ClassifierConfig;
import com.cyvaren.mobile.sdk.classifierimpl.ClassifierLoader;
import com.cyvaren.mobile.sdk.classifierimpl.ImageClassifierEngine;
import com.cyvaren.mobile.sdk.composite.SerialCompositeStage;
import com.cyvaren.mobile.sdk.decoder.IBaseFragment;
import com.cyvaren.mobile.sdk.decoder.IDecoder;
import com.cyvaren.mobile.sdk.decoder.IDecoderFactory;
import com.cyvaren.mobile.sdk.decorators.BarcodeReaderDecorator;
import com.cyvaren.mobile.sdk.decorators.CaptureCapabilityDecorator;
import com.cyvaren.mobile.sdk.decorators.CaptureSourceDecorator;
import com.cyvaren.mobile.sdk.decorators.ClassifierLoaderDecorator;
import com.cyvaren.mobile.sdk.decorators.ExtractionOptionsDecorator;
import com.cyvaren.mobile.sdk.decorators.ExtractionParamsDecorator;
import com.cyvaren.mobile.sdk.decorators.ExtractionRequestDecorator;
import com.cyvaren.mobile.sdk.decorators.IdDocumentValidatorDecorator;
import com.cyvaren.mobile.sdk.decorators.IdExtractorDecorator;
import com.cyvaren.mobile.sdk.decorators.ImageClassifierEngineDecorator;
import com.cyvaren.mobile.sdk.decorators.LazyProvidableDecorator;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.IProjectProvider;
import com.cyvaren.mobile.sdk.extract.id.LocalProjectProvider;
import com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.bundle.BundleCacheProvider;
import com.cyvaren.mobile.sdk.extract.id.bundle.IBundleCacheProvider;
import com.cyvaren.mobile.sdk.imagestages.ClassifyImageStage;
import com.cyvaren.mobile.sdk.imagestages.FilterFieldsStage;
import com.cyvaren.mobile.sdk.imagestages.ImageClassificationStage;
import com.cyvaren.mobile.sdk.imagestages.OcrBarcodeImageStage;
import com.cyvaren.mobile.sdk.imagestages.ProcessImageStage;
import com.cyvaren.mobile.sdk.imagestages.QuickExtractImageStage;
import com.cyvaren.mobile.sdk.params.BackBarcodeParams;
import com.cyvaren.mobile.sdk.params.BackBarcodeStringParams;
import com.cyvaren.mobile.sdk.params.BackOcrParams;
import com.cyvaren.mobile.sdk.params.BackQuickAdjustClassificationParams;
import com.cyvaren.mobile.sdk.params.BackQuickExtractParams;
import com.cyvaren.mobile.sdk.params.Bottom1MergeParams;
import com.cyvaren.mobile.sdk.params.ClassificationMergeParams;
import com.cyvaren.mobile.sdk.params.ClassificationRenameParams;
import com.cyvaren.mobile.sdk.params.ClassificationSelectionParams;
import com.cyvaren.mobile.sdk.params.DeriveCountryFieldParams;
import com.cyvaren.mobile.sdk.params.DocumentConfidenceParams;
import com.cyvaren.mobile.sdk.params.FrontBarcodeParams;
import com.cyvaren.mobile.sdk.params.FrontBarcodeStringParams;
import com.cyvaren.mobile.sdk.params.FrontOcrParams;
import com.cyvaren.mobile.sdk.params.FrontQuickAdjustClassificationParams;
import com.cyvaren.mobile.sdk.params.FrontQuickExtractParams;
import com.cyvaren.mobile.sdk.params.IneNameSwapParams;
import com.cyvaren.mobile.sdk.params.MergeBackBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeFrontBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeOcrBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeOcrParams;
import com.cyvaren.mobile.sdk.params.MergeQuickExtractParams;
import com.cyvaren.mobile.sdk.params.MergeQuickResultsParams;
import com.cyvaren.mobile.sdk.params.PostOcrParams;
import com.cyvaren.mobile.sdk.params.ProcessBackImageCallBackParams;
import com.cyvaren.mobile.sdk.params.ProcessBackImageParams;
import com.cyvaren.mobile.sdk.params.ProcessFrontImageCallBackParams;
import com.cyvaren.mobile.sdk.params.ProcessFrontImageParams;
import com.cyvaren.mobile.sdk.params.ReProcessBackImageParams;
import com.cyvaren.mobile.sdk.params.ReProcessFrontImageParams;
import com.cyvaren.mobile.sdk.params.SetBackImageFieldsParams;
import com.cyvaren.mobile.sdk.params.SetFrontImageFieldsParams;
import com.cyvaren.mobile.sdk.params.TopNMergeParams;
import com.cyvaren.mobile.sdk.params.VerticalOcrParams;
import com.cyvaren.mobile.sdk.pipeline.CompositeStage;
import com.cyvaren.mobile.sdk.pipeline.IStage;
import com.cyvaren.mobile.sdk.qualifiers.Undecorated;
import com.cyvaren.mobile.sdk.stages.AustriaTitleFullNameFieldStage;
import com.cyvaren.mobile.sdk.stages.BarcodeStage;
import com.cyvaren.mobile.sdk.stages.BarcodeStringStage;
import com.cyvaren.mobile.sdk.stages.ClassificationMergeStage;
import com.cyvaren.mobile.sdk.stages.ClassifierStage;
import com.cyvaren.mobile.sdk.stages.ClearImagesStage;
import com.cyvaren.mobile.sdk.stages.ConvertUsHeightFieldStage;
import com.cyvaren.mobile.sdk.stages.CopyIdToLicenseFieldStage;
import com.cyvaren.mobile.sdk.stages.DeriveCountryFieldStage;
import com.cyvaren.mobile.sdk.stages.DocumentConfidenceStage;
import com.cyvaren.mobile.sdk.stages.ExtendPhlDl2001FullNameFieldStage;
import com.cyvaren.mobile.sdk.stages.FilterPipelineFieldsStage;
import com.cyvaren.mobile.sdk.stages.ImageProcessingStage;
import com.cyvaren.mobile.sdk.stages.IneNameSwapStage;
import com.cyvaren.mobile.sdk.merging.MergeStage;
import com.cyvaren.mobile.sdk.stages.OcrStage;
import com.cyvaren.mobile.sdk.stages.PostOcrStage;
import com.cyvaren.mobile.sdk.stages.ProcessImageCallBackStage;
import com.cyvaren.mobile.sdk._internal.extraction.id.QuickAdjustClassificationStage;
import com.cyvaren.mobile.sdk.stages.QuickExtractStage;
import com.cyvaren.mobile.sdk.fields.RemoveAadharCityStage;
import com.cyvaren.mobile.sdk.stages.ResultMergerStage;
import com.cyvaren.mobile.sdk.stages.SetImageFieldsStage;
import com.cyvaren.mobile.sdk.fields.SetImageHolderStage;
import com.cyvaren.mobile.sdk.fields.StripCpfFieldStage;
import com.cyvaren.mobile.sdk.fields.StripIdNumberStage;
import com.cyvaren.mobile.sdk.fields.StripLicenseFieldStage;
import com.cyvaren.mobile.sdk.fields.StripRfcFieldStage;
import com.cyvaren.mobile.sdk.stages.SvkMrzFieldStage;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The module holds no fields, so any instance of it supplies identical bindings. Every provider is
 * an instance method, and Dagger calls each one through the module instance the component was
 * given.
 */
@Module
public class OnDeviceExtractionModule {
    /**
     * These are plain interface-to-implementation bindings. Dagger builds the concrete argument
     * and the method only narrows its type, so swapping an implementation means changing the
     * parameter type here.
     */
    @Provides
    public IExtractionService provideExtraction(ExtractionService extraction) {
        return extraction;
    }

    @Provides
    public IExtractionResultParser provideExtractionResultParser(ExtractionResultParser extraction) {
        return extraction;
    }

    @Provides
    public IExtractionSettings provideExtractionSettings(ExtractionSettings extraction) {
        return extraction;
    }

    @Provides
    public IExtractionHandler provideExtractionHandler(ExtractionHandler extraction) {
        return extraction;
    }

    @Provides
    public IIdFieldNameConvention provideFieldNameConvention(IdFieldNameConvention convention) {
        return convention;
    }

    @Provides
    public IBarcodeFieldExtractor provideBarcodeFieldExtractor(BarCodeFieldExtractor barCodeFieldExtractor) {
        return barCodeFieldExtractor;
    }

    @Provides
    public IQuickIdExtractor provideQuickIdExtractor(QuickIdExtractor quickIdExtractor) {
        return quickIdExtractor;
    }

    /**
     * This is the unqualified IIdResultMerger. Every merge stage below receives it, except
     * MERGE_OCR.
     */
    @Provides
    public IIdResultMerger provideIdResultMerger(IdResultMerger extractionSource) {
        return extractionSource;
    }

    /**
     * A second merger, bound under the "OCR" qualifier. Only the MERGE_OCR stage asks for it, so
     * replacing ExtractionSource affects OCR merging alone.
     */
    @Provides
    @Named("OCR")
    public IIdResultMerger provideOcrIdResultMerger(ExtractionSource extractionSource) {
        return extractionSource;
    }

    /**
     * The validator bound here is what the DocumentConfidenceStage provider further down passes
     * into that stage.
     */
    @Provides
    public IIdDocumentConfidenceValidator provideDocumentConfidenceValidator(
            IdDocumentConfidenceValidator idDocumentConfidenceValidator) {
        return idDocumentConfidenceValidator;
    }

    /**
     * Both SetImageFieldsStage providers, front and back, receive this adjuster.
     */
    @Provides
    public IIdFieldAdjuster provideIdFieldAdjuster(IdFieldAdjuster idFieldAdjuster) {
        return idFieldAdjuster;
    }

    @Provides
    public IOtpFocusListener provideOtpFocusListener(OtpFocusListener otpFocusListener) {
        return otpFocusListener;
    }

    @Provides
    public IFieldInfoSource provideFieldInfoSource(FieldInfoSource fieldInfoSource) {
        return fieldInfoSource;
    }

    @Undecorated
    @Provides
    public IExtractionRequest provideExtractionRequest(ExtractionRequest extractionRequest) {
        return extractionRequest;
    }

    @Provides
    public IExtractionRequest provideDecoratedExtractionRequest(ExtractionRequestDecorator fieldsByTagIdSource,
            @Undecorated IExtractionRequest idExtractor) {
        return fieldsByTagIdSource;
    }

    @Undecorated
    @Provides
    public IExtractionParams provideExtractionParams(ExtractionParams extractionParams) {
        return extractionParams;
    }

    @Provides
    public IExtractionParams provideDecoratedExtractionParams(ExtractionParamsDecorator idFieldAppender,
            @Undecorated IExtractionParams extractionParams) {
        return idFieldAppender;
    }

    /**
     * The document validator uses the same split; the unqualified IIdDocumentValidator is
     * IdDocumentValidatorDecorator.
     */
    @Undecorated
    @Provides
    public IIdDocumentValidator provideIdDocumentValidator(IdDocumentValidator idDocumentValidator) {
        return idDocumentValidator;
    }

    @Provides
    public IIdDocumentValidator provideDecoratedIdDocumentValidator(
            IdDocumentValidatorDecorator validationResultsMerger,
            @Undecorated IIdDocumentValidator idDocumentValidator) {
        return validationResultsMerger;
    }

    /**
     * IdExtractorHolder is served by the nested InjectedIdExtractorProvider. That class looks up
     * an extractor each time one is requested, not when the holder is injected.
     */
    @Provides
    public IdExtractorHolder provideIdExtractorHolder(InjectedIdExtractorProvider injectedIdExtractorProvider) {
        return injectedIdExtractorProvider;
    }

    @Provides
    public IIdFieldsMerger provideIdFieldsMerger(IdFieldsMerger idFieldsMerger) {
        return idFieldsMerger;
    }

    /**
     * The unqualified options binding returned next is the decorator. The four
     * ImageProcessingStage providers below take unqualified IExtractionOptions, so they all
     * receive ExtractionOptionsDecorator.
     */
    @Undecorated
    @Provides
    public IExtractionOptions provideExtractionOptions(ExtractionOptions options) {
        return options;
    }

    @Provides
    public IExtractionOptions provideDecoratedExtractionOptions(ExtractionOptionsDecorator logDecorator,
            @Undecorated IExtractionOptions extractionWrapper) {
        return logDecorator;
    }

    /**
     * Lazy defers construction until get() is called, and get() runs at once here. This provider
     * has no scope, so each injection of ILazyProvidable gets a fresh Lazy and therefore a fresh
     * decorator. The cast succeeds only when the decorator instance is also a LazyProvidable;
     * otherwise provision throws ClassCastException.
     */
    @Provides
    public ILazyProvidable provideLazyProvidable(Lazy<LazyProvidable> lazyProvidable,
            Lazy<? extends LazyProvidableDecorator> externalExtraction) {
        // Only the decorated instance is handed out; the plain one stays unused.
        return (LazyProvidable) externalExtraction.get();
    }

    /**
     * IStringDistance resolves to LevenshteinDistance. In this module, its only consumer is the
     * INE_NAME_SWAP stage.
     */
    @Provides
    public IStringDistance provideStringDistance(LevenshteinDistance levenshteinDistance) {
        return levenshteinDistance;
    }

    @Provides
    @Named("ATALABAR")
    public IBarcodeReader provideAtalabarAdapter(AtalabarReader atalabar) {
        return new BarcodeReaderDecorator(atalabar);
    }

    @Provides
    @Named("MANATEE")
    public IBarcodeReader provideManateeAdapter(ManateeReader manatee) {
        return new BarcodeReaderDecorator(manatee);
    }

    @Provides
    public ICaptureAdapter provideCaptureAdapter(CaptureAdapter captureE) {
        return captureE;
    }

    @Undecorated
    @Provides
    public ICaptureSource provideCaptureSource(CaptureSource sdkJA) {
        return sdkJA;
    }

    @Provides
    public ICaptureSource provideMergedCaptureB(CaptureSourceDecorator captureB,
            CaptureSource sdkJA) {
        return captureB;
    }

    @Undecorated
    @Provides
    public ICaptureCapability provideCapabilityC(CaptureCapability sdkCapabilityC) {
        return sdkCapabilityC;
    }

    @Provides
    public ICaptureCapability provideMergedCaptureC(CaptureCapabilityDecorator captureC,
            @Undecorated ICaptureCapability sdkCapabilityC) {
        return captureC;
    }

    /**
     * This is the only provider in this module with a scope annotation. Within one activity-scoped
     * component, every ICaptureHandler injection shares a single CaptureHandler. Other bindings
     * here are created per request unless their classes declare a scope of their own.
     */
    @ActivityScope
    @Provides
    public ICaptureHandler provideCaptureD(CaptureHandler captureD) {
        return captureD;
    }

    /**
     * IResultMerger resolves to ResultMerger. The ClassifyImageStage provider passes it to its
     * ClassificationMergeStage.
     */
    @Provides
    public IResultMerger provideCaptureE(ResultMerger captureE) {
        return captureE;
    }

    @Undecorated
    @Provides
    public IClassifierLoader provideClassifierLoader(ClassifierLoader sdkB) {
        return sdkB;
    }

    @Provides
    public IClassifierLoader provideMergedClassifierB(ClassifierLoaderDecorator sdkB,
            @Undecorated IClassifierLoader classifier) {
        return sdkB;
    }

    @Undecorated
    @Provides
    public IImageClassifierEngine provideSdkE(ImageClassifierEngine sdkE) {
        return sdkE;
    }

    @Provides
    public IImageClassifierEngine provideMergedClassifierC(ImageClassifierEngineDecorator sdkC,
            @Undecorated IImageClassifierEngine classifier) {
        return sdkC;
    }

    @Provides
    public IClassifierConfig provideSdkNa(ClassifierConfig sdkNa) {
        return sdkNa;
    }

    @Provides
    public IDecoder provideDecoder(Decoder decoder) {
        return decoder;
    }

    @Provides
    public IBaseFragment provideBaseFragment(BaseFragment decoder) {
        return decoder;
    }

    /**
     * The decoder, fragment and factory have single bindings with no decorator split.
     */
    @Provides
    public IDecoderFactory provideDecoderFactory(DecoderFactory decoder) {
        return decoder;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.FrontBarcodeStage")
    public IStage provideFrontBarcodeStage(IBarcodeFieldExtractor extractor,
            FrontBarcodeParams extractionParams) {
        return new BarcodeStage(extractor, extractionParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.FrontBarcodeStringStage")
    public IStage provideFrontBarcodeStringStage(IBarcodeFieldExtractor extractor,
            FrontBarcodeStringParams barcodeStringParams) {
        return new BarcodeStringStage(extractor, barcodeStringParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.BackBarcodeStage")
    public IStage provideBackBarcodeStage(IBarcodeFieldExtractor extractor,
            BackBarcodeParams extractionParams) {
        return new BarcodeStage(extractor, extractionParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.BackBarcodeStringStage")
    public IStage provideBackBarcodeStringStage(IBarcodeFieldExtractor extractor,
            BackBarcodeStringParams barcodeStringParams) {
        return new BarcodeStringStage(extractor, barcodeStringParams);
    }

    /**
     * The front, back and vertical OCR stages differ only in their params. Each one gets
     * OnDeviceDataExtractor through the IOnDeviceDataExtractor binding further down.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.FRONT_OCR")
    public IStage provideFrontOcrStage(IOnDeviceDataExtractor ocrExtractor,
            FrontOcrParams ocrParams) {
        return new OcrStage(ocrExtractor, ocrParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.BACK_OCR")
    public IStage provideBackOcrStage(IOnDeviceDataExtractor ocrExtractor,
            BackOcrParams ocrParams) {
        return new OcrStage(ocrExtractor, ocrParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.VERTICAL_OCR")
    public IStage provideVerticalOcrStage(IOnDeviceDataExtractor ocrExtractor,
            VerticalOcrParams ocrParams) {
        return new OcrStage(ocrExtractor, ocrParams);
    }

    /**
     * The quick extract stages use QuickIdExtractor through IQuickIdExtractor; the params type
     * selects front or back.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.FRONT_QUICK_EXTRACT")
    public IStage provideFrontQuickExtractStage(IQuickIdExtractor extractor,
            FrontQuickExtractParams quickExtractParams) {
        return new QuickExtractStage(extractor, quickExtractParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.BACK_QUICK_EXTRACT")
    public IStage provideBackQuickExtractStage(IQuickIdExtractor extractor,
            BackQuickExtractParams quickExtractParams) {
        return new QuickExtractStage(extractor, quickExtractParams);
    }

    /**
     * Each merge stage pairs a result merger with a params object. The unqualified merger
     * parameter means IdResultMerger is used here and in the following merge stages, until
     * MERGE_OCR.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.MergeBackBarcodeStage")
    public IStage provideMergeBackBarcodeStage(IIdResultMerger barcodeSources,
            MergeBackBarcodeParams idFieldInfoBarcodeParams) {
        return new MergeStage(barcodeSources, idFieldInfoBarcodeParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.MergeBarcodeStage")
    public IStage provideMergeBarcodeStage(IIdResultMerger barcodeSources,
            MergeBarcodeParams barcodeAccumulationParams) {
        return new MergeStage(barcodeSources, barcodeAccumulationParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.MergeFrontBarcodeStage")
    public IStage provideMergeFrontBarcodeStage(IIdResultMerger barcodeSources,
            MergeFrontBarcodeParams idFieldInfoBarcodeParams) {
        return new MergeStage(barcodeSources, idFieldInfoBarcodeParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.MergeOcrBarcodeStage")
    public IStage provideMergeOcrBarcodeStage(IIdResultMerger ocrSources,
            MergeOcrBarcodeParams ocrBarcodeMergeParams) {
        return new MergeStage(ocrSources, ocrBarcodeMergeParams);
    }

    /**
     * The "OCR" qualifier routes this stage to ExtractionSource instead of IdResultMerger.
     * Dropping the qualifier would quietly switch this stage to the unqualified merger.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.MERGE_OCR")
    public IStage provideMergeOcrStage(@Named("OCR") IIdResultMerger ocrSources,
            MergeOcrParams idFieldInfoOcrParams) {
        return new MergeStage(ocrSources, idFieldInfoOcrParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.MergeQuickResultsStage")
    public IStage provideMergeQuickResultsStage(IIdResultMerger quickExtractSources,
            MergeQuickResultsParams quickExtractAccumulationParams) {
        return new MergeStage(quickExtractSources, quickExtractAccumulationParams);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.MERGE_QUICK_EXTRACT")
    public IStage provideMergeQuickExtractStage(IIdResultMerger quickExtractSources,
            MergeQuickExtractParams quickExtractAccumulationParams) {
        return new MergeStage(quickExtractSources, quickExtractAccumulationParams);
    }

    /**
     * The constructor takes the params first and the validators second, which is the reverse of
     * this method's parameter order.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.DocumentConfidenceStage")
    public IStage provideDocumentConfidenceStage(IIdDocumentConfidenceValidator validators,
            DocumentConfidenceParams mergedIdExtractor) {
        return new DocumentConfidenceStage(mergedIdExtractor, validators);
    }

    /**
     * The stage receives IneNameSwapParams (through the IneNameSwapStage.Params binding below) and
     * LevenshteinDistance, with the params passed first.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.INE_NAME_SWAP")
    public IStage provideIneNameSwapStage(IStringDistance idFieldsSwapper,
            IneNameSwapStage.Params source) {
        return new IneNameSwapStage(source, idFieldsSwapper);
    }

    /**
     * Builds a five-part stage afresh on each injection. Only the classifier engine, the two
     * params objects and the result merger come from Dagger; every stage object is created here.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.ClassifyImageStage")
    public IStage provideClassifyImageStage(IImageClassifierEngine classifier,
            ClassificationSelectionParams selectionParams,
            ClassificationRenameParams renameParams,
            IResultMerger mergeParams) {
        // Both ClassifierStage instances share the same engine instance. The first is configured
        // with the selection params and the second with the rename params.
        ClassifierStage frontImageClassifier = new ClassifierStage(classifier, selectionParams);
        ClassifierStage backImageClassifier = new ClassifierStage(classifier, renameParams);
        // The merge params are built from the same two params instances the classifiers hold, so
        // the merge is keyed to exactly what those stages were given.
        ClassificationMergeStage top1Merger = new ClassificationMergeStage(mergeParams,
                new ClassificationMergeParams(selectionParams, renameParams));
        // TopNMergeParams and Bottom1MergeParams are created with no arguments on every provision.
        // They never come from the graph, so no binding can replace them.
        ResultMergerStage topnMerger = new ResultMergerStage(new TopNMergeParams());
        ResultMergerStage bottom1Merger = new ResultMergerStage(new Bottom1MergeParams());
        // ClassifyImageStage receives the five stages in this constructor order; reordering the
        // arguments changes which stage fills which role.
        return new ClassifyImageStage(frontImageClassifier, backImageClassifier, top1Merger, topnMerger, bottom1Merger);
    }

    @Provides
    public IStage provideImageClassifierStage(ImageClassificationStage imageClassifier) {
        return imageClassifier;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.FilterFieldsStage")
    public IStage provideFilterFieldsStage(FilterFieldsStage filterImageStage) {
        return filterImageStage;
    }

    /**
     * A new SerialCompositeStage is built per injection. The two stages inside it come from
     * Dagger.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.OcrBarcodeImageStage")
    public IStage provideOcrBarcodeImageStage(OcrBarcodeImageStage ocrBarcodeImageStage,
            ImageClassificationStage imageClassificationStage) {
        CompositeStage stage = new SerialCompositeStage();
        // The OCR/barcode image stage is registered before the image classification stage;
        // swapping these two calls swaps their order in the composite.
        stage.addStage(ocrBarcodeImageStage);
        stage.addStage(imageClassificationStage);
        return stage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.ProcessImageStage")
    public IStage provideProcessImageStage(ProcessImageStage processImageStage) {
        return processImageStage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.QuickExtractImageStage")
    public IStage provideQuickExtractImageStage(QuickExtractImageStage quickExtractStage) {
        return quickExtractStage;
    }

    /**
     * The field filtering and fix-up stages are passed through exactly as Dagger built them. Each
     * string ties one class to one slot, so renaming a slot means changing the string here and in
     * its consumer together.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.REMOVE_AADHAR_CITY_STAGE")
    public IStage provideRemoveAadharCityStage(RemoveAadharCityStage removeAadharCityStage) {
        return removeAadharCityStage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.SetImageHolderStage")
    public IStage provideSetImageHolderStage(SetImageHolderStage setImageHolderStage) {
        return setImageHolderStage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.SVK_MRZ_FIELD_STAGE")
    public IStage provideSvkMrzFieldStage(SvkMrzFieldStage removeSvkMrzFieldStage) {
        return removeSvkMrzFieldStage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.STRIP_CPF_FIELD_STAGE")
    public IStage provideStripCpfFieldStage(StripCpfFieldStage stripCpfStage) {
        return stripCpfStage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.STRIP_ID_NUMBER_STAGE")
    public IStage provideStripIdNumberStage(StripIdNumberStage stripIdNumberStage) {
        return stripIdNumberStage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.STRIP_LICENSE_FIELD_STAGE")
    public IStage provideStripLicenseFieldStage(StripLicenseFieldStage stripLicenseStage) {
        return stripLicenseStage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.STRIP_RFC_FIELD_STAGE")
    public IStage provideStripRfcFieldStage(StripRfcFieldStage stripRfcStage) {
        return stripRfcStage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.AustriaTitleFullNameFieldStage")
    public IStage provideAustriaTitleFullNameStage(AustriaTitleFullNameFieldStage stage) {
        return stage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.ClearImagesStage")
    public IStage provideClearImagesStage(ClearImagesStage stage) {
        return stage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.CONVERT_US_HEIGHT_FIELD_STAGE")
    public IStage provideConvertUsHeightStage(ConvertUsHeightFieldStage stage) {
        return stage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.COPY_ID_TO_LICENSE_FIELD_STAGE")
    public IStage provideCopyIdToLicenseStage(CopyIdToLicenseFieldStage stage) {
        return stage;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.ExtendPhlDl2001FullNameFieldStage")
    public IStage provideExtendPhlDl2001FullNameStage(ExtendPhlDl2001FullNameFieldStage stage) {
        return stage;
    }

    /**
     * Consumers must request this stage with the exact qualifier string above.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.FITER_FIELDS_STAGE")
    public IStage provideFitterFieldsStage(FilterPipelineFieldsStage stage) {
        return stage;
    }

    /**
     * The front and back quick adjust stages share QuickAdjustClassificationStage and differ only
     * in their params type.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.FRONT_QUICK_ADJUST_CLASSIFICATION")
    public IStage provideFrontQuickAdjustClassificationStage(FrontQuickAdjustClassificationParams stage) {
        return new QuickAdjustClassificationStage(stage);
    }

    /**
     * Both image-field setters take IdFieldAdjuster through IIdFieldAdjuster; the params object
     * picks the side.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.SET_FRONT_IMAGE_FIELDS_STAGE")
    public IStage provideSetFrontImageFieldsStage(SetFrontImageFieldsParams idFieldSetter,
            IIdFieldAdjuster parser) {
        return new SetImageFieldsStage(idFieldSetter, parser);
    }

    /**
     * Callback stages wrap only their params, and front and back are separate bindings of the same
     * class.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.ProcessFrontImageCallBackStage")
    public IStage provideProcessFrontImageCallbackStage(ProcessFrontImageCallBackParams callback) {
        return new ProcessImageCallBackStage(callback);
    }

    /**
     * The post-OCR stage is built from its params alone; no extractor or merger is involved.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.POST_OCR")
    public IStage providePostOcrStage(PostOcrParams postOcrAdjuster) {
        return new PostOcrStage(postOcrAdjuster);
    }

    /**
     * The re-process stages, and the two process stages further down, all build
     * ImageProcessingStage from three parts: a params object, the decorated IExtractionOptions and
     * the ProcessingComponent. Only the params type differs between them.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.ReProcessBackImageStage")
    public IStage provideReProcessBackImageStage(ReProcessBackImageParams processParams,
            IExtractionOptions extractionWrapper,
            ProcessingComponent processingComponent) {
        return new ImageProcessingStage(processParams, extractionWrapper, processingComponent);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.ReProcessFrontImageStage")
    public IStage provideReProcessFrontImageStage(ReProcessFrontImageParams processParams,
            IExtractionOptions extractionWrapper,
            ProcessingComponent processingComponent) {
        return new ImageProcessingStage(processParams, extractionWrapper, processingComponent);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.BACK_QUICK_ADJUST_CLASSIFICATION")
    public IStage provideBackQuickAdjustClassificationStage(BackQuickAdjustClassificationParams stage) {
        return new QuickAdjustClassificationStage(stage);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.SET_BACK_IMAGE_FIELDS_STAGE")
    public IStage provideSetBackImageFieldsStage(SetBackImageFieldsParams fieldsSetter,
            IIdFieldAdjuster parser) {
        return new SetImageFieldsStage(fieldsSetter, parser);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor.ProcessBackImageCallBackStage")
    public IStage provideProcessBackImageCallbackStage(ProcessBackImageCallBackParams callback) {
        return new ProcessImageCallBackStage(callback);
    }

    /**
     * The country derivation stage is built from its params alone.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.DERIVE_COUNTRY_FIELD_STAGE")
    public IStage provideDeriveCountryFieldStage(DeriveCountryFieldParams derivatorParams) {
        return new DeriveCountryFieldStage(derivatorParams);
    }

    @Provides
    public IIdExtractor provideMergedIdExtractor(IdExtractorDecorator idSegmentsHandler,
            @Undecorated IIdExtractor extractor) {
        return idSegmentsHandler;
    }

    /**
     * Each injection of IProjectProvider creates a new ProjectProviderSource through
     * provideOnDeviceProjectProvider and returns whatever its getProjectProvider yields. Nothing
     * caches the source between injections.
     */
    @Provides
    public IProjectProvider provideProjectProvider(ProjectProviderSource projectProviderSource) {
        return projectProviderSource.getProjectProvider();
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.ProcessBothImagesPipeline.PROCESS_BACK_IMAGE_STAGE")
    public ImageProcessingStage provideProcessBackImageStage(ProcessBackImageParams processParams,
            IExtractionOptions extractionWrapper,
            ProcessingComponent processingComponent) {
        return new ImageProcessingStage(processParams, extractionWrapper, processingComponent);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.ProcessBothImagesPipeline.PROCESS_FRONT_IMAGE_STAGE")
    public ImageProcessingStage provideProcessFrontImageStage(ProcessFrontImageParams processParams,
            IExtractionOptions extractionWrapper,
            ProcessingComponent processingComponent) {
        return new ImageProcessingStage(processParams, extractionWrapper, processingComponent);
    }

    /**
     * IneNameSwapStage.Params resolves to IneNameSwapParams, which the INE_NAME_SWAP stage
     * consumes.
     */
    @Provides
    public IneNameSwapStage.Params provideIneNameSwapSource(IneNameSwapParams source) {
        return source;
    }

    /**
     * This binding backs the three OCR stages above.
     */
    @Provides
    public IOnDeviceDataExtractor provideOnDeviceDataExtractor(OnDeviceDataExtractor extractor) {
        return extractor;
    }

    @Provides
    public IBarcodeEngine provideBarcodeEngine(BarcodeEngine adapter) {
        return adapter;
    }

    @Undecorated
    @Provides
    public IIdExtractor provideOnDeviceIdExtractor(OnDeviceIdExtractor extractor) {
        return extractor;
    }

    @Provides
    public IBundleCacheProvider provideBundleCacheProvider(BundleCacheProvider provider) {
        return provider;
    }

    /**
     * The call uses the app's private internal files directory from Context.getFilesDir(). It runs
     * on each injection and returns that directory as a File.
     */
    @Provides
    @Named("_COM_CYVAREN_MOBILE_SDK_EXTRACT_ID_ODE_CACHE_")
    public File provideOnDeviceCacheDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * A LocalProjectProvider is built directly from the Context with new on every injection.
     */
    @Provides
    public LocalProjectProvider provideLocalProjectProvider(Context context) {
        return new LocalProjectProvider(context);
    }

    @Provides
    public ProjectProviderSource provideOnDeviceProjectProvider(Context context) {
        return new ProjectProviderSource(context);
    }

    /**
     * MrzExtractor and ImageClassifier are created with no-arg constructors on every injection, so
     * consumers never share one instance through these bindings.
     */
    @Provides
    public MrzExtractor provideMrzExtractor() {
        return new MrzExtractor();
    }

    @Provides
    public ImageClassifier provideImageClassifier() {
        return new ImageClassifier();
    }

    /**
     * The extractor is resolved from the injector when getIdExtractor is called, not when the
     * holder is built. Constructing the holder therefore never builds an extractor.
     */
    public static class InjectedIdExtractorProvider implements IdExtractorHolder {
        /**
         * This is a weak reference to the application context, read afresh on every getIdExtractor
         * call.
         */
        private final WeakReference<Context> contextRef;

        @Inject
        public InjectedIdExtractorProvider(Context context) {
            // getApplicationContext() is applied here, so the stored reference points to the
            // application context rather than to an injected activity. A null context fails right
            // here with NullPointerException.
            this.contextRef = new WeakReference<>(context.getApplicationContext());
        }

        /**
         * Each call returns a new IdExtractorDecorator around the extractor supplied by the
         * injector. If the weak reference has been cleared, null is passed to
         * Injector.getInjector. Any exception during lookup surfaces as a RuntimeException with a
         * fixed message, and the original exception is attached as its cause.
         */
        @Override
        public IIdExtractor getIdExtractor() {
            try {
                // The injector supplies an InternalOnDeviceIdExtractor, and the caller receives
                // the decorator around it, not the extractor itself.
                InternalOnDeviceIdExtractor idExtractor
                        = Injector.getInjector(this.contextRef.get()).getOnDeviceIdExtractor();
                return new IdExtractorDecorator(idExtractor);
            } catch (Exception ex) {
                throw new RuntimeException("Could not load extractor", ex);
            }
        }
    }

    /**
     * From here down, each provider narrows one injected object to its bound type. Where a method
     * takes extra arguments, Dagger must still be able to construct every one of them for the
     * component to compile.
     */
    @Provides
    public PipelineStage provideWidgetStage(ExtractionWidget p0) {
        return p0;
    }

    @Provides
    public CaptureService provideCaptureService(CaptureServiceImpl p0) {
        return p0;
    }

    @Provides
    public IIdExtractor provideIdExtractor(IdExtractorOverride p0, @Undecorated IIdExtractor p1) {
        return p1;
    }

    @Provides
    public ExtractionEngine provideExtractionEngine(ExtractionEngineOverride p0, @Undecorated ExtractionEngine p1) {
        return p1;
    }

    @Provides
    public IdResult provideIdResult(OnDeviceIdResult p0) {
        return p0;
    }

    @Provides
    public PipelineStage provideIdExtractorStage(IdExtractor p0) {
        return p0;
    }

    /**
     * Returns ImageProcessing. Every consumer of ImageProcessor receives that instance, including
     * the capture analysis provider below.
     */
    @Provides
    public ImageProcessor provideImageProcessor(ImageProcessorOverride p0, ImageProcessing p1) {
        return p1;
    }

    @Provides
    public IdExtractionStage provideMergedIdExtractionStage(MergeStage p0, @Undecorated IdExtractionStage p1) {
        return p1;
    }

    /**
     * Returns the CaptureMerger; CaptureStep is resolved as well.
     */
    @Provides
    public PipelineStage provideMergedCaptureStage(CaptureStep p0, CaptureMerger p1) {
        return p1;
    }

    @Provides
    public Classifier provideClassifier(ClassifierOverride p0, @Undecorated Classifier p1) {
        return p1;
    }

    @Provides
    public PipelineStage provideFieldExtractorStage(FieldExtractor p0) {
        return p0;
    }

    @Provides
    public PipelineStage provideCaptureStage(CaptureStep p0) {
        return p0;
    }

    @Provides
    public IdRegion provideIdRegion(IdRegionOverride p0, @Undecorated IdRegion p1) {
        return p1;
    }

    @Provides
    public PipelineStage provideCaptureCheckStage(CaptureCheckStep p0) {
        return p0;
    }

    @Provides
    public ExtractionAdapter provideExtractionAdapter(EngineExtractionAdapter p0) {
        return p0;
    }

    @Provides
    public IdRule provideIdRule(OnDeviceIdRule p0) {
        return p0;
    }

    @Provides
    public ExtractionProcessor provideExtractionProcessor(ExtractionProcessorImpl p0) {
        return p0;
    }

    /**
     * The returned object is p3, the ImageProcessor, which provideImageProcessor makes the
     * ImageProcessing instance. This compiles only because ImageProcessor is a PipelineStage
     * subtype. The controller (CaptureControllerImpl through provideCaptureController) and the two
     * step arguments are still resolved.
     */
    @Provides
    public PipelineStage provideCaptureAnalysisStage(CaptureController p0, CaptureAnalysisStep p1, CaptureQualityStep p2, ImageProcessor p3) {
        return p3;
    }

    @Provides
    public PipelineStage provideCaptureExtractionStage(CaptureExtractionStep p0) {
        return p0;
    }

    @Provides
    public IdDocumentProcessor provideIdDocumentProcessor(IdDocumentProcessorOverride p0, @Undecorated IdDocumentProcessor p1) {
        return p1;
    }

    @Provides
    public IdTemplate provideIdTemplate(IdTemplateOverride p0, @Undecorated IdTemplate p1) {
        return p1;
    }

    @Provides
    public PipelineStage provideDocumentExtractorStage(DocumentExtractor p0) {
        return p0;
    }

    @Provides
    public ExtractionAdapter provideAdapter(AdapterInput p0) {
        return p0;
    }

    @Provides
    public PipelineStage provideTextExtractorStage(TextExtractor p0) {
        return p0;
    }

    /**
     * CaptureController resolves to CaptureControllerImpl, and the capture analysis provider above
     * depends on it.
     */
    @Provides
    public CaptureController provideCaptureController(CaptureControllerImpl p0) {
        return p0;
    }

    @Provides
    public ExtractionProvider provideExtractionProvider(ExtractionProviderImpl p0) {
        return p0;
    }

    @Provides
    public IdField provideIdField(OnDeviceIdField p0) {
        return p0;
    }

    @Provides
    public PipelineStage provideExtractor(ExtractorStep p0) {
        return p0;
    }

    @Provides
    public IdCandidate provideIdCandidate(IdCandidateOverride p0, @Undecorated IdCandidate p1) {
        return p1;
    }

    /**
     * Builds the module for a context.
     */
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns a new, stateless module, so any two modules built this way supply the same
         * bindings.
         */
        public OnDeviceExtractionModule build() {
            return new OnDeviceExtractionModule();
        }
    }
}
