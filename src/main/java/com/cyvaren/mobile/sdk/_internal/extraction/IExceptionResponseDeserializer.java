package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;

/**
 * Turns the error body an extraction server returned into an ExceptionResponse.
 */
public interface IExceptionResponseDeserializer {

    ExceptionResponse deserialize(String body);
}
