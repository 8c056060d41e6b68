/*
 * Holds one replaceable AsyncSubject: createAsyncSubject swaps in a fresh subject and returns it,
 * and getAsyncSubject returns whichever subject is current.
 */
package it.bps.scrigno.features.help;

import javax.inject.Inject;

import rx.subjects.AsyncSubject;

public class LandingHelpViewModel
{

    private AsyncSubject<Object> asyncSubject = AsyncSubject.create();

    @Inject
    public LandingHelpViewModel()
    { }

    public AsyncSubject<Object> createAsyncSubject()
    {
        asyncSubject = AsyncSubject.create();
        return asyncSubject;
    }

    public AsyncSubject<Object> getAsyncSubject()
    {
        return asyncSubject;
    }

}
