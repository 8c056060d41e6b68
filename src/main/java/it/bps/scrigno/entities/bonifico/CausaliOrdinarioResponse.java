/*
 * Holds a list of Causali in the field causaliBonificoUnico, which is also the JSON key Gson
 * matches by default.
 */
package it.bps.scrigno.entities.bonifico;

import java.util.List;

public class CausaliOrdinarioResponse {

	private List<Causali> causaliBonificoUnico;

	public List<Causali> getCausaliBonificoUnico() {
		return causaliBonificoUnico;
	}

	public void setCausaliBonificoUnico(List<Causali> causaliBonificoUnico) {
		this.causaliBonificoUnico = causaliBonificoUnico;
	}
}
