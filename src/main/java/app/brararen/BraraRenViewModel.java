/*
 * Shared state for the document list. The fetch subscribers and the selection observer read and
 * write these public fields directly; no method guards access to them.
 */
package app.brararen;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.entities.DocumentoArchivio;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.services.brararen.BraraRenManager;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;

public class BraraRenViewModel {

    public BraraRenView view;
    public BraraRenManager documentiManager;
    public RecyclerView recyclerView;
    /**
     * DocumentoArchivioObserver sets this before the PDF request, and DocumentoPdfSubscriber reads
     * it, so it must be assigned before that subscriber runs.
     */
    public DocumentoArchivio documento;
    /**
     * The page subscriber bumps this on every response, even an empty one. The refresh subscriber
     * bumps it only for a non-empty list.
     */
    public int pageCount = 0;
    public final MutableLiveData<SingleEvent<SospensioneServiziModel>> sospensioneService = new MutableLiveData<>();
    public UtenteManager utenteManager;

    public BraraRenViewModel(final BraraRenManager documentiManager, final BraraRenView view, final RecyclerView recyclerView, final UtenteManager utenteManager) {
        this.view = view;
        this.documentiManager = documentiManager;
        this.recyclerView = recyclerView;
        this.utenteManager = utenteManager;
    }

}
