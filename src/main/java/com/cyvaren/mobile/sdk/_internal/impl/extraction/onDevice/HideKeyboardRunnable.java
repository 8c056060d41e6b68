package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.AggregateException;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractionResult;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.IdExtractionParameters;

/**
 * Part of the SDK, with the members its callers use.
 */
public class HideKeyboardRunnable {

    public HideKeyboardRunnable() {}

    public HideKeyboardRunnable(IIdExtractor a0) {}

    public void onExtractionCompleted(IdExtractionParameters a0, IIdExtractionResult a1, AggregateException a2) {}

    public void extractFields(IdExtractionParameters a0) {}
}
