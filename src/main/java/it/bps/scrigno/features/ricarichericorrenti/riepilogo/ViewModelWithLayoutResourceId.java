package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import android.app.Activity;

import it.bps.scrigno.helpers.features.ViewDestroyListener;

/**
 * Contract for a ViewModel that supplies its own layout id and hears about its view's lifecycle.
 * Creation is signalled with or without the hosting Activity, and destruction through
 * ViewDestroyListener.
 */
public interface ViewModelWithLayoutResourceId extends ViewDestroyListener {
    /**
     * Recupera l'id del layout da utilizzare per la vista associata al ViewModel corrente.
     *
     * @return l'id del layout da mostrare utilizzando il ViewModel corrente.
     */
    int getLayoutResourceId();

    /**
     * Notifica che una vista basata sullo stesso tipo di ViewModel è stata creata.
     */
    void onViewCreated();

    /**
     * Notifica che una vista basata sullo stesso tipo di ViewModel è stata creata.
     *
     * @param activity il riferimento all'Activity in cui viene instanziata la vista
     */
    void onViewCreated(Activity activity);

    /**
     * Notifica la distruzione della vista corrente.
     */
    @Override
    void onViewDestroyed();
}
