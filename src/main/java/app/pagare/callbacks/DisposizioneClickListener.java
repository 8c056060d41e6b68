package app.pagare.callbacks;

import it.bps.scrigno.entities.Disposizione;

/**
 * Receives the order the user wants to repeat from an order's detail ("ripeti"); the landing
 * activity implements it and opens the payment form for that order.
 */
public interface DisposizioneClickListener {
    void onDisposizioneClick(Disposizione disposizione);
}
