package com.cyvaren.kmc.ken.engines;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.ken.engines.processing.ImageProcessorConfiguration;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcException;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Processes a captured image by an operation string and hands the result to its listeners. It
 * runs only when the SDK is licensed for image processing or capture, the same check
 * DocumentDetector makes; otherwise processImage throws the licence error.
 */
public class ImageProcessor {

    public interface ImageOutListener {
        void imageOut(ImageOutEvent event);
    }

    public static class ImageOutEvent extends EventObject {
        private final Image image;
        private final ErrorInfo status;

        public ImageOutEvent(Object source, Image image, ErrorInfo status) {
            super(source);
            this.image = image;
            this.status = status;
        }

        public Image getImage() {
            return image;
        }

        public ErrorInfo getStatus() {
            return status;
        }
    }

    private final List<ImageOutListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean busy;

    public void addImageOutEventListener(ImageOutListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeImageOutEventListener(ImageOutListener listener) {
        listeners.remove(listener);
    }

    /**
     * Processes a copy of the image, so the input keeps its own bitmap. The output event is posted
     * to the listeners.
     */
    public void processImage(Image image, ImageProcessorConfiguration configuration) throws KmcException {
        if (!(Licensing.isSdkLicensed(Licensing.LicenseType.IMAGE_PROCESSING)
                || Licensing.isSdkLicensed(Licensing.LicenseType.IMAGE_CAPTURE))) {
            throw new KmcException(ErrorInfo.KMC_UT_LICENSE_IMAGE_PROCESSING);
        }
        if (image == null || image.getImageBitmap() == null || configuration == null) {
            throw new KmcException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION);
        }
        if (busy) {
            throw new KmcException(ErrorInfo.KMC_EV_PROCESS_PAGE_BUSY);
        }
        busy = true;
        final Image result;
        try {
            Bitmap out = image.getImageBitmap().copy(Bitmap.Config.ARGB_8888, true);
            if (configuration.hasOperation("DoBinarization")) {
                binarize(out);
            }
            result = new Image(out);
            Double dpi = configuration.getValue("DoScaleBWImageToDPI");
            if (dpi == null) {
                dpi = configuration.getValue("DoScaleCGImageToDPI");
            }
            result.setImageDPI(dpi != null ? dpi.intValue() : 300);
        } catch (RuntimeException | Error e) {
            busy = false;
            throw e;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                busy = false;
                ImageOutEvent event = new ImageOutEvent(ImageProcessor.this, result, ErrorInfo.KMC_SUCCESS);
                for (ImageOutListener listener : listeners) {
                    listener.imageOut(event);
                }
            }
        });
    }

    /**
     * Black on white at the mean luminance of the image.
     */
    private static void binarize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long sum = 0;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int y = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            pixels[i] = y;
            sum += y;
        }
        int threshold = pixels.length == 0 ? 128 : (int) (sum / pixels.length);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] < threshold ? Color.BLACK : Color.WHITE;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void doCleanup() {
        busy = false;
    }
}
