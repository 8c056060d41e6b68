package com.cyvaren.mobile.sdk.capture.model;

/**
 * An extracted field of a bill or cheque: its name, text and confidence (0 to 1).
 */
public class Field {

    private final String name;
    private final String value;
    private final double confidence;

    public Field(String name, String value, double confidence) {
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

    public double getConfidence() {
        return confidence;
    }
}
