/*
 * Wraps a Throwable as an ExceptionResponse: the constructor copies the throwable's message,
 * simple class name and printed stack trace into public mutable fields, and each accessor returns
 * one field as it stands.
 */
package com.cyvaren.mobile.sdk.capture.extraction;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionResponseImpl implements ExceptionResponse {
    public String errorMessage = "";
    public String errorType = "";
    public String message = "";
    public String stackTraceText = "";
    public ExceptionResponse nestedException = null;

    /**
     * Only errorMessage, errorType and stackTraceText are filled here; message stays empty and
     * nestedException stays null unless a caller assigns those public fields. errorMessage becomes
     * null when the throwable carries no message.
     */
    public ExceptionResponseImpl(final Throwable throwable) {
        errorMessage = throwable.getMessage();
        errorType = throwable.getClass().getSimpleName();
        final StringWriter errors = new StringWriter();
        // printStackTrace writes the whole trace, including any chain of causes, into the
        // StringWriter, whose text then becomes stackTraceText.
        throwable.printStackTrace(new PrintWriter(errors));
        stackTraceText = errors.toString();
    }

    /**
     * @see ExceptionResponse#exceptionMessage()
     */
    @Override
    public String exceptionMessage() {
        return errorMessage;
    }

    /**
     * @see ExceptionResponse#exceptionType()
     */
    @Override
    public String exceptionType() {
        return errorType;
    }

    /**
     * @see ExceptionResponse#innerException()
     */
    @Override
    public ExceptionResponse innerException() {
        return nestedException;
    }

    /**
     * @see ExceptionResponse#message()
     */
    @Override
    public String message() {
        return message;
    }

    /**
     * @see ExceptionResponse#stackTrace()
     */
    @Override
    public String stackTrace() {
        return stackTraceText;
    }
}
