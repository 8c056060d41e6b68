package it.bps.scrigno.helpers.ui;

import java.util.List;

import it.bps.scrigno.entities.bonifico.Nazione;

/**
 * Country list of a BPSSelectorView (beneficiary and debtor forms). Shows each country by its
 * description and selects a country by its description, its code, or the ISO code that opens an
 * IBAN.
 */
public class BPSNazioniAdapter extends BPSSelectorAdapter<Nazione> {

	public BPSNazioniAdapter(BPSSelectorView selector, List<Nazione> items) {
		super(selector, items);
	}

	public BPSNazioniAdapter(BPSSelectorView selector, List<Nazione> items, int selectedIndex) {
		super(selector, items, selectedIndex);
	}

	@Override
	public String extractLabel(Nazione item) {
		return item != null ? item.getDescrizione() : null;
	}

	/**
	 * Selects the country whose ISO code is the IBAN's first two letters; nothing changes when the
	 * IBAN is too short or no country matches.
	 */
	public void setNazioneSelectedByIbanCode(String iban) {
		if (iban == null || iban.trim().length() < 2) {
			return;
		}
		String iso = iban.trim().substring(0, 2);
		int index = 0;
		for (Nazione nazione : mItemsArrayList) {
			if (nazione != null && iso.equalsIgnoreCase(nazione.getcodNazioneIso())) {
				select(nazione, index);
				return;
			}
			index++;
		}
	}

	public void setNazioneSelectedByDescription(String descrizione) {
		if (descrizione == null) {
			return;
		}
		int index = 0;
		for (Nazione nazione : mItemsArrayList) {
			if (nazione != null && descrizione.equalsIgnoreCase(nazione.getDescrizione())) {
				select(nazione, index);
				return;
			}
			index++;
		}
	}

	public void setNazioneSelectedByCodice(String codice) {
		if (codice == null) {
			return;
		}
		int index = 0;
		for (Nazione nazione : mItemsArrayList) {
			if (nazione != null && codice.equalsIgnoreCase(nazione.getCodice())) {
				select(nazione, index);
				return;
			}
			index++;
		}
	}
}
