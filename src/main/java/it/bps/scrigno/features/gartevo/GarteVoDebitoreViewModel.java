/*
 * Holds the debtor wrapper that GarteVoDebitoreFragment edits and sends it back to the hosting
 * activity. The fragment creates this object in onCreate, calls start with its argument before
 * reading getData, and calls saveDataAndShutDown after a successful confirm.
 */
package it.bps.scrigno.features.gartevo;

import android.app.Activity;
import android.content.Intent;

import it.bps.scrigno.features.gartevo.GarteVoDebitoreFragment.PADebitoreDataWrapper;

import app.data.UserSession;

public class GarteVoDebitoreViewModel
{
    private GarteVoDebitoreFragment fragment;
    private UserSession dataManager;
    public PADebitoreDataWrapper data;

    /**
     * Keeps a passed wrapper as it is. With null, it builds one from the user data of the static
     * session instance; for example, debitore becomes nome, a space, then cognome.
     */
    public void start(PADebitoreDataWrapper data)
    {
        if(data != null)
        {
            this.data = (data);
        }
        else
        {
            this.data = new PADebitoreDataWrapper();

            this.data.debitore = UserSession.instance.userInfo.getAnagraficaUtente().getNome() + " " + UserSession.instance.userInfo.getAnagraficaUtente().getCognome();
            this.data.indirizzo = UserSession.instance.userInfo.getAnagraficaUtente().getIndirizzo();
            this.data.localita = UserSession.instance.userInfo.getAnagraficaUtente().getLocalita();
            this.data.cap = UserSession.instance.userInfo.getAnagraficaUtente().getCap();
            this.data.cf = UserSession.instance.userInfo.getAnagraficaUtente().getCf();
            this.data.comune = UserSession.instance.userInfo.getAnagraficaUtente().getComune();
            this.data.nazioneCodice = UserSession.instance.userInfo.getAnagraficaUtente().getNazione();
            this.data.numeroCivico = UserSession.instance.userInfo.getAnagraficaUtente().getNumeroCivico();
            this.data.provincia = UserSession.instance.userInfo.getAnagraficaUtente().getProvincia();
            // the street is read but not stored in the wrapper
            UserSession.instance.userInfo.getAnagraficaUtente().getVia();
        }

    }

    public GarteVoDebitoreViewModel( GarteVoDebitoreFragment fragment, UserSession dataManager )
    {
        this.fragment = fragment;
        this.dataManager = dataManager;
    }

    /**
     * Null until start runs.
     */
    public PADebitoreDataWrapper getData()
    {
        return data;
    }

    //metodo publico invocato alla pressione del tasto di conferma
    public void saveDataAndShutDown()
    {
        //qui salviamo e finiamo
        Intent intent = new Intent();

        // The caller must read the result under this same key; the wrapper travels as a
        // Parcelable.
        intent.putExtra( "it.bps.scrigno.features.gartevo.INTENT_EXTRA_DEBITORE_DATA", getData() );

        // Needs the fragment still attached, since both calls go through getActivity; finish
        // closes the whole activity, not only this screen.
        fragment.getActivity().setResult( Activity.RESULT_OK, intent );
        fragment.getActivity().finish();

    }
}
