package com.cyvaren.kmc.ken.engines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;

import com.cyvaren.android.abc.xvrs.XVrsGlareRemover;
import com.cyvaren.android.abc.xvrs.XVrsImage;
import com.cyvaren.kmc.ken.engines.data.BoundingTetragon;
import com.cyvaren.kmc.ken.engines.data.DetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;
import com.cyvaren.kmc.ken.engines.data.IGlareResult;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.mobile.sdk.localization.LocalizedStrings;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Glare estimation and removal backed by the XVrs native engine, using a DocumentDetector to find
 * document bounds when needed.
 */
public class GlareRemover implements IGlareRemover {
    static {
        // Native libraries load once, when the class initializes, before the field below creates
        // the native glare remover.
        System.loadLibrary("c++_shared");
        System.loadLibrary("opencv_java4");
        System.loadLibrary("KfxEVRS");
        System.loadLibrary("sol_isg_mobile");
        System.loadLibrary("XVrs");
    }

    /**
     * The section names GlareEstimater and GlareRemoverHelper must match the names passed to
     * getGlareFraction and removeGlare. DeviceName carries the model of the running device.
     */
    private static final String configXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<Configuration name=\"Sample GlareEstimater Configuration\">"
            + "<Section name=\"GlareEstimater\">"
            + "<Parm name=\"NumberofTiles\" type=\"int\" value=\"100\" />"
            + "<Parm name=\"IntensityFraction\" type=\"double\" value=\"0.03\" />"
            + "<Parm name=\"IntensityThreshold\" type=\"int\" value=\"230\" />"
            + "<Parm name=\"MinimumGlareAreaFraction\" type=\"double\" value=\"0.01\" />"
            + "<Parm name=\"MaxAllowedGlareAspectRatio\" type=\"float\" value=\"3.0\" />"
            + "<Parm name=\"MinAllowedGlareCircularity\" type=\"float\" value=\"2.0\" />"
            + "<Parm name=\"DeviceName\" type=\"string\" value=\"" + Build.MODEL + "\" /></Section>"
            + "<Section name=\"GlareRemoverHelper\">"
            + "<Parm name=\"GlareAlgorithm\" type=\"int\" value=\"1\" />"
            + "<Parm name=\"Threshold\" type=\"float\" value=\"0.00\" /></Section>"
            + "</Configuration>";
    private final XVrsGlareRemover glareRemover = new XVrsGlareRemover();
    private DocumentDetector documentDetector;

    /**
     * GlareRemover is an implementation of an glare remover class. It enables to get a glare fraction from an image
     * and compute a result image by removing glare occurrence from two images belonging to the same document.
     *
     * @param context Android context.
     */
    @Inject
    public GlareRemover(Context context) {
        // Building the detector here runs its license check, so construction fails without an
        // image processing or image capture license.
        this.documentDetector = new DocumentDetector(context);
    }

    /**
     * Detects boundaries of document provided as image.
     *
     * @param image the image in a form of Bitmap.
     * @return an instance of BoundingTetragon.
     */
    private BoundingTetragon detectBounds(Bitmap image) {
        // Default settings are used, so the first call fixes which detector the DocumentDetector
        // keeps for all later calls.
        DetectionResult detectedPage = this.documentDetector.detect(new DocumentDetectionSettings(), image);
        if (detectedPage != null && detectedPage.getBounds() != null) {
            return detectedPage.getBounds();
        }

        // Callers read corners straight away, so an empty tetragon is returned instead of null.
        return new BoundingTetragon();
    }

    /**
     * Configure the Glare-detection and -removal engine.
     */
    private void configureEngine() {
        // The configuration is reloaded and the engine reset before every operation, so each call
        // starts from the same state.
        this.glareRemover.loadConfigurationString(configXml);
        this.glareRemover.reset();
    }

    @Override
    public void destroy() {
        this.glareRemover.dispose();
    }

