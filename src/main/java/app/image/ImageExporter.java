package app.image;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.error.KmcException;

import java.nio.ByteBuffer;

/**
 * Converts a captured image into PNG-encoded bytes.
 */
public class ImageExporter implements ActivityCompat.OnRequestPermissionsResultCallback {

    public static final String[] CAMERA_PERMISSIONS = new String[] {Manifest.permission.CAMERA};
    public interface SetupCompleteListener {
        void onSetupComplete();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        throw null;
    }

    /**
     * Returns the image's PNG bytes and releases its file buffer. Each failure is shown as a
     * toast; if encoding fails, null is returned, otherwise the method goes on to the next step.
     */
    public static synchronized byte[] toPngBytes(Context context, Image image) {

        Image thisImg;

        thisImg = image;

        if(thisImg.getImageFileRep() == Image.ImageFileRep.FILE_STORED) {
            try {
                // load the stored file into memory
                thisImg.imageReadFromFile();
                // remove the file from disk
                thisImg.imageDeleteFile();
            }catch (Exception e) {
                // Concatenating with "" shows "null" when the exception has no message.
                Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        thisImg.setImageMimeType(Image.ImageMimeType.MIMETYPE_PNG);

        // A missing DPI, or one below 96, becomes 300. For example, 72 becomes 300, while 96 is
        // kept.
        if (thisImg.getImageDPI() == null || thisImg.getImageDPI() < 96){
            thisImg.setImageDPI(300);
        }


        try {
            // create a binary image buffer
            thisImg.imageWriteToFileBuffer();
            // free the bitmap
            thisImg.imageClearBitmap();

        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }

        ByteBuffer imgByte = thisImg.getImageFileBuffer();
        // The array is sized by capacity, and get() fills all of it from the buffer's current
        // position.
        byte[]   byteArray = new  byte[imgByte.capacity()];
        imgByte.get(byteArray);

        // release the buffer
        try {
            thisImg.imageClearFileBuffer();
        }catch(KmcException e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return byteArray;

    }

}
