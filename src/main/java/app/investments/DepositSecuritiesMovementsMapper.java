/*
 * Converts a list of MovimentoDepositoTitoli into a new list of Movimento, one per input in the
 * same order, passing nine fields to the Movimento constructor.
 */
package app.investments;

import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento;
import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.MovimentoDepositoTitoli;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class DepositSecuritiesMovementsMapper implements Func1 {
  public static final DepositSecuritiesMovementsMapper instance = new DepositSecuritiesMovementsMapper();
  
  @Override
  public final Object call(Object movements) {
	  // Unchecked cast; a null list fails with NullPointerException when the loop starts, and a
	  // null element fails on its first getter.
	  List<MovimentoDepositoTitoli> depMov = (List<MovimentoDepositoTitoli>) movements;
	  List<Movimento> res = new ArrayList<Movimento>();
	  for (MovimentoDepositoTitoli mov : depMov) {
		  res.add(new Movimento(
				  	mov.getCausaleBreve(),
					mov.getCodiceSottoDeposito(),
					mov.getCodiceTitolo(),
					mov.getDataMovimento(),
					mov.getDescrizione(),
					mov.getNumeroRegistrazione(),
					mov.getPrezzo(),
					mov.getQuantita(),
					mov.getStato()));
	  }
	// Empty input yields an empty list.
	return res;
  }
}
