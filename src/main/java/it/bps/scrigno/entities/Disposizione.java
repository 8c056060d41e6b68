/*
 * Holds one payment order's type, amount, state, send date and time, accounts and parties, and
 * decides from these which follow-up actions the order allows. fromRiepilogoKeyValuesArray builds
 * an order from labelled summary rows by matching each row label against fixed Italian strings.
 * condivisionePermessa, operazioneVelocePermessa and ripetiPermesso read tipo, stato, importo and
 * rapportoAbilitato, so those need values before the checks run. getGenderedStateLabel turns the
 * state into display text whose last letter follows the order type.
 */
package it.bps.scrigno.entities;

import android.content.res.Resources;

import it.bps.scrigno.entities.dispositive.Importo;
import it.bps.scrigno.entities.enumeration.Dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import static it.bps.scrigno.entities.StatoDisposizione.ESEGUITO;
import static it.bps.scrigno.entities.StatoDisposizione.IN_ESECUZIONE;
import static it.bps.scrigno.entities.StatoDisposizione.RICEVUTO;
import static it.bps.scrigno.entities.enumeration.Dispositive.BOLLETTINO_POSTALE;
import static it.bps.scrigno.entities.enumeration.Dispositive.BOLLO_AUTO;
import static it.bps.scrigno.entities.enumeration.Dispositive.BONIFICO_ISTANTANEO;
import static it.bps.scrigno.entities.enumeration.Dispositive.BONIFICO_SEPA;
import static it.bps.scrigno.entities.enumeration.Dispositive.BONIFICO_TESORERIA;
import static it.bps.scrigno.entities.enumeration.Dispositive.GIROCONTO;
import static it.bps.scrigno.entities.enumeration.Dispositive.MAV;
import static it.bps.scrigno.entities.enumeration.Dispositive.PAGO_PA;
import static it.bps.scrigno.entities.enumeration.Dispositive.RICARICA_CARTA_CONTO;
import static it.bps.scrigno.entities.enumeration.Dispositive.RICARICA_CARTA_PREPAGATA;
import static it.bps.scrigno.entities.enumeration.Dispositive.RICARICA_TELEFONICA;

public class Disposizione implements Serializable {
	private Dispositive tipo;
	private Importo importo;
	private StatoDisposizione stato;
	private Date dataInvio;
	private Date oraInvio;
	private String codiceRapporto;
	private String codiceRapportoAccredito;
	/**
	 * fromRiepilogoKeyValuesArray fills this from the "IBAN BENEFICIARIO" row, while the
	 * "BENEFICIARIO" row goes to beneficiarioNome.
	 */
	private String beneficiario; // Iban
	private String beneficiarioNome;
	/**
	 * Filled from the "A FAVORE DI" row; ordinante below comes from "PER CONTO DI" and note from
	 * "MOTIVO DI PAGAMENTO".
	 */
	private String intestazione;
	private String idDisposizione;
	private String ordinante;
	private String note;
	/**
	 * Filled from the "RAPPORTO DI ADDEBITO" summary row by fromRiepilogoKeyValuesArray.
	 */
	private String label;
	private String dettaglio;
	/**
	 * Gate for operazioneVelocePermessa and ripetiPermesso: when false, both return false whatever
	 * the type and state.
	 */
	private boolean rapportoAbilitato;
	private String idProdottoPagato;

	/**
	 * Currency code that importo's divisa must equal exactly, case included, for
	 * operazioneVelocePermessa and ripetiPermesso to return true.
	 */
	public static final String EUR = "EUR";

	/**
	 * True only when stato is ESEGUITO and the type code matches, ignoring case, one of seven:
	 * BONIFICO_SEPA, BONIFICO_ISTANTANEO, MAV, BOLLETTINO_POSTALE, PAGO_PA, BOLLO_AUTO or
	 * BONIFICO_TESORERIA. tipo must be set, since its code is read first.
	 */
	public boolean condivisionePermessa() {
		return ((tipo.getCode().equalsIgnoreCase(BONIFICO_SEPA.getCode())
				|| tipo.getCode().equalsIgnoreCase(BONIFICO_ISTANTANEO.getCode())
				|| tipo.getCode().equalsIgnoreCase(MAV.getCode())
				|| tipo.getCode().equalsIgnoreCase(BOLLETTINO_POSTALE.getCode())
				|| tipo.getCode().equalsIgnoreCase(PAGO_PA.getCode())
				|| tipo.getCode().equalsIgnoreCase(BOLLO_AUTO.getCode())
				|| tipo.getCode().equalsIgnoreCase(BONIFICO_TESORERIA.getCode())) && stato == ESEGUITO);
	}

