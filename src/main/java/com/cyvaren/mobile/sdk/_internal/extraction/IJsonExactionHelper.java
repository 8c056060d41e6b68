package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.mobile.sdk.capture.model.Field;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IJsonExactionHelper {

    void init(String a0);

    Field getString(String a0);
}
