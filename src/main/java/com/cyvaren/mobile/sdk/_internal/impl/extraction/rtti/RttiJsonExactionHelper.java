package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.JsonFieldTable;
import com.cyvaren.mobile.sdk.capture.model.Field;

import javax.inject.Inject;

/**
 * Reads fields from an RTTI server answer.
 */
public class RttiJsonExactionHelper implements IJsonExactionHelper {

    private JsonFieldTable table;

    @Inject
    public RttiJsonExactionHelper() {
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
