package it.bps.scrigno.features.dettaglio;

import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.Giacenza;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.Saldo;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.carte.DettaglioCartaResponse;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.conto.DettaglioContoResponse;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;

import app.data.UserSession;
import app.data.UserPreferences;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.CurrencyFormatter;

public class DettaglioCartaViewModel {
	
	private static final String VALUE_IMPORTO_OFFUSCATO = "*****";

	public ContoManager saldoManager = null;
	public CartaManager cartaManager = null;
	private UserSession dataManager = null;
	/**
	 * Tracks the expansion state so that gestisciEspansione can report whether a request actually
	 * changes anything.
	 */
	private boolean pageEspansa = false;
	private SelectorLevel2Item itemScelto = null;
	public DettaglioContoResponse saldoScelto = null;
	public DettaglioCartaResponse saldoCartaScelto = null;
	public List<RiepilogoKeyValues> listaValori = null;

	public boolean hasMoreCC() {
		Objects.requireNonNull(dataManager);
		// Returns true only when the current session has two or more accounts; one or zero
		// accounts give false.
		return UserSession.current.accounts.size() > 1;
	}

	public boolean isPrimoAccessoMostrato() {
		Objects.requireNonNull(dataManager);
		return UserSession.current.isEditing;
	}

	public boolean mostraPrimoAccesso() throws Exception {
		UserPreferences preferences = UserPreferences.getInstance();
		Objects.requireNonNull(dataManager);
		return preferences.isFirstAccess(UserSession.current.userMessage);
	}

	public String offuscaImporto(BigDecimal importo) throws Exception {
		UserPreferences preferences = UserPreferences.getInstance();
		Objects.requireNonNull(dataManager);
		if (preferences.isObfuscation(UserSession.current.userMessage)) {
			return VALUE_IMPORTO_OFFUSCATO;
		} else {
			return CurrencyFormatter.format(importo);
		}
	}

	public String offuscaImportoInteri(BigDecimal importo) throws Exception {
		UserPreferences preferences = UserPreferences.getInstance();
		Objects.requireNonNull(dataManager);
		if (preferences.isObfuscation(UserSession.current.userMessage)) {
			return VALUE_IMPORTO_OFFUSCATO;
		} else {
			return CurrencyFormatter.format(importo);
		}
	}

	public void registraPrimoAccesso(boolean primoAccesso) throws Exception {
		UserPreferences preferences = UserPreferences.getInstance();
		Objects.requireNonNull(dataManager);
		// The stored flag is the negation of the argument, so registraPrimoAccesso(true) saves
		// false for this user.
		preferences.setFirstAccess(!primoAccesso, UserSession.current.userMessage);
	}

	public void setPrimoAccessoMostrato(boolean primoAccesso) {
		Objects.requireNonNull(dataManager);
		UserSession.current.isEditing = primoAccesso;
	}

	@Inject
	public DettaglioCartaViewModel(ContoManager saldoManager, CartaManager cartaManager,
			UserSession dataManager) {
		this.saldoManager = saldoManager;
		this.cartaManager = cartaManager;
		this.dataManager = dataManager;
		pageEspansa = false;
	}
	
	public void clearSaldo () {
		this.saldoScelto = null;
		this.saldoCartaScelto = null;
	}


	public String dataOdierna() {
		// Today's date comes from the device clock in the default time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance(Locale.ITALIAN).getTime());
	}

	public Observable<Boolean> gestisciEspansione(boolean espansione) {
		Boolean cambiata = false;
		// Example: with pageEspansa false, gestisciEspansione(true) sets it and emits true. A
		// second gestisciEspansione(true) emits false and changes nothing.
		if (pageEspansa != espansione) {
			pageEspansa = espansione;
			cambiata = true;
		}
		return Observable.just(cambiata);
	}

	public Observable<Giacenza> getGiacenzaCarta(String dataSelezionata, String cartaId) {
		return cartaManager.getGiacenzaCarta(dataSelezionata, cartaId);
	}

	public SelectorLevel2Item getItemScelto() {
		return itemScelto;
	}

	public List<RiepilogoKeyValues> getListaValori() {
		return listaValori;
	}

	public Observable<DettaglioContoResponse> getSaldo(SelectorLevel2Item itemScelto2) {
		// The subject is cast without a check, so an item whose subject is not a Conto fails with
		// ClassCastException here, before any Observable exists.
		Conto conto = (Conto) itemScelto2.getSubject();
		return saldoManager.getDettaglio(conto);
	}

	public Observable<DettaglioCartaResponse> getSaldoCarta(SelectorLevel2Item itemScelto2) {
		// The same unchecked cast applies here, so the item's subject must be a Carta.
		Carta carta = (Carta) itemScelto2.getSubject();
		return cartaManager.getDettaglioCarta(carta);
	}


	public Observable<Saldo> getSaldoCarta(String dataSelezionata, String cartaId) {
		return cartaManager.getSaldoCarta(dataSelezionata, cartaId);
	}
	
	
	public Observable<SelectorLevel2Item> inizializzaConto() {
		// Null or empty favourites yield an error Observable carrying a ValidationException, and
		// itemScelto is left unchanged. Otherwise the first favourite becomes itemScelto. The list
		// is fetched up to three times, so it must not change between those calls.
		if (dataManager.getFavoriteSortedItems() != null && !dataManager.getFavoriteSortedItems().isEmpty()) {
			// Prendo il primo elemento della lista come default:
			itemScelto = dataManager.getFavoriteSortedItems().get(0);
			return Observable.just(itemScelto);
		}

		return Observable.error(new ValidationException("Errore"));
	}

	public boolean mostraPrimoLogin() {
		return false;
	}

	public Observable<SelectorLevel2Item> selezionaItem(SelectorLevel2Item item) {
		// The selection is stored before it is emitted, so getItemScelto already returns it when a
		// subscriber runs.
		itemScelto = item;
		return Observable.just(item);
	}

	public void setListaValori(List<RiepilogoKeyValues> listaValoriIn) {
		listaValori = listaValoriIn;
	}

	public void setSaldo(DettaglioContoResponse item) {
		saldoScelto = item;
	}
	
	public Observable<Boolean> settaSaldo (DettaglioContoResponse item) {
		saldoScelto = item;
		return Observable.just(true);
	}
	
	public Observable<Boolean> settaSaldoCarta (DettaglioCartaResponse item) {
		saldoCartaScelto = item;
		return Observable.just(true);
	}

}
