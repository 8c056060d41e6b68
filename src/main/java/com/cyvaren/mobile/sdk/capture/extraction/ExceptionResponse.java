package com.cyvaren.mobile.sdk.capture.extraction;


/**
 * Part of the SDK, with the members its callers use.
 */
public interface ExceptionResponse {

    String exceptionMessage();

    String exceptionType();

    ExceptionResponse innerException();

    String message();

    String stackTrace();
}
