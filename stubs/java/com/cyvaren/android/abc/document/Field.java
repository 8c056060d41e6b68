// Stand-in for a field of the SDK's native document engine (libKfxEVRS): name, text and
// confidence.
package com.cyvaren.android.abc.document;

public class Field {

    private final String name;
    private final String value;
    private float confidence;

    public Field(String name, String value, float confidence) {
        this.name = name;
        this.value = value;
        this.confidence = confidence;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }
}
