package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdDocumentValidator;

/**
 * Part of the SDK, with the members its callers use.
 */
public class IdDocumentValidatorDecorator implements IIdDocumentValidator {

    public void validate(String a0, String a1, Document a2, VrsImage a3) {}
}
