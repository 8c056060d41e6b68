/*
 * Holds one AsyncSubject; createAsyncSubject replaces it with a new one and returns it, and
 * getAsyncSubject returns whichever is current.
 */
package it.bps.scrigno.features.help;

import javax.inject.Inject;

import rx.subjects.AsyncSubject;

/**
 * ViewModel per il fragment NumeriUtiliFragment.
 */
public class NumeriUtiliViewModel {

    private AsyncSubject<Object> asyncSubject;

    @Inject
    public NumeriUtiliViewModel() {
        asyncSubject = AsyncSubject.create();
    }

    public AsyncSubject<Object> createAsyncSubject() {
        // Earlier holders keep the old subject; only later getAsyncSubject calls see this one.
        asyncSubject = AsyncSubject.create();
        return asyncSubject;
    }

    public AsyncSubject<Object> getAsyncSubject() {
        return asyncSubject;
    }
}