	/**
	 * Loads the state's string resource and, for a gendered state, replaces its last character
	 * with the type's suffix; for example a resource "eseguito" with suffix "a" gives "eseguita".
	 * The gendered path needs a non-empty resource string, because the replace starts at length -
	 * 1.
	 */
	public static String getGenderedStateLabel(Resources resources, Disposizione item) {
		StatoDisposizione stato = item.getStato();
		if (stato.hasGender()){
			Dispositive dispositivo = item.getTipo();
			StringBuilder label = new StringBuilder(resources.getString(stato.getValue()));
			label.replace(label.length() - 1, label.length(), dispositivo.getSuffix(resources));
			return label.toString();
		} else {
			return resources.getString(stato.getValue());
		}
	}

	public String getBeneficiario() {
		return this.beneficiario;
	}

	public String getBeneficiarioNome() {
		return this.beneficiarioNome;
	}

	public String getCodiceRapporto() {
		return this.codiceRapporto;
	}

	public String getCodiceRapportoAccredito() {
		return codiceRapportoAccredito;
	}

	public Date getDataInvio() {
		return this.dataInvio;
	}

	public String getDettaglio() {
		return dettaglio;
	}

	/**
	 * Each row whose label equals one of the fixed strings fills the matching field, null rows are
	 * skipped, and a later row with the same label overwrites an earlier one. idDisposizione is
	 * set before the loop, so it survives any failure inside it.
	 */
	public static Disposizione fromRiepilogoKeyValuesArray(List<RiepilogoKeyValues> datas, Dispositive tipo, String idDisposizione) {
		Disposizione disposizione = new Disposizione();
		disposizione.setIdDisposizione(idDisposizione);
		// A null list, or a null value in a matched row, throws NullPointerException; it is
		// caught, the loop stops there and the partly filled order is returned.
		try {
			for (RiepilogoKeyValues data : datas) {
				if (data != null && "RAPPORTO DI ADDEBITO".equals(data.getLabel())) {
					disposizione.setLabel(data.getValore());
				}
				if (data != null && "IMPORTO".equals(data.getLabel())) {
					Importo importo = new Importo();
					importo.setDivisa("");
					// The euro sign and thousands points are dropped and the decimal comma becomes a
					// point, so "€ 1.012,50" gives 1012.50.
					importo.setImporto(new BigDecimal(data.getValore().replace("€","").replace(".","").replace(",",".").trim()));
					disposizione.setImporto(importo);
				}
				if (data != null && "BENEFICIARIO".equals(data.getLabel())) {
					disposizione.setBeneficiarioNome(data.getValore());
				}
				if (data != null && "IBAN BENEFICIARIO".equals(data.getLabel())) {
					disposizione.setBeneficiario(data.getValore());
				}
				if (data != null && "A FAVORE DI".equals(data.getLabel())) {
					disposizione.setIntestazione(data.getValore());
				}
				if (data != null && "PER CONTO DI".equals(data.getLabel())) {
					disposizione.setOrdinante(data.getValore());
				}
				if (data != null && "CAUSALE VALUTARIA".equals(data.getLabel())) {
				}
				if (data != null && "MOTIVO DI PAGAMENTO".equals(data.getLabel())) {
					disposizione.setNote(data.getValore());
				}
				// tipo is assigned inside the loop, so an empty list leaves it null and
				// getTipoCodice then reports NC.
				disposizione.setTipoCodice(tipo);
			}
		} catch (IndexOutOfBoundsException | NullPointerException e) {
		}
		return disposizione;
	}

	public String getIdDisposizione() {
		return this.idDisposizione;
	}

	public String getIdProdottoPagato() {
		return idProdottoPagato;
	}

	public Importo getImporto() {
		return this.importo;
	}

	public String getIntestazione() {
		return this.intestazione;
	}

	public String getLabel() {
		return label;
	}

	public String getNote() {
		return this.note;
	}

	public Date getOraInvio() {
		return this.oraInvio;
	}

	public String getOrdinante() {
		return this.ordinante;
	}

	public StatoDisposizione getStato() {
		return this.stato;
	}

	/**
	 * Reads the same field as getStato; getStatoDescrizione goes through it.
	 */
	public StatoDisposizione getStatoCodice() {
		return this.stato;
	}

	/**
	 * Returns the state's int value, the same resource id that getGenderedStateLabel passes to
	 * Resources.getString; stato must be set.
	 */
	public int getStatoDescrizione() {
		return this.getStatoCodice().getValue();
	}

	public Dispositive getTipo() {
		return this.tipo;
	}

	/**
	 * Falls back to Dispositive.NC when no type is set, so getTipoDescrizione can read a code
	 * without a null check.
	 */
	public Dispositive getTipoCodice() {
		return this.tipo != null ? this.tipo : Dispositive.NC;
	}

