/*
 * Wraps a list of Parcelable Causali in causaliBonificoIstantaneo. With no @SerializedName, Gson
 * uses the field name as the JSON key by default.
 */
package it.bps.scrigno.entities.bonifico;

import java.util.List;

public class CausaliIstantaneoResponse {

	private List<Causali> causaliBonificoIstantaneo;

	public List<Causali> getCausaliBonificoIstantaneo() {
		return causaliBonificoIstantaneo;
	}

	public void setCausaliBonificoIstantaneo(List<Causali> causaliBonificoIstantaneo) {
		this.causaliBonificoIstantaneo = causaliBonificoIstantaneo;
	}
}
