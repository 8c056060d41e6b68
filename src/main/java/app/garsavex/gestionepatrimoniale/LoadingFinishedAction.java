/*
 * Zero-argument RxJava action that clears the view model's loading flag by calling
 * setLoadingData(false); it holds no state besides the view model reference.
 */
package app.garsavex.gestionepatrimoniale;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;

import rx.functions.Action0;

public final class LoadingFinishedAction implements Action0 {

	public final GestionePatrimonialeViewModel viewModel;

	@Override
	public final void call() {
		this.viewModel.setLoadingData(false);
	}
	
	public LoadingFinishedAction(GestionePatrimonialeViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