	public String getTipoDescrizione() {
		return this.getTipoCodice().getCode();
	}

	public boolean isOperazioneVeloce() {
		return false;
	}

	public boolean isRapportoAbilitato() {
		return rapportoAbilitato;
	}

	/**
	 * Requires rapportoAbilitato, stato ESEGUITO, divisa equal to EUR, and a type code among
	 * RICARICA_CARTA_CONTO, RICARICA_CARTA_PREPAGATA, RICARICA_TELEFONICA or GIROCONTO.
	 * Short-circuiting means importo is read only when stato is ESEGUITO, and tipo only once the
	 * currency matches.
	 */
	public boolean operazioneVelocePermessa() {
		if (!isRapportoAbilitato()) {
			return false;
		}
		return (stato == ESEGUITO && importo.getDivisa().equals(EUR) && ( tipo.getCode().equalsIgnoreCase(RICARICA_CARTA_CONTO.getCode()) ||
				tipo.getCode().equalsIgnoreCase(RICARICA_CARTA_PREPAGATA.getCode()) ||
				tipo.getCode().equalsIgnoreCase(RICARICA_TELEFONICA.getCode()) || tipo.getCode().equalsIgnoreCase(GIROCONTO.getCode())));
	}

	/**
	 * Unlike operazioneVelocePermessa, it returns false for a null tipo instead of reading its
	 * code.
	 */
	public boolean ripetiPermesso() {
		if (!isRapportoAbilitato() || tipo == null) {
			return false;
		}
		// BONIFICO_ISTANTANEO accepts only ESEGUITO, while the five types in the next branch also
		// accept RICEVUTO and IN_ESECUZIONE. For example, a GIROCONTO in RICEVUTO with divisa EUR
		// gives true, and a BONIFICO_ISTANTANEO in the same state gives false.
		if (tipo.getCode().equalsIgnoreCase(BONIFICO_ISTANTANEO.getCode())) {
			return (stato == ESEGUITO && importo.getDivisa().equals(EUR));
		} else if (tipo.getCode().equalsIgnoreCase(BONIFICO_SEPA.getCode()) || tipo.getCode().equalsIgnoreCase(RICARICA_CARTA_CONTO.getCode()) ||
				tipo.getCode().equalsIgnoreCase(RICARICA_CARTA_PREPAGATA.getCode()) || tipo.getCode().equalsIgnoreCase(RICARICA_TELEFONICA.getCode()) ||
				tipo.getCode().equalsIgnoreCase(GIROCONTO.getCode())) {
			return (((stato == ESEGUITO) || stato == RICEVUTO || stato == IN_ESECUZIONE) && importo.getDivisa().equals(EUR));
		}

		// Every other type, MAV and BOLLETTINO_POSTALE included, gives false.
		return false;
	}

	public void setBeneficiario(String beneficiario) {
		this.beneficiario = beneficiario;
	}

	public void setBeneficiarioNome(String beneficiarioNome) {
		this.beneficiarioNome = beneficiarioNome;
	}

	public void setCodiceRapporto(String codiceRapporto) {
		this.codiceRapporto = codiceRapporto;
	}

	public void setCodiceRapportoAccredito(String codiceRapportoAccredito) {
		this.codiceRapportoAccredito = codiceRapportoAccredito;
	}

	public void setDataInvio(Date dataInvio) {
		this.dataInvio = dataInvio;
	}

	public void setDettaglio(String dettaglio) {
		this.dettaglio = dettaglio;
	}

	public void setIdDisposizione(String idDisposizione) {
		this.idDisposizione = idDisposizione;
	}

	public void setIdProdottoPagato(String idProdottoPagato) {
		this.idProdottoPagato = idProdottoPagato;
	}

	public void setImporto(Importo importo) {
		this.importo = importo;
	}

	public void setIntestazione(String intestazione) {
		this.intestazione = intestazione;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOraInvio(Date oraInvio) {
		this.oraInvio = oraInvio;
	}

	public void setOrdinante(String ordinante) {
		this.ordinante = ordinante;
	}

	public void setRapportoAbilitato(boolean rapportoAbilitato) {
		this.rapportoAbilitato = rapportoAbilitato;
	}

	public void setStato(StatoDisposizione stato) {
		this.stato = stato;
	}

	public void setTipo(Dispositive tipo) {
		this.tipo = tipo;
	}

	/**
	 * Writes the same field as setTipo; fromRiepilogoKeyValuesArray uses this name.
	 */
	public void setTipoCodice(Dispositive tipo) {
		this.tipo = tipo;
	}
}
