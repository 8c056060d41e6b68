/*
 * Converts a list of OrdineInEssereDepositoTitoli into a new list of OrdineInEssere, one per input
 * in the same order, passing nine fields, including the cancellable flag, to the constructor.
 */
package app.investments;

import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere;
import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssereDepositoTitoli;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class PendingOrdersMapper implements Func1 {
	
  public static final PendingOrdersMapper instance = new PendingOrdersMapper();
  
  @Override
  public final Object call(Object orders) {
	  // Unchecked cast; a null list throws NullPointerException at the loop and an empty list
	  // returns an empty result.
	  List<OrdineInEssereDepositoTitoli> depOrders = (List<OrdineInEssereDepositoTitoli>) orders;
	  List<OrdineInEssere> res = new ArrayList<OrdineInEssere>();
	  for (OrdineInEssereDepositoTitoli ord : depOrders) {
		  res.add(new OrdineInEssere(
				    ord.isAnnullabile(),
					ord.getDataInizioValidita(),
					ord.getDescrizioneCausale(),
					ord.getDescrizioneStato(),
					ord.getDescrizioneTitolo(),
					ord.getIdOrdine(),
					ord.getNumDeposito(),
					ord.getNumSottoDeposito(),
					ord.getQuantita()));
	  }
	return res;
  }
}
