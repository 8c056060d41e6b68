/*
 * Bundles the two injected managers so a consumer can get both through one object; the fields are
 * public and not final, so anyone holding the instance can reassign them.
 */
package app.garsavex.gestionepatrimoniale;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import javax.inject.Inject;

public class GarsavexAndRapportoHolder {

	public JalveLixManager garsavexManager;
	public RapportoSelezionatoManager rapportoManager;
	
	@Inject
	public GarsavexAndRapportoHolder(JalveLixManager garsavexManager, RapportoSelezionatoManager rapportoManager) {
		this.garsavexManager = garsavexManager;
		this.rapportoManager = rapportoManager;
	}
	
}
