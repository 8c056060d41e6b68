/*
 * Contract the top-up screen's view implements so callers can drive it: show or hide progress,
 * receive cuts, recurrences and accounts to display, open the date chooser, navigate to
 * recurrences or the summary, and report failures. It extends the view-resized listener, so an
 * implementer also receives resize notifications. The selection methods pair a list with a
 * callback and the current choice, letting the view present options and report the user's pick
 * back through the callback.
 */
package solsavan.callbacks;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;
import it.bps.scrigno.entities.solsavan.RicaricaCarta;
import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.features.solsavan.TaglioItemViewModel;
import it.bps.scrigno.helpers.ui.dialog.SelectableItemsListDialog;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.helpers.contracts.DateSelectedListener;
import it.bps.scrigno.helpers.contracts.ViewResizedListener;

public interface SolsaVanView extends ViewResizedListener {
    void hideProgressDialog();

    void hideProgressDialog(boolean flag);

    void showProgressDialog();

    void showProgressDialog(boolean flag);

    void setViewModelModified(boolean modified);

    /**
     * The int is passed alongside the list of cut items to mark which one is current.
     */
    void gotTagli(List<TaglioItemViewModel> tagli, int selectedTaglio);

    void gotAltroTaglio(DettaglioRapportoRicarica.Taglio taglio);

    void resetSwitch();

    /**
     * The given callback receives the recurrence the user selects; selectedRicorrenza is the one
     * currently chosen.
     */
    void gotRicorrenze(List<DettaglioRapportoRicarica.Ricorrenza> ricorrenze,
            SelectableItemsListDialog.Callback<DettaglioRapportoRicarica.Ricorrenza> callback,
            DettaglioRapportoRicarica.Ricorrenza selectedRicorrenza);

    /**
     * The callback receives the chosen date; selectedDate is the date the chooser is given to
     * start from.
     */
    void launchDateChooser(DateSelectedListener callback, Date selectedDate);

    void navigateToRicorrenzeList();

    /**
     * Carries everything the summary screen needs, including the authentication response and
     * whether to add the card to the address book.
     */
    void navigateToRiepilogo(String title, String subtitle, List<RiepilogoKeyValues> data, SolsaVanModel.CardType cardType, int amount, RicaricaCarta card, TipoAutenticazioneResponse tipoAutenticazioneResponse, boolean addInRubrica);

    void prosegui();

    void closeKeyboard();

    void explainCaratteristicaRicarica();

    /**
     * Returns the current state of the add-to-address-book option, read by callers at the time of
     * the call.
     */
    boolean addInRubricaIsChecked();

    void disableSwitch(boolean disable);

    ArrayList<RiepilogoKeyValues> getListaKeyValues();

    void enableAddInRubrica();

    /**
     * Receives a validation error describing why the operation did not complete.
     */
    void operationFailed(ValidationException error);

    void resetToFirstStep();

    void switchCardNumberInRubricaMode();

    void openDetailedRubrica(String rubricaId);

    /**
     * As with recurrences, the callback receives the user's account choice; selectedRapporto is
     * the current one.
     */
    void gotRapporti(List<Rapporto> rapporti, SelectableItemsListDialog.Callback<Rapporto> callback, Rapporto selectedRapporto);
}
