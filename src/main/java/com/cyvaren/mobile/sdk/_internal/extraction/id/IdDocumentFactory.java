package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.vrs.VrsImage;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IdDocumentFactory {

    Document create(String a0, String a1, VrsImage a2);
}
