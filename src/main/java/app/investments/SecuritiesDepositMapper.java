/*
 * Converts a list of TitoloDepositoTitoli into a new list of TitoloDeposito, one per input in the
 * same order, passing eight fields to the TitoloDeposito constructor.
 */
package app.investments;

import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;
import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDepositoTitoli;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class SecuritiesDepositMapper implements Func1 {
	
	public static final SecuritiesDepositMapper instance = new SecuritiesDepositMapper();
	
	@Override
	public final Object call(Object securities) {
		// Unchecked cast; a null list throws NullPointerException at the loop, and an empty list
		// yields an empty result.
		List<TitoloDepositoTitoli> listTitDepTit = (List<TitoloDepositoTitoli>) securities;
		List<TitoloDeposito> listTitDep = new ArrayList<TitoloDeposito>();
		for (TitoloDepositoTitoli titDepTit : listTitDepTit) {
			listTitDep.add(new TitoloDeposito(
				titDepTit.getTipoRaggruppamento(),
				titDepTit.getDescrizione(),
				titDepTit.getFigura(),
				titDepTit.getPrezzo(),
				titDepTit.getCodiceTitolo(),
				titDepTit.getQuantita(),
				titDepTit.getControvalore(),
				titDepTit.getContrattoFondi()));
		}
		return listTitDep;
	}
}
