/*
 * Parses a data element whose outer tag is 0x75 into an Android Bitmap of the face image. The
 * TlvReader constructor strips the outer tag and length and then calls parse. parse walks the
 * nested tags with readTag, readLength and readValue and hands the value of the 5F2E or 7F2E
 * element to parseFaceImage. That method steps its own cursor, offset2, over fixed-width fields
 * inside the block, picks a decoder from a format byte and stores the result in _bitmap, which
 * getFaceImage wraps in an Image.
 */
package com.cyvaren.mobile.sdk.nfc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gemalto.jp2.JP2Decoder;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Logger2;

import java.util.Arrays;

public class FaceImageReader extends TlvReader {

    private static final String TAG = "o";

    /**
     * Only this pattern leads to "JPEG" in detectImageFormat; a match on any of the other four
     * patterns gives "JPEG_2000".
     */
    private static final byte[] JPEG_SIGNATURE = {
            (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0,
            (byte) 0x00, (byte) 0x10, (byte) 0x4A, (byte) 0x46,
            (byte) 0x49, (byte) 0x46
    };

    private static final byte[] JPEG_HEADER_A = {
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x0C,
            (byte) 0x6A, (byte) 0x50, (byte) 0x20, (byte) 0x20,
            (byte) 0x0D, (byte) 0x0A
    };

    private static final byte[] JPEG_HEADER_B = {
            (byte) 0xFF, (byte) 0x4F, (byte) 0xFF, (byte) 0x51
    };

    private static final byte[] JPEG2000_HEADER_A = {
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x0C,
            (byte) 0x6A, (byte) 0x50, (byte) 0x20, (byte) 0x20,
            (byte) 0x0D, (byte) 0x0A, (byte) 0x87, (byte) 0x0A
    };

    private static final byte[] JPEG2000_HEADER_B = {
            (byte) 0x0D, (byte) 0x0A, (byte) 0x87, (byte) 0x0A
    };

    /**
     * Cursor into the image block passed to parseFaceImage, not into the whole element, and
     * separate from the TlvReader offset.
     */
    private int offset2;

    private Bitmap _bitmap;

    /**
     * super runs parse before this body, so offset2 is reset to 0 only after parsing. _bitmap must
     * stay without an initializer, or the bitmap set during parse would be overwritten.
     */
    public FaceImageReader(byte[] data){
        super(data, 0x75);
        offset2 = 0;
    }

    private String getFormatName(int format) {
        String str;
        if (format == 0) {
            str = "JPEG";
        } else if (format == 1) {
            str = "JPEG_2000";
        } else {
            Logger2.e(TAG, "UnSupported Image Format");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception(
                    "UnSupported Image Format: " + format));
        }
        return str;
    }

    /**
     * end is an exclusive index. The check matters because Arrays.copyOfRange pads with zeros
     * instead of failing when end passes the array length.
     */
    private void ensureAvailable(byte[] data, int end) {
        if (end < 0 || end > data.length) {
            Logger2.e(TAG, "TagError InvalidLength");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidLength"));
        }
    }

    private void parseFaceImage(byte[] data){
        String imageFormat;

        byte b;

        // skip the fixed-size header fields before the number of feature points
        offset2 += 4;

        offset2 += 4;

        offset2 += 4;
        offset2 += 2;

        offset2 += 4;

        // The feature point count is two bytes at index 18 of the block, after the 18 bytes
        // skipped above.
        ensureAvailable(data, offset2 + 2);
        int pointCount = tlvCodec.decodeShort(Arrays.copyOfRange(data, offset2, offset2 + 2));
        Logger2.debug(TAG, "Number of feature points: " + String.valueOf(pointCount));
        offset2 += 2;

        offset2 += 3;

        offset2 += 3;

        offset2 += 2;

        offset2 += 3;

        offset2 += 3;

        // skip feature points
        for (int i = 0; i < pointCount; i++) {
            offset2 += 8; // the size of the feature point record
        }
        // With zero feature points offset2 is 34 here. The pre-increment reads the format byte at
        // index 35, and the skips below leave the image data starting at index 46. Each feature
        // point moves both positions by 8.
        ensureAvailable(data, offset2 + 2);
        b = data[++offset2];
        // Format 0 selects BitmapFactory and 1 selects JP2Decoder; getFormatName throws for any
        // other value.
        imageFormat = getFormatName(b & 0xFF);

        // skip the remaining image information fields
        offset2++;

        offset2 += 2;

        offset2 += 2;
        offset2 += 1;
        offset2 += 1;

        offset2 += 2;
        offset2 += 2;

        ensureAvailable(data, offset2);
        // Throws when the image bytes match none of the patterns; the decoder below is still
        // chosen by the format byte.
        detectImageFormat(data);
        byte[] imageData = Arrays.copyOfRange(data, offset2, data.length);

        if (imageFormat.equalsIgnoreCase("JPEG")) {
            // BitmapFactory.decodeByteArray returns null when it cannot decode, so _bitmap can end
            // up null.
            _bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        } else {
            JP2Decoder decoder = new JP2Decoder(imageData);
            _bitmap = decoder.decode();
        }
    }

    private String detectImageFormat(byte[] data) {
        String imageFormat = "";
        if (Arrays.equals(Arrays.copyOfRange(data, offset2, offset2 + JPEG_SIGNATURE.length), JPEG_SIGNATURE)) {
            imageFormat = "JPEG";
        } else if (Arrays.equals(Arrays.copyOfRange(data, offset2, offset2 + JPEG_HEADER_A.length), JPEG_HEADER_A) ||
                Arrays.equals(Arrays.copyOfRange(data, offset2, offset2 + JPEG_HEADER_B.length), JPEG_HEADER_B) ||
                Arrays.equals(Arrays.copyOfRange(data, offset2, offset2 + JPEG2000_HEADER_B.length), JPEG2000_HEADER_B) ||
                Arrays.equals(Arrays.copyOfRange(data, offset2, offset2 + JPEG2000_HEADER_A.length), JPEG2000_HEADER_A)) {
            imageFormat = "JPEG_2000";
        } else {
            Logger2.e(TAG, "TagError InvalidImageFormat");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidImageFormat"));
        }
        return imageFormat;
    }

    public Image getFaceImage() {
        return new Image(_bitmap);
    }

    @Override
    public void parse() {
        // expected layout: 7F61 { 02 count, 7F60 { A1 header, 5F2E or 7F2E data block } }

        int tag = readTag();
        if (tag != 0x7f61) {
            Logger2.e(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }
        // This call only advances past the 7F61 length; the value is not compared with the data
        // size.
        readLength(); //Length

        if (readTag() != 0x02) { // 0x02 - TAG - Number of instances
            Logger2.e(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }

        // Only one 7F60 element is parsed, whatever count this holds.
        byte[] instances = readValue();
        byte instNumber = instances[0];

        tag = readTag(); // 7f60 - TAG
        if (tag != 0x7f60) {
            Logger2.e(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }

        readLength();

        tag = readTag(); // a1 - TAG
        if (tag != 0xa1) {
            Logger2.e(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }

        // The A1 header value is read only to move the cursor past it.
        readValue();

        tag = readTag(); // 5f2e or 7f2e - TAG
        if (tag != 0x5f2e && tag != 0x7f2e) {
            Logger2.e(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }

        // Only the image block is passed on, so parseFaceImage indexes from that block's first
        // byte.
        byte[] faceImage = readValue();
        parseFaceImage(faceImage);
    }
}
