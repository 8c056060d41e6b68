package com.cyvaren.mobile.sdk._internal.dagger;

import com.cyvaren.kmc.ken.engines.IDocumentDetector;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.InternalOnDeviceIdExtractor;
import com.cyvaren.mobile.sdk.capture.bill.KtaJsonBill;
import com.cyvaren.mobile.sdk.capture.bill.RttiJsonBill;
import com.cyvaren.mobile.sdk.capture.check.CheckCaptureActivity;
import com.cyvaren.mobile.sdk.capture.check.CheckExtractActivity;
import com.cyvaren.mobile.sdk.capture.id.IdCaptureActivity;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;
import com.cyvaren.mobile.sdk.extract.id.IProjectProvider;
import com.cyvaren.mobile.sdk.extract.id.LocalProjectProvider;
import com.cyvaren.mobile.sdk.extract.id.ServerProjectProvider;

/**
 * The SDK object graph of one context: the objects SDK classes look up and the injections they
 * ask for.
 */
public interface ISdkDaggerPerContextComponent {

    IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> getIsgDocumentDetector();

    IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> getGpuDocumentDetector();

    CryptoUtils getCardHelper();

    InternalOnDeviceIdExtractor getOnDeviceIdExtractor();

    IProjectProvider getLocalProjectProvider();

    ExtractionParameters getExtractionParameters();

    IExtractionServer getOnDeviceExtractionServer();

    IExtractionServer getRttiExtractor();

    void inject(ServerProjectProvider provider);

    void inject(LocalProjectProvider provider);

    void inject(IdCaptureActivity activity);

    void inject(CheckCaptureActivity activity);

    void inject(CheckExtractActivity activity);

    void injectMembers(KtaJsonBill bill);

    void injectMembers(RttiJsonBill bill);
}
