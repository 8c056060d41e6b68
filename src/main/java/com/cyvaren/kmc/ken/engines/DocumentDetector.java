/*
 * Wraps a lazily chosen document detector behind the IDocumentDetector interface. The constructor
 * checks licensing and the context. The first detect call reads the edge-detection mode from its
 * settings and fetches the matching ISG or GPU detector from the injector. Every later call is
 * forwarded to that same instance, whatever its settings, and destroy releases it only if one was
 * created.
 */
package com.cyvaren.kmc.ken.engines;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;

import javax.inject.Inject;

public class DocumentDetector implements IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> {

    private final Context context;
    /**
     * Public and non-final, so it can be set from outside; while it is null, ensureDetector picks
     * it on the next detect call.
     */
    public IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> _detector;

    @Inject
    public DocumentDetector(Context context) {
        // The license check runs before the context is validated, so an unlicensed SDK fails with
        // the license error even when context is null.
        checkLicense();

        if (context == null) {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_BAD_APPLICATION_CONTEXT);
        }

        this.context = context;
    }

    private void ensureDetector(DocumentDetectionSettings settings) {
        if (_detector == null) {
            // The choice is made only once, so settings passed to later calls cannot switch
            // between ISG and GPU.
            switch (settings.getEdgeDetection()) {
                case ISG:
                    this._detector = Injector.getInjector(context).getIsgDocumentDetector();
                    break;
                case GPU_BASED:
                    this._detector = Injector.getInjector(context).getGpuDocumentDetector();
                    break;
            }
        }
    }

    private void checkLicense() {
        // Either an image-processing or an image-capture license is enough to pass; when neither
        // is present, the error thrown names image processing.
        boolean isDemo = Licensing.isSdkLicensed(Licensing.LicenseType.IMAGE_PROCESSING) || Licensing.isSdkLicensed(Licensing.LicenseType.IMAGE_CAPTURE);

        if (!isDemo) throw new KmcRuntimeException(ErrorInfo.KMC_UT_LICENSE_IMAGE_PROCESSING);
    }

    @Override
    public void destroy() {
        if (this._detector != null) {
            this._detector.destroy();
        }
    }

    @Override
    public DocumentDetectionResult detect(DocumentDetectionSettings settings, Bitmap image) {
        ensureDetector(settings);
        return _detector.detect(settings, image);
    }

    @Override
    public DocumentDetectionResult detect(DocumentDetectionSettings settings, byte[] image, int width, int height) {
        ensureDetector(settings);
        return _detector.detect(settings, image, width, height);
    }

}
