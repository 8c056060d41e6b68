package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.JsonFieldTable;
import com.cyvaren.mobile.sdk.capture.model.Field;

import javax.inject.Inject;

/**
 * Reads fields from a KTA server answer.
 */
public class KtaJsonExactionHelper implements IJsonExactionHelper {

    private JsonFieldTable table;

    @Inject
    public KtaJsonExactionHelper() {
    }

    @Override
    public void init(String json) {
        table = new JsonFieldTable(json);
    }

    @Override
    public Field getString(String name) {
        return table.get(name);
    }
}
