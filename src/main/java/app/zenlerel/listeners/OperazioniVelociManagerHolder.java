/*
 * Holds an OperazioniVelociManager received through constructor injection, in a public field that
 * callers read directly.
 */
package app.zenlerel.listeners;

import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import javax.inject.Inject;

public class OperazioniVelociManagerHolder {
	public OperazioniVelociManager manager;

	@Inject
	public OperazioniVelociManagerHolder(OperazioniVelociManager manager) {
		this.manager = manager;
	}
}
