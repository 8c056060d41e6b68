/*
 * Pass-through RxJava mapping function: it hands the loaded titles list to the view model's
 * onPortafoglioTitoliLoaded and then returns the same list unchanged, so downstream operators
 * still receive it.
 */
package app.garsavex.gestionepatrimoniale;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;

import java.util.List;

import rx.functions.Func1;

public final class GestionePatrimonialeListMapper implements Func1 {

	public final GestionePatrimonialeViewModel viewModel;

	@Override
	public final Object call(Object o) {
		// An unchecked cast: a non-List input throws ClassCastException.
		List titoli = (List)o;
		this.viewModel.onPortafoglioTitoliLoaded(titoli);
		return titoli;
	}
	
	public GestionePatrimonialeListMapper(GestionePatrimonialeViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