    /**
     * Estimates which fraction of the target area of an image is covered by glare.
     * If the image has no target frame, the bounds of the detected document are used.
     * <p>
     * Cases when the exception is thrown:
     * <br> if the passed image is null.
     *
     * @param image object which contains the source Bitmap and an optional search rectangle.
     * @return glare fraction as computed by the glare estimation engine.
     */
    @Override
    public float getGlareFraction(Image image) {
        if (image == null) {
            throw new IllegalArgumentException("image is null");
        }

        float glareFraction = 0;
        configureEngine();

        Rect target = image.getTargetFrame();
       if(target == null){
            BoundingTetragon detectionData = detectBounds(image.getImageBitmap());
            // Builds an axis-aligned box from three corners and ignores bottom-left. For top-left
            // (10,20), top-right (410,25) and bottom-right (405,300), the target is
            // Rect(10,20,410,300).
            target = new Rect(detectionData.getTopLeft().x, detectionData.getTopLeft().y, detectionData.getTopRight().x, detectionData.getBottomRight().y);
        }

        XVrsImage glareImg = new XVrsImage(image.getImageBitmap());
        glareFraction = this.glareRemover.getGlareFraction("GlareEstimater", glareImg, target);
        // The native image is released right after the estimate, and only the float is returned.
        glareImg.dispose();

        return glareFraction;
    }

    /**
     * Object comparing two images of the same document side and, on the base of XVRS low-level
     * glare-removal library output, computes a resulting image with eliminated glare occurrence.
     * <p>
     * Cases when the exception is thrown:
     * <br> if the list of images is null or its size is different than 2.
     *
     * @param srcImages list of exactly two bitmaps of the same document side.
     * @return object which delivers glare-free image as a predefined image object.
     * If the operation fails, it returns error code and description.
     */
    @Override
    public IGlareResult removeGlare(ArrayList<Bitmap> srcImages) {
        if (srcImages == null || srcImages.size() != 2) {
            throw new IllegalArgumentException(LocalizedStrings.getString(AppContextProvider.getContext(), "KMC_UI_INVALID_IMAGES_COUNT_DESC"));
        }
        // Image Pre Processing
        Image image = null;
        configureEngine();
        // Index 0 is the reference image and index 1 the work image. Swapping them swaps their
        // roles in removeGlare.
        XVrsImage refImage = new XVrsImage(srcImages.get(0));
        BoundingTetragon refBounds = detectBounds(srcImages.get(0));
        XVrsImage workImage = new XVrsImage(srcImages.get(1));
        BoundingTetragon workBounds = detectBounds(srcImages.get(1));

        ArrayList<Point> refBoundsList = new ArrayList<>();
        // Corners go clockwise from top-left, and both lists must use the same order.
        refBoundsList.add(refBounds.getTopLeft());
        refBoundsList.add(refBounds.getTopRight());
        refBoundsList.add(refBounds.getBottomRight());
        refBoundsList.add(refBounds.getBottomLeft());

        ArrayList<Point> workBoundsList = new ArrayList<>();
        workBoundsList.add(workBounds.getTopLeft());
        workBoundsList.add(workBounds.getTopRight());
        workBoundsList.add(workBounds.getBottomRight());
        workBoundsList.add(workBounds.getBottomLeft());

        XVrsImage img = this.glareRemover.removeGlare("GlareRemoverHelper", refImage, refBoundsList, workImage, workBoundsList);
        // The source native images are released before the result is checked. The output image img
        // is still used below.
        refImage.dispose();
        workImage.dispose();

        ErrorInfo errorInfo = ErrorInfo.KMC_SUCCESS;
        // On failure the result carries a null image and KMC_UI_INVALID_IMAGES, with the engine's
        // error as its cause.
        if (img == null) {
            errorInfo = ErrorInfo.KMC_UI_INVALID_IMAGES;
            errorInfo.setErrCause(this.glareRemover.getError());
        }
        else {
            image = new Image(img.toBitmap());
            img.dispose();
        }

        return new GlareRemovalResult(image, errorInfo);
    }


    /**
     * Result holder. The image is null whenever the error is not KMC_SUCCESS.
     */
    public static class GlareRemovalResult implements IGlareResult {

        private Image glareFreeImage;
        private ErrorInfo errorInfo;

        public GlareRemovalResult(Image _glareFreeImage, ErrorInfo _errorInfo) {
            this.glareFreeImage = _glareFreeImage;
            this.errorInfo = _errorInfo;
        }

        @Override
        public ErrorInfo getErrorInfo() {
            return this.errorInfo;
        }

        @Override
        public Image getGlareFreeImage() {
            return this.glareFreeImage;
        }
    }
}
