package com.cyvaren.kmc.kui.uicontrols;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.cyvaren.kmc.ken.engines.data.BarCodeResult;
import com.cyvaren.kmc.ken.engines.data.BarCodeType;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kui.uicontrols.data.GuidingLine;
import com.cyvaren.kmc.kui.uicontrols.data.SearchDirection;
import com.cyvaren.kmc.kui.uicontrols.data.Symbology;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.mobile.sdk._internal.camera.StillImageCamera;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A camera view that reads one barcode per readBarcode() call. Reading runs only when the SDK is
 * licensed for image processing or capture; otherwise the view shows the licence cover.
 */
public class BarCodeCaptureView extends ImageCaptureView {

    private final List<BarCodeFoundListener> barCodeFoundListeners = new CopyOnWriteArrayList<>();
    private final List<LevelnessListener> levelnessListeners = new CopyOnWriteArrayList<>();
    private final List<PreviewCallbackListener> previewCallbackListeners = new CopyOnWriteArrayList<>();
    private final List<StabilityDelayListener> stabilityDelayListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GuidingLine guidingLine = GuidingLine.OFF;
    private Symbology[] symbologies = Symbology.values();
    private SearchDirection[] searchDirection = {SearchDirection.HORIZONTAL, SearchDirection.VERTICAL};

    public BarCodeCaptureView(Context context) {
        super(context);
    }

    public BarCodeCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGuidingLine(GuidingLine guidingLine) {
        this.guidingLine = guidingLine;
    }

    public GuidingLine getGuidingLine() {
        return guidingLine;
    }

    public void setSymbologies(Symbology[] symbologies) {
        this.symbologies = symbologies;
    }

    public Symbology[] getSymbologies() {
        return symbologies;
    }

    public void setSearchDirection(SearchDirection[] searchDirection) {
        this.searchDirection = searchDirection;
    }

    public SearchDirection[] getSearchDirection() {
        return searchDirection;
    }

    public void addBarCodeFoundEventListener(BarCodeFoundListener listener) {
        barCodeFoundListeners.add(listener);
    }

    public void removeBarCodeFoundEventListener(BarCodeFoundListener listener) {
        barCodeFoundListeners.remove(listener);
    }

    public void addLevelnessListener(LevelnessListener listener) {
        levelnessListeners.add(listener);
    }

    public void removeLevelnessListener(LevelnessListener listener) {
        levelnessListeners.remove(listener);
    }

    public void addPreviewCallbackListener(PreviewCallbackListener listener) {
        previewCallbackListeners.add(listener);
    }

    public void removePreviewCallbackListener(PreviewCallbackListener listener) {
        previewCallbackListeners.remove(listener);
    }

    public void addStabilityDelayListener(StabilityDelayListener listener) {
        stabilityDelayListeners.add(listener);
    }

    public void removeStabilityDelayListener(StabilityDelayListener listener) {
        stabilityDelayListeners.remove(listener);
    }

    /**
     * Takes a frame and reads the first barcode of the chosen symbologies in it. A found barcode is
     * posted once to the barcode listeners; a frame without one is not reported.
     */
    public void readBarcode() {
        if (!(Licensing.isSdkLicensed(Licensing.LicenseType.IMAGE_PROCESSING)
                || Licensing.isSdkLicensed(Licensing.LicenseType.IMAGE_CAPTURE))) {
            showLicenseOverlay();
            return;
        }
        final Bitmap frame = StillImageCamera.takeFrame();
        if (frame == null) {
            return;
        }
        final BarCodeResult result = decode(frame, symbologies);
        if (result == null) {
            return;
        }
        final Image image = new Image(frame);
        handler.post(new Runnable() {
            @Override
            public void run() {
                BarCodeFoundEvent event = new BarCodeFoundEvent(BarCodeCaptureView.this, result, image);
                for (BarCodeFoundListener listener : barCodeFoundListeners) {
                    listener.barCodeFound(event);
                }
            }
        });
    }

    /**
     * Reads a barcode of one of the symbologies from the bitmap, or returns null.
     */
    public static BarCodeResult decode(Bitmap bitmap, Symbology[] symbologies) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<BarcodeFormat> formats = new ArrayList<>();
        for (Symbology symbology : symbologies) {
            for (BarcodeFormat format : BarcodeFormat.values()) {
                if (format.name().replace("_", "").equals(symbology.name().replace("_", ""))) {
                    formats.add(format);
                }
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return new BarCodeResult(result.getText(), toType(result.getBarcodeFormat()));
        } catch (NotFoundException e) {
            return null;
        }
    }

    private static BarCodeType toType(BarcodeFormat format) {
        String name = format.name().replace("_", "");
        for (BarCodeType type : BarCodeType.values()) {
            if (type.name().replace("_", "").equals(name)) {
                return type;
            }
        }
        return BarCodeType.UNKNOWN;
    }
}
