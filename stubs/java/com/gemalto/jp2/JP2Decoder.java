// Stand-in for jp2-android (com.gemalto.jp2, not served on Maven Central), whose OpenJPEG native
// decoder is absent: it decodes what Android's BitmapFactory reads and gives null for JPEG 2000 data.
package com.gemalto.jp2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class JP2Decoder {
    private final byte[] data;

    public JP2Decoder(byte[] data) {
        this.data = data;
    }

    public Bitmap decode() {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
