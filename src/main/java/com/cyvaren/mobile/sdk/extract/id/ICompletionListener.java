package com.cyvaren.mobile.sdk.extract.id;

/**
 * Told once when an asynchronous project provider call ends: with its result, or with null and
 * the error.
 */
public interface ICompletionListener<T> {

    void onComplete(T result, Exception error);
}
