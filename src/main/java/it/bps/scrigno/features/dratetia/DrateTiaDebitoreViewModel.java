/*
 * Holds the debtor wrapper being edited and returns it to the caller when the form is confirmed.
 * start must run before getData, which returns null until then; when no wrapper was passed in,
 * start fills a new one from the logged-in user's profile in UserSession.instance.
 * saveDataAndShutDown puts the same wrapper the fragment's watchers have been updating into the
 * result intent and finishes the host activity.
 */
package it.bps.scrigno.features.dratetia;

import android.app.Activity;
import android.content.Intent;

import app.data.UserSession;

public class DrateTiaDebitoreViewModel {

    private DrateTiaDebitoreFragment fragment;
    public DrateTiaDebitoreFragment.DrateTiaDebitoreDataWrapper data;
    private UserSession dataManager;

    public void start(DrateTiaDebitoreFragment.DrateTiaDebitoreDataWrapper gartevoDebitore) {
        if (gartevoDebitore != null) {
            // The passed wrapper is used as is, so edits change that object directly.
            this.data = gartevoDebitore;
        } else {
            this.data = new DrateTiaDebitoreFragment.DrateTiaDebitoreDataWrapper();
            // The display name is first name, a space, then surname, e.g. "A" and "B" give "A B".
            this.data.debitoreName = UserSession.instance.userInfo.getAnagraficaUtente().getNome()
                    + " " + UserSession.instance.userInfo.getAnagraficaUtente().getCognome();
            this.data.address = UserSession.instance.userInfo.getAnagraficaUtente().getIndirizzo();
            this.data.locality = UserSession.instance.userInfo.getAnagraficaUtente().getLocalita();
            this.data.postalCode = UserSession.instance.userInfo.getAnagraficaUtente().getCap();
            this.data.codiceFiscale = UserSession.instance.userInfo.getAnagraficaUtente().getCf();
            this.data.municipality = UserSession.instance.userInfo.getAnagraficaUtente().getComune();
            this.data.countryCode = UserSession.instance.userInfo.getAnagraficaUtente().getNazione();
            this.data.civicNumber = UserSession.instance.userInfo.getAnagraficaUtente().getNumeroCivico();
            this.data.province = UserSession.instance.userInfo.getAnagraficaUtente().getProvincia();
            UserSession.instance.userInfo.getAnagraficaUtente().getVia();
        }
    }


    public DrateTiaDebitoreViewModel(DrateTiaDebitoreFragment fragment, UserSession dataManager) {
        this.fragment = fragment;
        this.dataManager = dataManager;
    }


    public DrateTiaDebitoreFragment.DrateTiaDebitoreDataWrapper getData() {
        return this.data;
    }

    public void saveDataAndShutDown() {
        Intent saveIntent = new Intent();
        // The result uses this extra key, not the KEY_PARCELLABLE_DEBITORE_DATA key used for
        // input, so the caller must read it back under this one. The fragment must still be
        // attached, since getActivity() is dereferenced.
        saveIntent.putExtra("it.bps.scrigno.features.gartevo.INTENT_EXTRA_DEBITORE_DATA", this.getData());
        this.fragment.getActivity().setResult(Activity.RESULT_OK, saveIntent);
        this.fragment.getActivity().finish();
    }
}
