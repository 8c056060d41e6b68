/*
 * View contract for the conti deposito overview. It receives active and future conti grouped by
 * status, toggles or collapses the two expandable lists, and reports failures and progress. It
 * navigates either to a status-filtered list or, through ContoDepositoDetailNavigator, to a single
 * detail.
 */
package app.jalvelix.presenter.contodeposito;

import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDepositoStatus;
import it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel;

import java.util.List;
import java.util.Map;

public interface ContiDepositoView extends ContoDepositoDetailNavigator {
    /**
     * Both maps group item view models by ContoDiDepositoStatus; the first holds the active conti,
     * the second the future ones.
     */
    void onContiRecieved(Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> contiAttivi,
                         Map<ContoDiDepositoStatus,List<ContoDepositoItemViewModel>> contiFuturi);

    void operationFailed(ValidationException exception);

    void toggleContiAttiviList();

    void toggleContiFuturiList();

    void closeExpandableSelections();

    void showProgressDialog();

    void hideProgressDialog();

    void goToContiDepsoitoListWithStatus(String rapportoId, ContoDiDepositoStatus contoDiDepositoStatus);
}
