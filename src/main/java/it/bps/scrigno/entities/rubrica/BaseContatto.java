/*
 * Shared contact data for the address book: names, company name, email, tax identifier, legal
 * nature and notes, mapped to JSON through Gson annotations. Display helpers derive a name, its
 * parts and short initials from whichever fields are filled, choosing by naturaGiuridica. Two
 * static helpers prepare a ContattoRequest: one builds it from a detail response, the other clears
 * detail ids.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.helpers.utils.Utils;

public abstract class BaseContatto extends BaseValidationItem {

	/**
	 * Accepted values of naturaGiuridica.
	 */
	public static final String PERSONA_FISICA = "PERSONA_FISICA",
			PERSONA_GIURIDICA = "PERSONA_GIURIDICA";

	@SerializedName("cognome")
	@Expose
	private String cognome;
	@SerializedName("denominazione")
	@Expose
	private String denominazione;
	@SerializedName("email")
	@Expose
	private String email;
	@SerializedName("identificativoFiscale")
	@Expose
	private String identificativoFiscale;
	@SerializedName("naturaGiuridica")
	@Expose
	private String naturaGiuridica;
	@SerializedName("nome")
	@Expose
	private String nome;
	@SerializedName("note")
	@Expose
	private String note;
	@SerializedName("ragioneSociale")
	@Expose
	private String ragioneSociale;

	/**
	 * Clears idDettaglioContatto on each beneficiary, card and phone of the request and leaves
	 * other fields alone; null or empty lists are skipped, but the request itself must be
	 * non-null.
	 */
	public static void removeIdsForInsert(ContattoRequest contatto) {
		if (Utils.hasItems(contatto.getListaBeneficiari())) {
			for (Beneficiario b : contatto.getListaBeneficiari()) {
				b.setIdDettaglioContatto(null);
			}
		}
		if (Utils.hasItems(contatto.getListaCarte())) {
			for (Carta c : contatto.getListaCarte()) {
				c.setIdDettaglioContatto(null);
			}
		}
		if (Utils.hasItems(contatto.getListaTelefoni())) {
			for (Telefono t : contatto.getListaTelefoni()) {
				t.setIdDettaglioContatto(null);
			}
		}
	}

	public String getCognome() {
		return cognome;
	}

	public void setCognome(String cognome) {
		this.cognome = cognome;
	}

	public String getDenominazione() {
		// A stored non-blank denominazione always wins; a null, empty or whitespace-only one falls
		// through to the derived name.
		if (denominazione != null && !denominazione.trim().isEmpty()) {
			return denominazione;
		} else {
			String nomeString = getNome() == null ? "" : getNome(),
					cognomeString = getCognome() == null ? "" : getCognome(),
					rsString = getRagioneSociale() != null ? getRagioneSociale() : "";
			// Natural persons get nome and cognome joined by a space, nulls read as empty, so nome
			// "A" with no cognome gives "A "; any other nature, null included, gives
			// ragioneSociale or an empty string.
			return PERSONA_FISICA.equals(naturaGiuridica) ? nomeString + " " + cognomeString : rsString;
		}
	}

	public void setDenominazione(String denominazione) {
		this.denominazione = denominazione;
	}

	public String[] getDenominazioneSplitted() {
		String splitted[];
		// With a known nature the parts come from the name fields, not from denominazione; only
		// without it is the stored denominazione split on single spaces, and a null one yields a
		// single empty part.
		if (Utils.hasText(naturaGiuridica)) {
			String nomeString = getNome() == null ? "" : getNome(),
					cognomeString = getCognome() == null ? "" : getCognome(),
					rsString = getRagioneSociale() != null ? getRagioneSociale() : "";
			splitted = naturaGiuridica.equals(PERSONA_FISICA) ? new String[]{nomeString, cognomeString} : new String[]{rsString};
		} else {
			splitted = denominazione != null ? denominazione.split(" ") : new String[]{""};
		}

		return splitted;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Takes the first two characters of getDenominazione, or the only one for a one-character
	 * name; "AB C" gives "AB", and no text gives an empty string.
	 */
	public String getFirstTwoChars() {
		String ret = "";
		if (Utils.hasText(getDenominazione())) {
			int subLength = 2;
			if (getDenominazione().length() < 2) subLength = 1;
			ret = getDenominazione().substring(0, subLength);
		}
		return ret;
	}

	public String getIdentificativoFiscale() {
		return identificativoFiscale;
	}

	public void setIdentificativoFiscale(String identificativoFiscale) {
		this.identificativoFiscale = identificativoFiscale;
	}

	/**
	 * Tries sources in order: the first letter of ragioneSociale; the first letters of nome and
	 * cognome, so "Ab" and "Cd" give "AC"; the first two letters of nome alone; and last the split
	 * denominazione, where one part gives getFirstTwoChars and two usable parts their first
	 * letters. Anything else, such as an empty second part, leaves an empty string.
	 */
	public String getInitials() {
		String iniziali = "";
		if (Utils.hasText(getRagioneSociale())) {
			iniziali = getRagioneSociale().substring(0, 1);
		} else if (Utils.hasText(getNome()) && Utils.hasText(getCognome())) {
			iniziali = getNome().substring(0, 1) + getCognome().substring(0, 1);
		} else if (Utils.hasText(getNome())) {
			iniziali = getNome().length() > 1 ? getNome().substring(0, 2) : getNome();
		} else {
			String splittedDenominazione[] = getDenominazioneSplitted();
			if (splittedDenominazione.length == 1) {
				iniziali = getFirstTwoChars();
			} else if (splittedDenominazione.length > 1 && Utils.hasText(splittedDenominazione[0]) && Utils.hasText(splittedDenominazione[1])) {
				iniziali = splittedDenominazione[0].substring(0, 1) + splittedDenominazione[1].substring(0, 1);
			}
		}
		return iniziali;
	}

	public String getNaturaGiuridica() {
		return naturaGiuridica;
	}

	public void setNaturaGiuridica(String naturaGiuridica) {
		this.naturaGiuridica = naturaGiuridica;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getRagioneSociale() {
		return ragioneSociale;
	}

	public void setRagioneSociale(String ragioneSociale) {
		this.ragioneSociale = ragioneSociale;
	}


	/**
	 * Builds a request from a detail response, turning empty text fields into null as judged by
	 * Utils.isEmptyText, while naturaGiuridica is copied as is. The beneficiary, card, phone and
	 * plate lists are set only when isDettagliModificabiliValid holds; otherwise they stay null.
	 */
	public static ContattoRequest contattoRequestFromDettaglioContattoResponse(DettaglioContattoResponse dettaglioContatto) {

		ContattoRequest newContatto = new ContattoRequest();
		newContatto.setNaturaGiuridica(dettaglioContatto.getNaturaGiuridica());
		newContatto.setCognome(Utils.isEmptyText(dettaglioContatto.getCognome()) ? null : dettaglioContatto.getCognome());
		newContatto.setEmail(Utils.isEmptyText(dettaglioContatto.getEmail()) ? null : dettaglioContatto.getEmail());
		newContatto.setIdentificativoFiscale(Utils.isEmptyText(dettaglioContatto.getIdentificativoFiscale()) ? null : dettaglioContatto.getIdentificativoFiscale());
		newContatto.setNome(Utils.isEmptyText(dettaglioContatto.getNome()) ? null : dettaglioContatto.getNome());
		newContatto.setRagioneSociale(Utils.isEmptyText(dettaglioContatto.getRagioneSociale()) ? null : dettaglioContatto.getRagioneSociale());

		dettaglioContatto.isDettagliNonModificabilivalid();

		newContatto.setNote(Utils.isEmptyText(dettaglioContatto.getNote()) ? null : dettaglioContatto.getNote());

		if (dettaglioContatto.isDettagliModificabiliValid()) {
			newContatto.setListaBeneficiari(dettaglioContatto.getDettagliModificabili().getBeneficiari());
			newContatto.setListaCarte(dettaglioContatto.getDettagliModificabili().getCarte());
			newContatto.setListaTelefoni(dettaglioContatto.getDettagliModificabili().getTelefoni());
			newContatto.setListaTarghe(dettaglioContatto.getDettagliModificabili().getTarghe());
		}

		return newContatto;
	}
}
