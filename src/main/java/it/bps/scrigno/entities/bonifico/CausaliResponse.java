/*
 * Has the same single field, a List of Causali named causaliBonificoIstantaneo, and the same
 * accessors as CausaliIstantaneoResponse.
 */
package it.bps.scrigno.entities.bonifico;

import java.util.List;

public class CausaliResponse {

	private List<Causali> causaliBonificoIstantaneo;

	public List<Causali> getCausaliBonificoIstantaneo() {
		return causaliBonificoIstantaneo;
	}

	public void setCausaliBonificoIstantaneo(List<Causali> causaliBonificoIstantaneo) {
		this.causaliBonificoIstantaneo = causaliBonificoIstantaneo;
	}
}
