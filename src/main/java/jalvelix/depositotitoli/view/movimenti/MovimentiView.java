/*
 * Contract for the movements list screen. It shows progress and errors, receives movement view
 * models, opens the period filter screen for a target and filter, goes back, and opens one
 * movement's detail.
 */
package jalvelix.depositotitoli.view.movimenti;

import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentoViewModel;

import java.util.List;

public interface MovimentiView {
    void operationFailed(ValidationException error);
    void showProgressDialog();
    void hideProgressDialog();

    void onMovimentiRecieved(List<MovimentoViewModel> data);

    void goToFilterScreen(TimeSpanFilter.Target target, TimeSpanFilter filter);
    void back();

    void goToMovimentoDetail(String idRapporto, String movimentoId, Movimento entity);
}
