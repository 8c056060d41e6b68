package com.cyvaren.mobile.sdk.result;

import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

/**
 * The fields a quick (preview frame) extraction found, with the frame they came from.
 */
public class QuickExtractionResult {

    private final List<DataField> fields;
    private final Object frameInfo;

    public QuickExtractionResult(List<DataField> fields, Object frameInfo) {
        this.fields = fields;
        this.frameInfo = frameInfo;
    }

    public List<DataField> getFields() {
        return fields;
    }

    public Object getFrameInfo() {
        return frameInfo;
    }
}
