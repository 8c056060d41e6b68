/*
 * Contract a screen implements so a presenter can read the raggruppamento and rapporto, toggle a
 * progress dialog, deliver the TitoloInvestimentoViewModel list, report a ValidationException and
 * go back.
 */
package jalvelix.portafoglio;

import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;

import java.util.List;

public interface PortafoglioTitoliView {
    void back();

    String getRaggruppamento();

    String getRapporto();

    void hideProgressDialog();

    void onPortafoglioTitoliRecieved(List<TitoloInvestimentoViewModel> list);

    void operationFailed(ValidationException validationException);

    void showProgressDialog();
}
