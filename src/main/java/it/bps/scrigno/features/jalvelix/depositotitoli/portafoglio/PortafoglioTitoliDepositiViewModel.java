/*
 * Loads the securities of the view's account, keeps those that fall under the view's grouping, and
 * publishes the title and the list as bindable properties. onViewCreated starts the load and
 * onViewDestroyed cancels it. The view supplies the grouping, account id and colour, and it
 * receives the progress, result and error callbacks. The subscriber reads the stored list field
 * instead of the emitted value.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import jalvelix.depositotitoli.view.DepositoTitoliManagers;
import app.garsavex.portafoglio.PortafoglioTitoliView;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;
import it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import it.popso.SCRIGNOapp.BR;

/**
 * PortafoglioTitoli ViewModel.
 * Contains the business logic to execute the Portafoglio Titoli.
 * Start the call to load the data.
 */
public class PortafoglioTitoliDepositiViewModel extends BaseObservable implements ViewDestroyListener {

	/**
	 * The view.
	 */
	private PortafoglioTitoliView view;

	/**
	 * The business logic manger.
	 */
	private DepositoTitoliManagers model;

	/**
	 * Resource provider.
	 */
	private LabelResolver resourceProvider;

	/**
	 * Subscription property.
	 */
	private Subscription titoliSubription;

	/**
	 * Bindable property.
	 */
	private List<TitoloDepositoViewModel> titoloDepositoList;
	/**
	 * Bindable title, set to the view's grouping each time a load starts.
	 */
	private String title;

	public PortafoglioTitoliDepositiViewModel(PortafoglioTitoliView portafoglioTitoliView, DepositoTitoliManagers depositoTitoliModel, LabelResolver labelResolver) {
		this.view = portafoglioTitoliView;
		this.model = depositoTitoliModel;
		this.resourceProvider = labelResolver;
	}

	public void onViewCreated() {
		setTitle(view.getRaggruppamento());

		titoliSubription = model.jalveLixManager
			.getPortafoglioTitoliDepositoTitoli(view.getIdRapporto())
			.doOnSubscribe(() -> setLoadingData(true))
			.doOnTerminate(() -> setLoadingData(false))
			.map(titoliDeposito -> {
				// Stores and announces the list here, before observeOn, so the binding is updated
				// before the view's callback runs.
				setTitoloDepositoList(adapt(titoliDeposito));
				// The emitted value is ignored downstream; it only tells the subscriber that
				// titoloDepositoList is ready.
				return Observable.empty();
			})
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(r -> view.onPortafoglioTitoliRecieved(titoloDepositoList), e -> handleError(e));
	}

	@Override
	public void onViewDestroyed() {
		// Stops a late result from reaching a paused fragment; the fragment calls this from
		// onPause.
		titoliSubription.unsubscribe();
	}

