/*
 * Mirrors CausaliBonificoResponse: a list of Causale objects stored in causaliBonifico, with a
 * plain getter and setter.
 */
package it.bps.scrigno.entities.bonifico;

import java.util.List;

public class CausaliValutarieBonificoResponse {

	private List<Causale> causaliBonifico;

	public List<Causale> getCausaliBonifico() {
		return causaliBonifico;
	}

	public void setCausaliBonifico(List<Causale> causaliBonifico) {
		this.causaliBonifico = causaliBonifico;
	}
}
