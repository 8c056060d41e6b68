/*
 * Loading contract for JalveLix sections: each load method fetches one kind of product, and
 * onFondiRapportiRecieved takes a list of selection view models.
 */
package app.jalvelix.presenter;

import androidx.annotation.Nullable;

import it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel;

import java.util.List;

public interface JalveLixLoader {
    void loadContiDeposito();
    void loadGestionePatrimonialeMultilinea();
    void loadDepositoTitoli();
    /**
     * rapportoId may be null, as the annotation allows.
     */
    void loadGestionePatrimoniale(@Nullable String rapportoId, String numeroPartita);
    void onFondiRapportiRecieved(List<FondiRapportiSelectViewModel> fondiRapporti);
}
