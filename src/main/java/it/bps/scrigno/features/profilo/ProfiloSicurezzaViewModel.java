/*
 * Loads the user's cards from UtenteManager, stores the list in the shared UserSession, and tells
 * the listener whether that list has items. fetchData is the only public entry point. Results
 * reach the listener only through onActiveCardsDataAvailable, after a successful fetch.
 */
package it.bps.scrigno.features.profilo;

import app.data.UserSession;
import app.profile.callbacks.ActiveCardsDataListener;

import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.utente.UtenteAPIService;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.ArrayList;
import java.util.List;

public class ProfiloSicurezzaViewModel {
    private final ActiveCardsDataListener mView;
    /**
     * Starts as an empty list and is replaced by the session's list after each successful fetch.
     */
    private List<UtenteAPIService.CartaWrapper> mData = new ArrayList<>();
    private final UtenteManager mUtenteManager;
    private final UserSession mDataManager;

    /**
     * Reads back the session field that onNext has just written, so mData and the session refer to
     * the same list.
     */
    private List<UtenteAPIService.CartaWrapper> getCachedActiveCardData() {
        return mDataManager.cardWrappers;
    }


    public ProfiloSicurezzaViewModel(UserSession dataManager, UtenteManager utenteManager, ActiveCardsDataListener view) {
        this.mView = view;
        this.mUtenteManager = utenteManager;
        this.mDataManager = dataManager;
    }

    private boolean evaluateActiveCards(List<UtenteAPIService.CartaWrapper> wrappers) {
        return Utils.hasItems(wrappers);
    }


    public void fetchData() {
        mUtenteManager.getCarteBloccabili().subscribe(new BPSSubscriber<List<UtenteAPIService.CartaWrapper>>(mView, true, true) {
            @Override
            public void onError(Throwable e) {
                // On error only the base subscriber's handling runs. The listener gets no
                // callback, so the row keeps its current visibility.
                super.onError(e);
            }

            @Override
            public void onNext(List<UtenteAPIService.CartaWrapper> cartaWrappers) {
                // Stored in the session, so the fetched list stays reachable through cardWrappers
                // after this call.
                mDataManager.cardWrappers = cartaWrappers;
                mData = getCachedActiveCardData();
                mView.onActiveCardsDataAvailable(evaluateActiveCards(mData));
            }
        });
    }
}
