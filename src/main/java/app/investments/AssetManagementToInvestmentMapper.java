/*
 * Converts a list of TitoloGestionePatrimoniale into a new list of TitoloInvestimento, one per
 * input in the same order, copying ten fields through the constructor.
 */
package app.investments;

import it.bps.scrigno.entities.jalvelix.TitoloGestionePatrimoniale;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class AssetManagementToInvestmentMapper implements Func1 {
  public static final AssetManagementToInvestmentMapper instance = new AssetManagementToInvestmentMapper();
  
  @Override
  public final Object call(Object securities) {
	  // Unchecked cast: a non-list input throws ClassCastException here, and a null list throws
	  // NullPointerException at the loop.
	  List<TitoloGestionePatrimoniale> assSecurities = (List<TitoloGestionePatrimoniale>) securities;
	  List<TitoloInvestimento> res = new ArrayList<TitoloInvestimento>();
	  for (TitoloGestionePatrimoniale sec : assSecurities) {
		  res.add(new TitoloInvestimento(
				    sec.getCambio(),
					sec.getCambioStorico(),
					sec.getCodiceBps(),
					sec.getCodiceIsin(),
					sec.getControvalore(),
					sec.getDescrizione(),
					sec.getPrezzoMercato(),
					sec.getPrezzoStorico(),
					sec.getQuantita(),
					sec.getRateo()));
	  }
	// An empty input gives an empty list; the input list is left unchanged.
	return res;
  }
}
