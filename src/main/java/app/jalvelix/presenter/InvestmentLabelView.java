/*
 * View contract for screens that receive lists of investment labels, report validation failures,
 * and show or hide a progress dialog.
 */
package app.jalvelix.presenter;

import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.helpers.features.FeatureView;

import java.util.List;

public interface InvestmentLabelView extends FeatureView {
    /**
     * Riceve una lista di etichette.
     *
     * @param investmentLabels lista di etichette.
     */
    void onInvestmentLabelListReceived(List<InvestmentLabel> investmentLabels);

    void operationFailed(ValidationException error);

    @Override
    void showProgressDialog();

    @Override
    void hideProgressDialog();
}
