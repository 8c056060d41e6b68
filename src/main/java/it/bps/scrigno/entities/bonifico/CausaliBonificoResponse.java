/*
 * Wraps a list of Causale objects in the field causaliBonifico, with no Gson annotations of its
 * own.
 */
package it.bps.scrigno.entities.bonifico;

import java.util.List;

public class CausaliBonificoResponse {

	private List<Causale> causaliBonifico;

	public List<Causale> getCausaliBonifico() {
		return causaliBonifico;
	}

	public void setCausaliBonifico(List<Causale> causaliBonifico) {
		this.causaliBonifico = causaliBonifico;
	}
}
