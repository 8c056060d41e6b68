/*
 * Loads accounts, preferred relationships and cost indicators, and reports each result back
 * through the AccountDataCallbacks target given at construction. fillConti reads the static
 * UserSession.cache first and falls back to fetchConti. fetchIscByConto and listaRapporti each
 * subscribe with a BPSSubscriber bound to the same target. The callbacks run on whatever thread
 * the observables emit on, so the receiver must move UI work itself.
 */
package it.bps.scrigno.features.profilo;

import app.data.UserSession;
import app.log.Logger;
import app.profile.callbacks.AccountDataCallbacks;

import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.IndicatoriSinteticiCosto;
import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.utente.ListaContiResponse;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ProfiloISCViewModel {

	private final ImpostazioniManager mImpostazioniManager;
	private final AccountDataCallbacks mView;
	private final ContoManager contoManager;
	public UserSession dataManager;
	public UtenteManager utenteManager;
	/**
	 * Last account list obtained, whether from the cache or from fetchConti.
	 */
	public List<Conto> mConti;
	/**
	 * Same list instance that is passed to onDataAvailable, so a receiver that changes it also
	 * changes this field.
	 */
	public ArrayList<Rapporto> elencoRapporti;

	@Inject
	public ProfiloISCViewModel(final AccountDataCallbacks accountDataCallbacks,
			final UserSession dataManager,
			final UtenteManager utenteManager,
			final ContoManager contoManager,
			final ImpostazioniManager impostazioniManager) {
		this.dataManager = dataManager;
		mView = accountDataCallbacks;
		this.utenteManager = utenteManager;
		this.contoManager = contoManager;
		this.mImpostazioniManager = impostazioniManager;
	}

	public void fillConti() {
		// use the cached accounts when there are any, otherwise load them
		Objects.requireNonNull(dataManager);
		if (Utils.isNotEmpty(UserSession.cache.accounts)) {
			Objects.requireNonNull(dataManager);
			mConti = UserSession.cache.accounts;
			mView.onContiAvailable(mConti);
		} else {
			fetchConti();
		}
	}

	public void fetchConti() {
		this.utenteManager.getListaConti().subscribe(new BPSSubscriber<ListaContiResponse>(mView, true, true) {
			@Override
			public void onNext(final ListaContiResponse listaContiResponse) {
				mConti = listaContiResponse.getListaConti();
				mView.onContiAvailable(mConti);
			}

			@Override
			public void onError(final Throwable e) {
				// Only BPSSubscriber's own handling runs, so on failure onContiAvailable is not
				// called.
				super.onError(e);
			}
		});
	}

	public void fetchIscByConto(String idConto) {
		this.contoManager.getIndicatoriSinteticiConto(idConto)
				.subscribe(new BPSSubscriber<ArrayList<IndicatoriSinteticiCosto>>(mView, true, true) {
					@Override
					public void onNext(final ArrayList<IndicatoriSinteticiCosto> iscs) {
						mView.onISCDataAvailable(iscs);
					}

					@Override
					public void onError(final Throwable e) {
						// The base handling runs first, then the view is told, so the fragment can
						// clear old rows.
						super.onError(e);
						mView.onISCDataUnavailable(e);
					}
				});
	}

	public void listaRapporti() {
		// There is no onError override, so on failure only BPSSubscriber's default handling runs
		// and onDataAvailable is not called.
		this.mImpostazioniManager.listaRapportiPreferibili().subscribe(new BPSSubscriber<ArrayList<Rapporto>>(mView, true, true) {
			@Override
			public void onNext(final ArrayList<Rapporto> listaRapporti) {
				// Logs the whole list through its toString.
				Logger.printDebug("PREFERIBILI = " + listaRapporti.toString(), this);
				elencoRapporti = listaRapporti;
				mView.onDataAvailable(elencoRapporti);

			}
		});
	}


}
