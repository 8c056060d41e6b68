package com.cyvaren.mobile.sdk.extract.id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several errors of one extraction, reported together.
 */
public class AggregateException extends Exception {

    private final List<Throwable> innerExceptions;

    public AggregateException(String message, List<? extends Throwable> innerExceptions) {
        super(message, innerExceptions.isEmpty() ? null : innerExceptions.get(0));
        this.innerExceptions = new ArrayList<Throwable>(innerExceptions);
    }

    public List<Throwable> getInnerExceptions() {
        return Collections.unmodifiableList(innerExceptions);
    }
}
