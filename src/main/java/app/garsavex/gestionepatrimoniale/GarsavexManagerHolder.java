/*
 * Injected holder that exposes the JalveLixManager through a public, reassignable field.
 */
package app.garsavex.gestionepatrimoniale;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import javax.inject.Inject;

public class GarsavexManagerHolder {

	public JalveLixManager garsavexManager;
	
	@Inject
	public GarsavexManagerHolder(JalveLixManager garsavexManager, RapportoSelezionatoManager rapportoManager) {
		this.garsavexManager = garsavexManager;
	}
	
}
