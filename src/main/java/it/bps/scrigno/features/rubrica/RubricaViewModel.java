/*
 * View model for an address book screen that loads contacts page by page through the manager,
 * passes them to the view and keeps the user's own contact apart from the list. It also pages
 * remote searches and loads the editable details behind a selected contact detail. fetchRubrica or
 * fetchRubricaWithDetails must run first: their response sets the total that fetchNextPage needs
 * before it does anything. A single mIsLoading flag covers list pages and searches alike, so only
 * one request of either kind runs at a time. resetFlags and resetSearchFlags restart the two page
 * counters.
 */
package it.bps.scrigno.features.rubrica;

import androidx.annotation.NonNull;

import app.log.Logger;
import app.rubrica.contactdetail.RubricaView;

import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.Contatto;
import it.bps.scrigno.entities.rubrica.Dettaglio;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.RubricaResponse;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.services.rubrica.RubricaManager;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Header;

public class RubricaViewModel {

    private final RubricaView mMainView;
    private final RubricaManager mRubricaManager;
    /**
     * Own contact taken out of the list; it is only refreshed when mShowDetails is false,
     * otherwise it keeps its earlier value.
     */
    private Contatto mMyContact;
    private boolean mShowDetails;

    /**
     * -1 means the total is not known yet; fetchNextPage stays idle while it holds.
     */
    private int mTotalItems = -1;
    private int mSearchTotalItems = -1;
    /**
     * Holds the next page to request, so it is advanced only after a non-empty page arrives.
     */
    private int mCurrentPage = 1;
    private int mCurrentSearchPage = 1;
    /**
     * Shared by list paging and both searches; each callback clears it on success and on error.
     */
    private boolean mIsLoading = false;

    private OnRemoteSearchResultListener mOnRemoteSearchResultListener;


    public RubricaViewModel(@NonNull RubricaView mainView,
                            @NonNull RubricaManager manager) {
        mMainView = mainView;
        mRubricaManager = manager;
    }

    /**
     * Handles the first page for both fetch methods; the mode test compares the server total with
     * what one page delivered.
     */
    private BPSSubscriber createFirstSubscriber() {
        return new BPSSubscriber<RubricaResponse>(mMainView, true, true) {

            @Override
            public void onError(Throwable e) {
                // Own contact is still shown on error, using whatever an earlier load left in
                // mMyContact.
                super.onError(e);
                mMainView.showNoItemsLabel(true);
                mMainView.setListVisibility(false);
                mMainView.fillMyContact(mMyContact);

                mIsLoading = false;
                mMainView.onFirstDataAvailable(true);
            }

            @Override
            public void onNext(RubricaResponse response) {
                // Extraction runs before the size check, so a response whose only contact is the
                // user's own ends in the empty branch.
                if (!mShowDetails)
                    mMyContact = extractMyContact(response);

                if (response != null && response.getListaContatti() != null && response.getListaContatti().size() > 0) {

                    // After this, fetchNextPage asks for page 2.
                    mCurrentPage++;
                    // Set only once per load; later responses cannot change it until resetFlags
                    // restores -1.
                    if (mTotalItems == -1) {
                        mTotalItems = getTotalItems(response);
                    }

                    mMainView.showNoItemsLabel(false);
                    mMainView.setListVisibility(true);
                    mMainView.fillContacts(response);
                    // For the mode check below, a server total of 20 with 19 contacts left after
                    // extraction gives 19 + 1 = 20 and mode 0; a total of 50 gives mode 1.
                    mMainView.fillMyContact(mMyContact);

                    // Mode 0 when the server total equals the number of contacts received (counting
                    // the own contact taken out of the list), meaning everything came in one page.
                    if (getTotalItems(response) == response.getListaContatti().size() + (mShowDetails || mMyContact == null ? 0 : 1))
                        mMainView.setSearchMode(0);
                    else
                        mMainView.setSearchMode(1);
                }
                else {
                    mMainView.showNoItemsLabel(true);
                    mMainView.setListVisibility(false);
                    mMainView.fillMyContact(mMyContact);
                }

                mIsLoading = false;
                mMainView.onFirstDataAvailable(false);
            }
        };
    }

    /**
     * Scans for the id from getIdMyContact and removes the match from the response list itself, so
     * fillContacts never shows it; returns null when there is no list or no match.
     */
    private Contatto extractMyContact(RubricaResponse response) {
        if (response == null || response.getListaContatti() == null)
            return null;

        Contatto myContact = null;
        long idMyContact = response.getIdMyContact();

        for (Contatto contatto : response.getListaContatti()) {
            if (contatto.getIdContatto() == idMyContact)
                myContact = contatto;
        }

        if (myContact != null) {
            response.getListaContatti().remove(myContact);
        }

        return myContact;
    }

