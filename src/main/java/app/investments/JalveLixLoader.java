/*
 * Function bound to a manager and an account map; each call hands the incoming list to the manager
 * with that account and returns the same map.
 */
package app.investments;

import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public final class JalveLixLoader implements Func1 {

  public final JalveLixManager manager;
  public final Map                         account;

  public JalveLixLoader(JalveLixManager manager, Map account) {
    this.manager = manager;
    this.account = account;
  }

  @Override public final Object call(Object tree) {
    manager.addDepositoTitoliRapporti(account, (List) tree);

    // Always the map given at construction, whatever the manager did with it.
    return account;
  }
}