	private void handleError(Throwable e) {
		e.printStackTrace();
		setLoadingData(false);
		// Any failure other than a ValidationException is replaced by one carrying the generic
		// error text from resources, so the view always receives a ValidationException.
		ValidationException ve = (e instanceof ValidationException)
			? (ValidationException) e
			: new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));
		view.operationFailed(ve);
	}

	private void setLoadingData(boolean loading) {
		if (loading) {
			view.showProgressDialog();
		} else {
			view.hideProgressDialog();
		}
	}

	/**
	 * Start the action to goto the previuos screen.
	 */
	public void back() {
		view.back();
	}



	/**
	 * Matching runs in two passes. The first pass keeps each item whose grouping type exactly
	 * equals the view's uppercased grouping, so "CONTO DEPOSITO" matches "CONTO DEPOSITO" but not
	 * "Conto Deposito". The second pass runs only when the first finds nothing.
	 */
	private List<TitoloDepositoViewModel> adapt(List<TitoloDeposito> titoli) {
		List<TitoloDepositoViewModel> items = new ArrayList<>();
		for (TitoloDeposito titoloDeposito : titoli) {

			if (titoloDeposito.getTipoRaggruppamento().equals(view.getRaggruppamento())) {
				items.add(new TitoloDepositoViewModel(titoloDeposito,view,view.getIdRapporto(),view.getHexColor()));

			}

		}

		//titoli con tipo Raggruppamento non presente in response ma catalogato in funzione dell'applicazione

		if (items.size() == 0) {
			for (TitoloDeposito titoloDeposito : titoli) {

				// The branch depends only on the view's grouping, so the same single branch
				// applies to every item. If the grouping equals none of the six labels when
				// compared case-insensitively, the list stays empty.
				if (AndroidApplication.getAppContext().getString(R.string.garsavex_e_proteggere_type_strumenti_azionari).toUpperCase().equals(view.getRaggruppamento().toUpperCase())) {
					// For example, when the grouping equals the equities label, an item typed
					// "Strumenti Azionari" is kept, because both sides are uppercased before
					// comparing.
					if (titoloDeposito.getTipoRaggruppamento().toUpperCase().equals("STRUMENTI AZIONARI")) {
						items.add(new TitoloDepositoViewModel(titoloDeposito,view,view.getIdRapporto(),view.getHexColor()));
					}
				} else if (AndroidApplication.getAppContext().getString(R.string.garsavex_e_proteggere_type_gestione_patrimoniale).toUpperCase().equals(view.getRaggruppamento().toUpperCase())) {
					if (titoloDeposito.getTipoRaggruppamento().toUpperCase().equals("GESTIONE PATRIMONIALE")) {
						items.add(new TitoloDepositoViewModel(titoloDeposito,view,view.getIdRapporto(),view.getHexColor()));
					}
				} else if (AndroidApplication.getAppContext().getString(R.string.garsavex_e_proteggere_type_conto_deposito).toUpperCase().equals(view.getRaggruppamento().toUpperCase())) {
					if (titoloDeposito.getTipoRaggruppamento().toUpperCase().equals("CONTO DEPOSITO")) {
						items.add(new TitoloDepositoViewModel(titoloDeposito,view,view.getIdRapporto(),view.getHexColor()));
					}
				}
				else if (AndroidApplication.getAppContext().getString(R.string.garsavex_e_proteggere_type_strumenti_reddito_fisso).toUpperCase().equals(view.getRaggruppamento().toUpperCase())) {
					if (titoloDeposito.getTipoRaggruppamento().toUpperCase().equals("STRUMENTI REDDITO FISSO")) {
						items.add(new TitoloDepositoViewModel(titoloDeposito,view,view.getIdRapporto(),view.getHexColor()));
					}
				}
				else if (AndroidApplication.getAppContext().getString(R.string.garsavex_e_proteggere_type_fondi_e_sicav_collocati).toUpperCase().equals(view.getRaggruppamento().toUpperCase())) {
					if (titoloDeposito.getTipoRaggruppamento().toUpperCase().equals("FONDI E SICAV COLLOCATI")) {
						items.add(new TitoloDepositoViewModel(titoloDeposito,view,view.getIdRapporto(),view.getHexColor()));
					}
				}
				else if (AndroidApplication.getAppContext().getString(R.string.garsavex_e_proteggere_type_altri_strumenti_finanziari).toUpperCase().equals(view.getRaggruppamento().toUpperCase())) {
					if (titoloDeposito.getTipoRaggruppamento().toUpperCase().equals("ALTRI STRUMENTI FINANZIARI")) {
						items.add(new TitoloDepositoViewModel(titoloDeposito,view,view.getIdRapporto(),view.getHexColor()));
					}
				}
			}
		}

		// The list may be empty; the view then shows no rows.
		return items;
	}

	/**
	 * @return the title
	 */
	@Bindable
	public String getTitle() {
		return title;
	}

	@Bindable
	public List<TitoloDepositoViewModel> getTitoloDepositoList() {
		return titoloDepositoList;
	}

	public void onViewCreated(Activity context) {

	}

	public void setTitle(String title) {
		this.title = title;
		// Refreshes layout views bound to the title through the generated BR id.
		notifyPropertyChanged(BR.title);
	}

	public void setTitoloDepositoList(List<TitoloDepositoViewModel> titoloDepositoList) {
		this.titoloDepositoList = titoloDepositoList;
		// Refreshes the bound list; this runs before the view's own onPortafoglioTitoliRecieved
		// callback.
		notifyPropertyChanged(BR.titoloDepositoList);
	}
}
