package com.cyvaren.mobile.sdk.extract.id;

import com.cyvaren.android.abc.document.Field;
import com.cyvaren.mobile.sdk.capture.model.FieldLocation;

/**
 * One extracted field: its name, text value, confidence (0 to 1) and where it was found.
 */
public class DataField {

    private final String name;
    private final String object;
    private final float confidence;
    private final FieldLocation location;

    public DataField(String name, String object, float confidence, FieldLocation location) {
        this.name = name;
        this.object = object;
        this.confidence = confidence;
        this.location = location;
    }

    public static DataField fromExtractorField(Field field) {
        return new DataField(field.getName(), field.getValue(), field.getConfidence(), FieldLocation.UNDEFINED);
    }

    public String getName() {
        return name;
    }

    public String getObject() {
        return object;
    }

    public float getConfidence() {
        return confidence;
    }

    public FieldLocation getLocation() {
        return location;
    }
}
