/*
 * View contract for the full-screen conti deposito list. It receives item view models, reports
 * failures, shows or hides progress, goes back, and opens details through
 * ContoDepositoDetailNavigator.
 */
package app.jalvelix.presenter.contodeposito.list;

import app.jalvelix.presenter.contodeposito.ContoDepositoDetailNavigator;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel;

import java.util.List;

public interface ContiDepositoListView extends ContoDepositoDetailNavigator {
    void onContiDepositoListRecieved(List<ContoDepositoItemViewModel> contiAdapter);

    void operationFailed(ValidationException  error);

    void showProgressDialog();

    void hideProgressDialog();

    void back();
}
