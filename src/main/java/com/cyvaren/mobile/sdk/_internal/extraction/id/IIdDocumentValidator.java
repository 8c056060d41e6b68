package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.vrs.VrsImage;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IIdDocumentValidator extends IdFieldExtractor {

    void validate(String a0, String a1, Document a2, VrsImage a3);
}
