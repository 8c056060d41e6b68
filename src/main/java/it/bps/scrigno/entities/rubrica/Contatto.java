/*
 * Address-book contact adding an id, idRubricaAppartenenza, the trusted and fuoriNorma flags and a
 * flat list of details to the shared contact fields. A static factory converts a detail response
 * into this shape, merging its separate beneficiary, card and phone lists into one list of
 * Dettaglio entries.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.helpers.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Contatto extends BaseContatto implements Serializable {

	@SerializedName("dettagli")
	@Expose
	private List<Dettaglio> dettagli = null;
	@SerializedName("fuoriNorma")
	@Expose
	private boolean fuoriNorma;
	/**
	 * Primitive, so an absent JSON value leaves 0.
	 */
	@SerializedName("idContatto")
	@Expose
	private long idContatto;
	@SerializedName("idRubricaAppartenenza")
	@Expose
	private long idRubricaAppartenenza;
	@SerializedName("trusted")
	@Expose
	private boolean trusted;

	/**
	 * Returns null for a null response. Text fields are copied unchanged, unlike the
	 * ContattoRequest factory in BaseContatto, which turns empty text into null; note, fuoriNorma
	 * and trusted are not copied and keep their defaults.
	 */
	public static Contatto fromDettaglioContattoResponse(DettaglioContattoResponse dettaglioContatto) {
		if (dettaglioContatto == null)
			return null;
		Contatto contatto = new Contatto();
		contatto.setNaturaGiuridica(dettaglioContatto.getNaturaGiuridica());
		contatto.setIdRubricaAppartenenza(dettaglioContatto.getIdRubricaAppartenenza());
		contatto.setCognome(dettaglioContatto.getCognome());
		contatto.setEmail(dettaglioContatto.getEmail());
		contatto.setIdContatto(dettaglioContatto.getIdContatto());
		contatto.setIdentificativoFiscale(dettaglioContatto.getIdentificativoFiscale());
		contatto.setNome(dettaglioContatto.getNome());
		contatto.setRagioneSociale(dettaglioContatto.getRagioneSociale());
		// Details are appended beneficiaries first, then cards, then phones; the list is set even
		// when empty, so getDettagli is non-null on results of this factory.
		ArrayList<Dettaglio> dettagli = new ArrayList<>();
		if (dettaglioContatto.getDettagliModificabili() != null) {
			if (Utils.hasItems(dettaglioContatto.getDettagliModificabili().getBeneficiari())) {
				for (Beneficiario b : dettaglioContatto.getDettagliModificabili().getBeneficiari())
					dettagli.add(Dettaglio.fromBeneficiario(b));
			}
			if (Utils.hasItems(dettaglioContatto.getDettagliModificabili().getCarte())) {
				for (Carta c : dettaglioContatto.getDettagliModificabili().getCarte())
					dettagli.add(Dettaglio.fromCarta(c));
			}
			if (Utils.hasItems(dettaglioContatto.getDettagliModificabili().getTelefoni())) {
				for (Telefono t : dettaglioContatto.getDettagliModificabili().getTelefoni())
					dettagli.add(Dettaglio.fromTelefono(t));
			}
		}
		contatto.setDettagli(dettagli);
		return contatto;
	}

	public List<Dettaglio> getDettagli() {
		return dettagli;
	}

	public long getIdContatto() {
		return idContatto;
	}

	public long getIdRubricaAppartenenza() {
		return idRubricaAppartenenza;
	}

	public boolean isFuoriNorma() {
		return fuoriNorma;
	}

	public boolean isTrusted() {
		return trusted;
	}

	public void setDettagli(List<Dettaglio> dettagli) {
		this.dettagli = dettagli;
	}

	public void setFuoriNorma(boolean fuoriNorma) {
		this.fuoriNorma = fuoriNorma;
	}

	public void setIdContatto(long idContatto) {
		this.idContatto = idContatto;
	}

	public void setIdRubricaAppartenenza(long idRubricaAppartenenza) {
		this.idRubricaAppartenenza = idRubricaAppartenenza;
	}

	public void setTrusted(boolean trusted) {
		this.trusted = trusted;
	}

}