    /**
     * Header names carry no case in HTTP. Returns null when no header has that name.
     */
    static Header getHeader(List<Header> headers, String name) {
        // The first header that matches is returned, so a repeated name yields its earliest
        // occurrence.
        for (Header header : headers) {
            if (name.equalsIgnoreCase(header.getName())) {
                return header;
            }
        }

        return null;
    }

    /**
     * Per-page count, or -1 for a null response or a non-numeric value; fetchNextPage treats
     * anything not above zero as an empty page.
     */
    private int getInPageItems(RubricaResponse response) {
        if (response != null) {
            Header header = getHeader(response.getHeaders(), "numero_elementi_contenuti_in_pagina");
            String value = header.getValue();

            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return -1;
    }

    /**
     * Also catches NullPointerException, so a missing header gives the -1 sentinel instead of
     * failing.
     */
    private int getTotalItems(RubricaResponse response) {
        if (response != null) {
            try {
                Header header = getHeader(response.getHeaders(), "numero_elementi_totali");
                String value = header.getValue();
                return Integer.parseInt(value);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        return -1;
    }

    /**
     * A null response tells the view the details could not be loaded, while the placeholder keeps
     * alias and description.
     */
    private void onCompleteDetailKo(BaseDetailData detail) {
        mMainView.onDetailSelected(detail, null);
    }

    /**
     * Chooses the sub-list by detail type, then finds the item whose id matches; the view receives
     * a null item when nothing matches.
     */
    private void onCompleteDetailsOk(DettaglioContattoResponse data, Dettaglio detail) {

        List<? extends BaseDetailData> subList = new ArrayList<>();
        BaseDetailData baseDetailData = null;

        // get the correct list
        if (Dettaglio.DetailType.TARGA != detail.getType()) {

            // Matching on ordinal ties the mapping to the declaration order of the guessed type's
            // enum. Ordinals 0 and 1 both read cards, and any ordinal past 4 keeps the empty list.
            switch (detail.guessType().ordinal()) {
                case 0:
                case 1:
                    subList = data.getDettagliModificabili().getCarte();
                    break;
                case 2:
                    subList = data.getDettagliModificabili().getTelefoni();
                    break;
                case 3:
                    subList = data.getDettagliModificabili().getBeneficiari();
                    break;
                case 4:
                    subList = data.getDettagliModificabili().getTarghe();
                    break;
            }

        }
        else {
            subList = data.getDettagliModificabili().getTarghe();
        }

        // get the correct item (the last match wins)
        for (BaseDetailData item : subList) {
            if (detail.getIdDettaglio() == item.getIdDettaglioContatto()) {
                baseDetailData = item;
            }
        }

        mMainView.onDetailSelected(baseDetailData, data);
    }

    public interface OnRemoteSearchResultListener {
        void onSearchResult(RubricaResponse response);
        void onSearchError(Throwable error);
    }

    /**
     * Skips when a request is running, when no total is known (no first page yet, or a missing
     * header) or when the last page is in.
     */
    public void fetchNextPage() {
        if (mIsLoading || mTotalItems == -1 || isLastPageLoaded())
            return;

        mIsLoading = true;
        BPSSubscriber<RubricaResponse> subscriber = new BPSSubscriber<RubricaResponse>(mMainView, true, true) {

            @Override
            public void onNext(RubricaResponse response) {
                // An empty page leaves the page counter and mode unchanged but still clears the
                // loading flag.
                if (getInPageItems(response) > 0) {
                    mCurrentPage++;
                    mMainView.addContacts(response);

                    if (isLastPageLoaded())
                        mMainView.setSearchMode(0);
                    else
                        mMainView.setSearchMode(1);

                    Logger.printDebug(
                            "RUBRICA: total = " + response.getHeaders().get(2).getValue() +
                                    " so far = " + mMainView.getItemCount() +
                                    " current page = " + mCurrentPage, "TAG");
                }

                mIsLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                mIsLoading = false;
            }
        };

        mRubricaManager.getPage(mCurrentPage).subscribe(subscriber);
    }

    /**
     * The page counters are not reset here; call resetFlags first so the load starts at page 1 and
     * reads a new total.
     */
    public void fetchRubrica() {
        mIsLoading = true;
        mShowDetails = false;
        mRubricaManager.getAllDataAndFirstPage().subscribe(createFirstSubscriber());
    }

    public void fetchRubricaWithDetails(String url) {
        mIsLoading = true;
        // Keeps the own contact in the list and leaves mMyContact as it was.
        mShowDetails = true;
        mRubricaManager.getRubricaWithDetailsFirstPage(url).subscribe(createFirstSubscriber());
    }

    public Contatto getMyContact() {
        return mMyContact;
    }

    /**
     * With a total of 40, 39 items already count as the last page; 38 do not.
     */
    public boolean isLastPageLoaded() {
        return mMainView.getItemCount() >= (mTotalItems - 1);
    }

    /**
     * With the -1 sentinel this is true for any count, which is why both searches check for -1
     * before calling it.
     */
    public boolean isSearchLastPageLoaded() {
        return mMainView.getItemCount() >= (mSearchTotalItems);
    }

    /**
     * Fetches the contact's editable details, then resolves the entry matching the selected
     * detail's id.
     */
    public void onDetailSelected(Dettaglio detail, long id) {
        BPSSubscriber<DettaglioContattoResponse> subscriber = new BPSSubscriber<DettaglioContattoResponse>(mMainView, true, true, false) {
            @Override
            public void onNext(DettaglioContattoResponse details) {
                onCompleteDetailsOk(details, detail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Placeholder built from the selected detail's own fields, so the view still has
                // alias, description and id to show.
                BaseDetailData dummy = new BaseDetailData();
                dummy.setAlias(detail.getAlias());
                dummy.setDescription(detail.getDescrizione());
                dummy.setIdDettaglioContatto(detail.getIdDettaglio());

                onCompleteDetailKo(dummy);
            }
        };

        mRubricaManager.getDettaglioRubrica(id).subscribe(subscriber);
    }

    /**
     * Shares mCurrentSearchPage and mSearchTotalItems with remoteSearch; currangeTime is passed
     * through unchanged.
     */
    public void remoteDetailedSearch(String url, String currangeTime) {
        if (mIsLoading || ((mSearchTotalItems != -1) && isSearchLastPageLoaded()))
            return;

        mIsLoading = true;
        mRubricaManager.remoteDetailedSearch(mCurrentSearchPage, url, currangeTime).subscribe(new BPSSubscriber<RubricaResponse>(mMainView, true, true) {
            @Override
            public void onNext(RubricaResponse response) {
                // Advanced on every success, even when the page holds no results, unlike
                // fetchNextPage.
                mCurrentSearchPage++;
                // Overwritten on every response; a missing header brings back -1, which lifts the
                // last-page guard.
                mSearchTotalItems = getTotalItems(response);
                if (mOnRemoteSearchResultListener != null)
                    mOnRemoteSearchResultListener.onSearchResult(response);

                Logger.printDebug(
                        "SEARCH: total = " + response.getHeaders().get(2).getValue() +
                                " so far = " + mMainView.getItemCount() +
                                " current page = " + mCurrentSearchPage, "TAG");

                mIsLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mOnRemoteSearchResultListener != null)
                    mOnRemoteSearchResultListener.onSearchError(e);

                mIsLoading = false;
            }
        });
    }

    /**
     * The counters carry over between calls, so a new query starts at page 1 only after
     * resetSearchFlags.
     */
    public void remoteSearch(String searchQuery) {

        if (mIsLoading || ((mSearchTotalItems != -1) && isSearchLastPageLoaded()))
            return;

        mIsLoading = true;
        mRubricaManager.remoteSearch(mCurrentSearchPage, searchQuery).subscribe(new BPSSubscriber<RubricaResponse>(mMainView, true, true) {
            @Override
            public void onNext(RubricaResponse response) {
                mCurrentSearchPage++;
                mSearchTotalItems = getTotalItems(response);
                if (mOnRemoteSearchResultListener != null)
                    mOnRemoteSearchResultListener.onSearchResult(response);

                Logger.printDebug(
                        "SEARCH: total = " + response.getHeaders().get(2).getValue() +
                                " so far = " + mMainView.getItemCount() +
                                " current page = " + mCurrentSearchPage, "TAG");

                mIsLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mOnRemoteSearchResultListener != null)
                    mOnRemoteSearchResultListener.onSearchError(e);

                mIsLoading = false;
            }
        });
    }

    /**
     * Does not touch mIsLoading or mMyContact; fetchNextPage stays idle until the next first page
     * sets the total.
     */
    public void resetFlags() {
        mTotalItems = -1;
        mCurrentPage = 1;
    }
    public void resetSearchFlags() {
        mSearchTotalItems = -1;
        mCurrentSearchPage = 1;
    }

    /**
     * With null, search results still advance the counters but reach no one.
     */
    public void setOnRemoteSearchResultListener(OnRemoteSearchResultListener listener) {
        mOnRemoteSearchResultListener = listener;
    }
}
