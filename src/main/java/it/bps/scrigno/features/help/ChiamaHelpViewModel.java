/*
 * Holds an RxJava AsyncSubject, which emits only its last value and only once completed.
 * createAsyncSubject replaces it, and getAsyncSubject returns whichever subject is current.
 */
package it.bps.scrigno.features.help;

import javax.inject.Inject;

import rx.subjects.AsyncSubject;

public class ChiamaHelpViewModel {
	private AsyncSubject<Object> asyncSubject;

	@Inject
	public ChiamaHelpViewModel() {
		this.asyncSubject = AsyncSubject.create();
	}

	public AsyncSubject<Object> createAsyncSubject() {
		asyncSubject = AsyncSubject.create();
		return asyncSubject;
	}

	public AsyncSubject<Object> getAsyncSubject() {
		return asyncSubject;
	}
}
