/*
 * Turns an error from an RxJava stream into a call to the view model's cruscotto error handler,
 * then swaps the failure for an empty Observable so the stream completes without emitting
 * anything.
 */
package app.garsavex.gestionepatrimoniale;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;

import rx.Observable;
import rx.functions.Func1;

public final class CruscottoErrorHandler implements Func1 {

	public final GestionePatrimonialeViewModel owner;

	@Override
	public final Object call(Object o) {
		// An unchecked cast: any input that is not a Throwable throws ClassCastException before
		// the handler is reached.
		Throwable error = (Throwable)o;
		// this$0 is the enclosing GestionePatrimonialeViewModel
		this.owner.handleCruscottoError(error);
		return Observable.empty();
	}
	
	public CruscottoErrorHandler(GestionePatrimonialeViewModel owner) {
		this.owner = owner;
	}
}
