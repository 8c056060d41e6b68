/*
 * Contract the gestione patrimoniale screen implements so that its logic can push the cruscotto,
 * portfolio and other-title lists to it and ask it to open further screens identified by
 * idRapporto.
 */
package app.garsavex.gestionepatrimoniale;

import it.bps.scrigno.entities.jalvelix.ComposizioneGeneraleViewModel;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;

import java.util.List;

import app.jalvelix.presenter.InvestmentLabelView;

public interface GestionePatrimonialeView extends InvestmentLabelView {
	
	void goToDettaglioTitoloGestionePatrimoniale(TitoloInvestimento titoloInvestimento, String idRapporto);

    void onCruscottoRecieved(List<ComposizioneGeneraleViewModel> titoli);

    void onPortafoglioTitoliRecieved(List<TitoloInvestimentoViewModel> titoli);

    void onAltriTitoliRecieved(List<String> altriTitoli);
	
	/**
	 * Takes no argument, so the implementation must track the current visibility itself and flip
	 * it on each call.
	 */
	void toggleAltriTitoliVisibility();

    void toolpit();

    void goToDettaglioGestionePatrimoniale(String idRapporto);

    /**
     * Unlike the other navigation methods, this one passes a raggruppamento along with idRapporto.
     */
    void goToGestionePatrimonialeClassica(String idRapporto, String raggruppamento);
	
} // end interface
