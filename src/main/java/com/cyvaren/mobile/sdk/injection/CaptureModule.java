/*
 * Declares the capture-side bindings of the injection graph: for each SDK interface it names the
 * concrete class the injector should build and returns that object under the interface type. Most
 * methods are plain pass-throughs. The few that choose between implementations read static state
 * from CameraSourceParametersHolder, the platform API level, or the per-context injector's
 * extraction parameters. The Context given to the constructor is the only state the module holds,
 * and provideContext serves it back. Factories such as BusFactory call these methods and
 * null-check what they return.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.capture.Capture;
import com.cyvaren.mobile.sdk._internal.impl.ViewStateImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.HighlightViewImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.PreviewViewImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewControllerImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewHolderImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewLayerImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewPresenterImpl;
import com.cyvaren.mobile.sdk._internal.view.HighlightView;
import com.cyvaren.mobile.sdk._internal.view.PreviewView;
import com.cyvaren.mobile.sdk._internal.view.ViewController;
import com.cyvaren.mobile.sdk._internal.view.ViewHolder;
import com.cyvaren.mobile.sdk._internal.view.ViewLayer;
import com.cyvaren.mobile.sdk._internal.view.ViewPresenter;
import com.cyvaren.mobile.sdk._internal.view.ViewState;
import com.cyvaren.mobile.sdk.capture.CaptureImpl;
import com.cyvaren.mobile.sdk.config.Settings;
import com.cyvaren.mobile.sdk.frames.FrameSourceImpl;
import com.cyvaren.mobile.sdk.preferences.SettingsSource;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceView;

import com.cyvaren.kmc.ken.engines.DocumentDetector;
import com.cyvaren.kmc.ken.engines.GlareRemover;
import com.cyvaren.kmc.ken.engines.IDocumentDetector;
import com.cyvaren.kmc.ken.engines.IGlareRemover;
import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.ILicenseOverlayView;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.LicenseOverlayView;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.IBase64Decoder;
import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk._internal.ExtractionStrategy;
import com.cyvaren.mobile.sdk._internal.Handler2;
import com.cyvaren.mobile.sdk._internal.ProcessingComponent;
import com.cyvaren.mobile.sdk._internal.camera.CameraComponentD;
import com.cyvaren.mobile.sdk._internal.camera.CameraComponentF;
import com.cyvaren.mobile.sdk._internal.camera.CameraController;
import com.cyvaren.mobile.sdk._internal.camera.CameraDevice2;
import com.cyvaren.mobile.sdk._internal.camera.CameraFrameSource;
import com.cyvaren.mobile.sdk._internal.camera.CameraOrientation;
import com.cyvaren.mobile.sdk._internal.camera.CameraParameters;
import com.cyvaren.mobile.sdk._internal.camera.CameraPreview;
import com.cyvaren.mobile.sdk._internal.camera.CameraSource;
import com.cyvaren.mobile.sdk._internal.camera.CameraSourceParametersHolder;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResourceProvider;
import com.cyvaren.mobile.sdk._internal.capture.CaptureComponentA;
import com.cyvaren.mobile.sdk._internal.capture.CaptureComponentF;
import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk._internal.capture.CaptureListener;
import com.cyvaren.mobile.sdk._internal.dagger.ISdkDaggerPerContextComponent;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.Base64Decoder;
import com.cyvaren.mobile.sdk._internal.impl.Base64ImageDecoderImpl;
import com.cyvaren.mobile.sdk._internal.impl.IBase64ImageDecoder;
import com.cyvaren.mobile.sdk._internal.impl.ImageToByteArrayConverter;
import com.cyvaren.mobile.sdk._internal.impl.ExtractionComponentImpl;
import com.cyvaren.mobile.sdk._internal.impl.ExtractionStrategyImpl;
import com.cyvaren.mobile.sdk._internal.impl.ProcessingComponentImpl;
import com.cyvaren.mobile.sdk._internal.impl.SafeBus;
import com.cyvaren.mobile.sdk._internal.impl.UuidIdGenerator;
import com.cyvaren.mobile.sdk._internal.impl.ViewComponentIImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraControllerDefault;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraControllerVideo;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraFrameSourceImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraOrientationImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraParametersImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraPreviewImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraPreviewView;
import com.cyvaren.mobile.sdk._internal.impl.camera.DefaultCameraSource;
import com.cyvaren.mobile.sdk._internal.impl.camera.VideoPlayerCameraSource;
import com.cyvaren.mobile.sdk._internal.impl.camera.VideoPlayerCameraSourceType;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaServiceCaller;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaServiceCallerImpl;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaSessionIdProviderFactoryImpl;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExtractor;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExtractorComponent;
import com.cyvaren.mobile.sdk._internal.impl.view.OverlaySource;
import com.cyvaren.mobile.sdk._internal.impl.view.ScanViewSource;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentAImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentBImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentCImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentDImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentEImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentFImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentGImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentHImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentKImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentLImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentMImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewComponentOImpl;
import com.cyvaren.mobile.sdk._internal.view.ButtonsBarView;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;
import com.cyvaren.mobile.sdk._internal.view.ScanView;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentA;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentC;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentD;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentE;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentF;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentG;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentH;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentI;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentK;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentL;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentM;
import com.cyvaren.mobile.sdk._internal.view.ViewComponentO;
import com.cyvaren.mobile.sdk.composite.CompositeSource;
import com.cyvaren.mobile.sdk.marshmallow.ConfigSource;
import com.cyvaren.mobile.sdk.component.SdkAcComponent;
import com.cyvaren.mobile.sdk.imageprocessing.ImageProcessorImpl;
import com.cyvaren.mobile.sdk.config.CompositeConfig;
import com.cyvaren.mobile.sdk.config.SdkAkBComponent;
import com.cyvaren.mobile.sdk.frame.BrightnessCalculator;
import com.cyvaren.mobile.sdk.analyzer.FrameSource;
import com.cyvaren.mobile.sdk.analysis.GrayscaleBrightnessCalculator;
import com.cyvaren.mobile.sdk.analysis.SdkAgComponent;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.processing.IImageProcessor;
import com.cyvaren.mobile.sdk.captureimpl.CaptureComponentAImpl;
import com.cyvaren.mobile.sdk.captureimpl.CaptureComponentFImpl;
import com.cyvaren.mobile.sdk.captureimpl.CaptureControllerImpl;
import com.cyvaren.mobile.sdk.capture.CaptureListenerImpl;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

@Module
public class CaptureModule {

	/**
	 * Set once in the constructor; every call to provideContext returns this same object.
	 */
	private final Context context;

	public CaptureModule(Context context) {
		this.context = context;
	}
	/**
	 * Code that asks for a plain SurfaceView receives the CameraPreviewView instance.
	 */
	@Provides
	public SurfaceView provideSurfaceView(CameraPreviewView cameraPreviewView) {
		return cameraPreviewView;
	}

	/**
	 * Binds the detector interface to the engine's concrete DocumentDetector, so only this
	 * parameter type decides which detector is injected.
	 */
	@Provides
	public IDocumentDetector provideDocumentDetector(DocumentDetector documentDetector) {
		return documentDetector;
	}

	/**
	 * Same pattern for glare removal: IGlareRemover requests receive the GlareRemover engine.
	 */
	@Provides
	public IGlareRemover provideGlareRemover(GlareRemover glareRemover) {
		return glareRemover;
	}

	@Provides
	public IImageToByteArray provideImageToByteArray(ImageToByteArrayConverter imageToByteArrayConverter) {
		return imageToByteArrayConverter;
	}

	/**
	 * Binds IBase64Decoder to Base64Decoder; SdkComponentFactory supplies the decoder and
	 * null-checks the result.
	 */
	@Provides
	public IBase64Decoder provideSdkComponent(Base64Decoder sdkComponentImpl) {
		return sdkComponentImpl;
	}

	/**
	 * Picks the camera source from static settings in CameraSourceParametersHolder. When a
	 * video-player source is requested, the resource provider first receives the file name and
	 * storage type, and the player source then gets its type. Only after both are set is
	 * getCameraSource read from the player. Both candidate sources are built by the injector
	 * before this runs, even though only one is used.
	 */
	@Provides
	public CameraSource provideVideoCameraSource(DefaultCameraSource cameraSourceImpl, VideoPlayerCameraSource videoPlayerCameraSource, IVideoResourceProvider videoResourceProviderImpl){
		if (CameraSourceParametersHolder.isVideoPlayerCameraSourceProvider()) {
			videoResourceProviderImpl.setFileParameters(CameraSourceParametersHolder.getFilename(), CameraSourceParametersHolder.getStorageType());
			videoPlayerCameraSource.setCameraSourceType(CameraSourceParametersHolder.getCameraSourceType());
			return videoPlayerCameraSource.getCameraSource();
		}
		else {
			// Taken whenever the video-player flag is off, whatever source type is stored.
			return cameraSourceImpl.getCameraSource();
		}
	}

	@Provides
	public CameraPreview provideCameraL(CameraPreviewImpl cameraPreviewImpl) {
		return cameraPreviewImpl;
	}

	/**
	 * CameraFrameSource requests receive CameraFrameSourceImpl.
	 */
	@Provides
	public CameraFrameSource provideCameraM(CameraFrameSourceImpl cameraFrameSourceImpl) {
		return cameraFrameSourceImpl;
	}

    public static class CameraSizeProvider implements CameraDevice2 {
        @Inject
        public CameraSizeProvider() {
        }

        @Override
        public Camera.Size createSize(Point desiredSize) {
            try {
                // Camera.Size is built reflectively, with no owning Camera
                Constructor<?> cons = Camera.Size.class.getConstructors()[0];
                // The null fills the enclosing Camera slot of the inner Size class. x becomes the
                // width and y the height, so Point(1920, 1080) yields a 1920x1080 size. This
                // relies on index 0 being that three-argument constructor.
                Object instance = cons.newInstance(null, desiredSize.x, desiredSize.y);
                return (Camera.Size) instance;
            } catch (Exception e) {
                e.printStackTrace();
                throw new KmcRuntimeException(ErrorInfo.KMC_GN_UNKNOWN_ERROR, e);
            }
        }
    }

	/**
	 * Hands out the reflective size builder wherever CameraDevice2 is injected.
	 */
	@Provides
	public CameraDevice2 provideCameraN(CameraSizeProvider cameraParametersImpl) {
		return cameraParametersImpl;
	}

	/**
	 * Chooses the video controller only when the video-player flag is set and the stored type is
	 * VIDEO_PLAYER. equals is called on the constant, so a null stored type falls to the default
	 * controller instead of throwing. If the flag is set with another type,
	 * provideVideoCameraSource still returns the video-player source while this returns the
	 * default controller.
	 */
	@Provides
	public CameraController provideCameraQ(final CameraControllerDefault cameraControllerImpl, CameraControllerVideo cameraControllerVideo) {
		if (CameraSourceParametersHolder.isVideoPlayerCameraSourceProvider() && VideoPlayerCameraSourceType.VIDEO_PLAYER.equals(CameraSourceParametersHolder.getCameraSourceType())) {
			return cameraControllerVideo;
		}
		else {
            return cameraControllerImpl;
        }
	}

	@Provides
	public CameraOrientation provideCameraR(CameraOrientationImpl cameraOrientationImpl) {
		return cameraOrientationImpl;
	}

	/**
	 * CameraParameters resolves to CameraParametersImpl; size creation is separate and served
	 * through CameraDevice2.
	 */
	@Provides
	public CameraParameters provideCameraV(final CameraParametersImpl cameraParametersImpl) {
		return cameraParametersImpl;
	}

	@Provides
	public CaptureController provideCaptureE(CaptureControllerImpl captureControllerImpl) {
		return captureControllerImpl;
	}

	@Provides
	public CaptureListener provideCaptureG(CaptureListenerImpl captureListenerImpl) {
		return captureListenerImpl;
	}

	/**
	 * ExtractionComponent requests get ExtractionComponentImpl; the extraction server itself is
	 * chosen in provideExtractionServer.
	 */
	@Provides
	public ExtractionComponent provideExtractionComponentE(ExtractionComponentImpl extractionServerImpl) {
		return extractionServerImpl;
	}

	@Provides
	public ExtractionStrategy provideExtractionStrategy(ExtractionStrategyImpl extractionStrategyImpl) {
		return extractionStrategyImpl;
	}

	@Provides
	public ProcessingComponent provideProcessingComponent(ProcessingComponentImpl processingComponentImpl) {
		return processingComponentImpl;
	}

	/**
	 * Anything injecting Handler2 receives the UuidIdGenerator instance.
	 */
	@Provides
	public Handler2 provideImageProcessingH(UuidIdGenerator uuidIdGeneratorImpl) {
		return uuidIdGeneratorImpl;
	}

	/**
	 * Base64DecoderFactory calls this and null-checks the returned decoder.
	 */
	@Provides
	public IBase64ImageDecoder provideBase64ImageDecoder(Base64ImageDecoderImpl base64ImageDecoder) {
		return base64ImageDecoder;
	}

	@Provides
	public IKtaSessionIdProviderFactory provideKtaSessionIdProviderFactory(KtaSessionIdProviderFactoryImpl ktaSessionIdProviderFactoryImpl) {
		return ktaSessionIdProviderFactoryImpl;
	}

	/**
	 * Return type is KtaServiceCallerImpl and the argument a KtaServiceCaller, so requests for
	 * KtaServiceCallerImpl are served with the injector-built KtaServiceCaller.
	 */
	@Provides
	public KtaServiceCallerImpl provideKtaServiceCaller(KtaServiceCaller ktaServiceCaller) {
		return ktaServiceCaller;
	}

	@Provides
	public RttiExtractorComponent provideRttiExtractor(RttiExtractor rttiExtractor) {
		return rttiExtractor;
	}

	/**
	 * View component bindings from here on map each ViewComponent interface to its matching Impl
	 * class unchanged.
	 */
	@Provides
	public ViewComponentA provideViewA(ViewComponentAImpl componentViewA) {
		return componentViewA;
	}

	@Provides
	public ViewComponentD provideViewD(ViewComponentDImpl componentViewD) {
		return componentViewD;
	}

	@Provides
	public ViewComponentH provideViewH(ViewComponentHImpl componentViewH) {
		return componentViewH;
	}

	/**
	 * ScanView requests receive ScanViewSource.
	 */
	@Provides
	public ScanView provideViewJ(ScanViewSource scanViewSource) {
		return scanViewSource;
	}

	@Provides
	public ViewComponentK provideViewK(ViewComponentKImpl viewComponentKImpl) {
		return viewComponentKImpl;
	}

	/**
	 * Picks by API level: SDK_INT 23 or higher returns configSource, anything lower returns
	 * compositeSource. On API 22, for example, the CompositeSource is used. The injector builds
	 * both before the check runs.
	 */
	@Provides
	public CompositeConfig provideSdkAk(ConfigSource configSource, CompositeSource compositeSource) {
        return Build.VERSION.SDK_INT >= 23 ? configSource : compositeSource;
	}

	@Provides
	public SdkAkBComponent provideSdkAkB(SdkAcComponent sdkComponent){
		return sdkComponent;
	}

	@Provides
	public BrightnessCalculator provideBrightnessCalculator(GrayscaleBrightnessCalculator grayscaleBrightnessCalculator) {
		return grayscaleBrightnessCalculator;
	}

	@Provides
	public IImageProcessor provideImageProcessor (ImageProcessorImpl imageProcessor) {
		return imageProcessor;
	}

	@Provides
	public FrameSource provideSdkAlA(SdkAgComponent sdkComponent){
		return sdkComponent;
	}

	/**
	 * The SafeBus is returned as the otto Bus; BusFactory routes through this method.
	 */
	@Provides
	public Bus provideBus(final SafeBus safeBus) {
		return safeBus;
	}

	@Provides
	public ViewComponentC provideViewC(final ViewComponentCImpl componentViewC) {
		return componentViewC;
	}

	@Provides
	public ViewComponentE provideViewE(final ViewComponentEImpl componentViewE) {
		return componentViewE;
	}

	@Provides
	public ViewComponentG provideViewG(final ViewComponentGImpl componentViewG) {
		return componentViewG;
	}

	@Provides
	public ViewComponentM provideViewM(final ViewComponentMImpl componentViewM) {
		return componentViewM;
	}

	@Provides
	public ViewComponentO provideViewO(final ViewComponentOImpl componentViewO) {
		return componentViewO;
	}

	/**
	 * Re-exposes the CameraSource chosen in provideVideoCameraSource as CameraComponentD, so it
	 * follows the same video-player or default decision.
	 */
	@Provides
	public CameraComponentD provideCameraD(final CameraSource cameraSource){
		return cameraSource;
	}

	@Provides
	public ILicenseOverlayView provideLicenseOverlayView(final LicenseOverlayView licenseOverlayView){
		return licenseOverlayView;
	}

	@Provides
	public IOverlayView provideOverlayView(final OverlaySource overlaySource){
		return overlaySource;
	}

	/**
	 * ButtonsBarView is served by ViewComponentBImpl.
	 */
	@Provides
	public ButtonsBarView provideViewB(final ViewComponentBImpl componentBImpl){
		return componentBImpl;
	}

	@Provides
	public ViewComponentF provideViewF(ViewComponentFImpl componentViewF) {
		return componentViewF;
	}

	@Provides
	public ViewComponentI provideViewI(final ViewComponentIImpl componentViewI) {
		return componentViewI;
	}

	@Provides
	public ViewComponentL provideViewL(final ViewComponentLImpl componentViewL) {
		return componentViewL;
	}

	/**
	 * CaptureComponentF requests get CaptureComponentFImpl.
	 */
	@Provides
	public CaptureComponentF provideCaptureF(final CaptureComponentFImpl captureComponentFImpl) {
		return captureComponentFImpl;
	}

	/**
	 * The ImageCaptureView control itself serves as CameraComponentF.
	 */
	@Provides
	public CameraComponentF provideCameraF(final ImageCaptureView imageCaptureView) {
		return imageCaptureView;
	}

	@Provides
	public CaptureComponentA provideCaptureA(CaptureComponentAImpl captureComponentAImpl) {
		return captureComponentAImpl;
	}

	/**
	 * Returns the constructor's Context; provideExtractionServer takes its Context parameter from
	 * the graph.
	 */
	@Provides
	public Context provideContext() {
		return context;
	}

	/**
	 * Chooses the extraction server from the ExtractionParameters of the per-context injector. KTA
	 * throws UnsupportedOperationException, ON_DEVICE returns the injector's on-device server, and
	 * every other type returns its RTTI extractor. A null extraction type makes the switch throw
	 * NullPointerException.
	 */
	@Provides
	public IExtractionServer provideExtractionServer(Context context) {
		ISdkDaggerPerContextComponent injector = Injector.getInjector(context);
		ExtractionParameters extractionParameters = injector.getExtractionParameters();
		ExtractionParameters.ExtractionType extractionType = extractionParameters.getExtractionType();
		switch (extractionType) {
			case KTA:
				throw new UnsupportedOperationException("KTA server not implemented");
			default:
				injector = Injector.getInjector(context);
				switch (extractionType) {
					case ON_DEVICE:
						return injector.getOnDeviceExtractionServer();
					default:
						return injector.getRttiExtractor();

				}
		}
	}

    /**
     * The remaining bindings map the view, frame, settings and capture interfaces to their
     * implementations with no added logic.
     */
    @Provides
    public ViewHolder provideViewHolder(ViewHolderImpl p0) {
        return p0;
    }

    @Provides
    public ViewState provideViewState(ViewStateImpl p0) {
        return p0;
    }

    @Provides
    public ViewPresenter provideViewPresenter(ViewPresenterImpl p0) {
        return p0;
    }

    @Provides
    public FrameSource provideFrameSource(FrameSourceImpl p0) {
        return p0;
    }

    /**
     * Settings requests receive SettingsSource.
     */
    @Provides
    public Settings provideSettings(SettingsSource p0) {
        return p0;
    }

    @Provides
    public ViewController provideViewController(ViewControllerImpl p0) {
        return p0;
    }

    /**
     * Capture requests receive CaptureImpl.
     */
    @Provides
    public Capture provideCapture(CaptureImpl p0) {
        return p0;
    }

    @Provides
    public ViewLayer provideViewLayer(ViewLayerImpl p0) {
        return p0;
    }

    @Provides
    public PreviewView providePreviewView(PreviewViewImpl p0) {
        return p0;
    }

    /**
     * HighlightView requests receive HighlightViewImpl.
     */
    @Provides
    public HighlightView provideHighlightView(HighlightViewImpl p0) {
        return p0;
    }
}
