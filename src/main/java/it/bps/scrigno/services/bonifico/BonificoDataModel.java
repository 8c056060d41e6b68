/*
 * Immutable holder for the results of the combined loaders in BonificoAPIService: accounts,
 * reasons for one transfer type, and optionally countries.
 */
package it.bps.scrigno.services.bonifico;

import it.bps.scrigno.entities.bonifico.CausaliIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.CausaliOrdinarioResponse;
import it.bps.scrigno.entities.bonifico.NazioniResponse;
import it.bps.scrigno.entities.bonifico.RapportiBonificoResponse;

public class BonificoDataModel {

	/**
	 * Only one of the two reasons fields is filled by the loaders. Instant loaders leave the
	 * ordinary one null, and the other way round, so callers must check which one is present.
	 */
	private final CausaliIstantaneoResponse causaliBonificoIstantaneo;
	private final CausaliOrdinarioResponse  causaliBonificoOrdinario;
	private final RapportiBonificoResponse  rapportiAddebito;
	private final NazioniResponse           nazioni;

	public BonificoDataModel(RapportiBonificoResponse rapportiAddebito, CausaliIstantaneoResponse causaliBonificoIstantaneo, CausaliOrdinarioResponse causaliBonificoOrdinario) {

		this.rapportiAddebito = rapportiAddebito;

		this.causaliBonificoIstantaneo = causaliBonificoIstantaneo;

		this.causaliBonificoOrdinario = causaliBonificoOrdinario;

		// nazioni is final and has to be assigned, so it is set to null here. getNazioni therefore
		// returns null for models built from two-source zips.
		nazioni = null;

	}

	public BonificoDataModel(RapportiBonificoResponse rapportiAddebito, CausaliIstantaneoResponse causaliBonificoIstantaneo, CausaliOrdinarioResponse causaliBonificoOrdinario, NazioniResponse nazioni) {

		this.rapportiAddebito = rapportiAddebito;

		this.causaliBonificoIstantaneo = causaliBonificoIstantaneo;

		this.causaliBonificoOrdinario = causaliBonificoOrdinario;

		this.nazioni = nazioni;

	}

	public CausaliIstantaneoResponse getCausaliBonificoIstantaneo() {

		return causaliBonificoIstantaneo;

	}

	public CausaliOrdinarioResponse getCausaliBonificoOrdinario() {

		return causaliBonificoOrdinario;

	}

	public NazioniResponse getNazioni() {

		return nazioni;

	}

	/**
	 * The getter name differs from the field, which holds the debit accounts.
	 */
	public RapportiBonificoResponse getRapporti() {

		return rapportiAddebito;

	}

}
