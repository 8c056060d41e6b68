/*
 * RxJava function that takes conti grouped by status and returns only the list for the status
 * fixed at construction.
 */
package app.jalvelix.presenter.contodeposito.list;

import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDepositoStatus;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

/**
 * Picks from the map the list of conti with the given status.
 */
public final class StatusFilterFunc implements Func1<Map<ContoDiDepositoStatus, List<ContoDiDeposito>>, List<ContoDiDeposito>> {
    public final ContoDiDepositoStatus status;

    public StatusFilterFunc(ContoDiDepositoStatus status) {
        this.status = status;
    }

    @Override
    public List<ContoDiDeposito> call(Map<ContoDiDepositoStatus, List<ContoDiDeposito>> contiMap) {
        // Map.get returns null when the status has no entry. For example, a map holding one status
        // and queried with another yields null, not an empty list, so downstream code must handle
        // null.
        return contiMap.get(status);
    }
}
