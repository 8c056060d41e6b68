package com.cyvaren.kmc.ken.engines.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;

/**
 * An image the SDK captures or processes. It is held as a bitmap, as an encoded file buffer in
 * memory, or as a file on disk, and can be moved between these forms.
 */
public class Image {

    public enum ImageFileRep {
        FILE_NONE,
        FILE_BUFFERED,
        FILE_STORED,
        FILE_STORED_AND_BUFFERED
    }

    public enum ImageMimeType {
        MIMETYPE_UNKNOWN,
        MIMETYPE_JPEG,
        MIMETYPE_PNG,
        MIMETYPE_TIFF
    }

    private Bitmap imageBitmap;
    private ByteBuffer imageFileBuffer;
    private String imageFilePath;
    private ImageFileRep imageFileRep = ImageFileRep.FILE_NONE;
    private ImageMimeType imageMimeType = ImageMimeType.MIMETYPE_UNKNOWN;
    private Integer imageDPI;
    private Rect targetFrame;

    public Image() {
    }

    public Image(Bitmap bitmap) {
        this.imageBitmap = bitmap;
    }

    public Image(String filePath, ImageMimeType mimeType) {
        this.imageFilePath = filePath;
        this.imageMimeType = mimeType;
        this.imageFileRep = ImageFileRep.FILE_STORED;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.imageBitmap = bitmap;
    }

    public ImageFileRep getImageFileRep() {
        return imageFileRep;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public ImageMimeType getImageMimeType() {
        return imageMimeType;
    }

    public void setImageMimeType(ImageMimeType imageMimeType) {
        this.imageMimeType = imageMimeType;
    }

    public Integer getImageDPI() {
        return imageDPI;
    }

    public void setImageDPI(int dpi) {
        this.imageDPI = dpi;
    }

    public Rect getTargetFrame() {
        return targetFrame;
    }

    public void setTargetFrame(Rect targetFrame) {
        this.targetFrame = targetFrame;
    }

    public ByteBuffer getImageFileBuffer() {
        return imageFileBuffer;
    }

    /**
     * Decodes the stored file into the bitmap.
     */
    public void imageReadFromFile() throws KmcException {
        if (imageFilePath == null) {
            throw new KmcException(ErrorInfo.KMC_ED_NOIMAGE);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
        if (bitmap == null) {
            throw new KmcException(ErrorInfo.KMC_ED_FILE_IO);
        }
        imageBitmap = bitmap;
    }

    /**
     * Deletes the stored file; the bitmap and buffer stay.
     */
    public void imageDeleteFile() throws KmcException {
        if (imageFilePath == null) {
            throw new KmcException(ErrorInfo.KMC_ED_NOIMAGE);
        }
        File file = new File(imageFilePath);
        if (file.exists() && !file.delete()) {
            throw new KmcException(ErrorInfo.KMC_ED_FILE_IO);
        }
        imageFilePath = null;
        imageFileRep = imageFileBuffer != null ? ImageFileRep.FILE_BUFFERED : ImageFileRep.FILE_NONE;
    }

    /**
     * Encodes the bitmap, in the current mime type, into a buffer whose capacity is the encoded
     * length, positioned at 0.
     */
    public void imageWriteToFileBuffer() throws KmcException {
        if (imageBitmap == null) {
            throw new KmcException(ErrorInfo.KMC_ED_NOIMAGE);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = imageMimeType == ImageMimeType.MIMETYPE_JPEG
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        if (!imageBitmap.compress(format, 100, out)) {
            throw new KmcException(ErrorInfo.KMC_ED_FILE_IO);
        }
        imageFileBuffer = ByteBuffer.wrap(out.toByteArray());
        imageFileRep = (imageFileRep == ImageFileRep.FILE_STORED || imageFileRep == ImageFileRep.FILE_STORED_AND_BUFFERED) ? ImageFileRep.FILE_STORED_AND_BUFFERED : ImageFileRep.FILE_BUFFERED;
    }

    /**
     * Reads the stored file as it is into the file buffer.
     */
    public void imageReadFromFileBuffer() throws KmcException {
        if (imageFileBuffer == null) {
            throw new KmcException(ErrorInfo.KMC_ED_NOIMAGE);
        }
        byte[] bytes = new byte[imageFileBuffer.capacity()];
        imageFileBuffer.rewind();
        imageFileBuffer.get(bytes);
        imageFileBuffer.rewind();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new KmcException(ErrorInfo.KMC_ED_FILE_IO);
        }
        imageBitmap = bitmap;
    }

    public void imageClearBitmap() {
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            imageBitmap.recycle();
        }
        imageBitmap = null;
    }

    public void imageClearFileBuffer() throws KmcException {
        imageFileBuffer = null;
        if (imageFileRep == ImageFileRep.FILE_STORED_AND_BUFFERED) {
            imageFileRep = ImageFileRep.FILE_STORED;
        } else if (imageFileRep == ImageFileRep.FILE_BUFFERED) {
            imageFileRep = ImageFileRep.FILE_NONE;
        }
    }
}
