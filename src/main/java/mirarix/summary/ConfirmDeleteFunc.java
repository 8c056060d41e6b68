/*
 * Rx mapping function that turns an incoming String into the manager's delete confirmation for a
 * fixed recurring top-up and an extra string.
 */
package mirarix.summary;

import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;

import rx.functions.Func1;

public final class ConfirmDeleteFunc implements Func1
{
    public final RicorrenzaDeleteRiepilogoModel model;
    public final RicaricaCartaRicorrente ricaricaCartaRicorrente;
    public final String extra;
    
    /**
     * The top-up and the extra value are fixed at construction; only the middle argument of
     * confirmDelete varies per item.
     */
    public ConfirmDeleteFunc(final RicorrenzaDeleteRiepilogoModel model, final RicaricaCartaRicorrente ricaricaCartaRicorrente, final String extra) {
        this.model = model;
        this.ricaricaCartaRicorrente = ricaricaCartaRicorrente;
        this.extra = extra;
    }
    
    @Override
    public final Object call(final Object o) {
        // The item must be a String; any other type makes this cast throw ClassCastException.
        final String value = (String)o;
        // Returns whatever confirmDelete returns, so the next stage of the chain receives the
        // manager's result.
        return this.model.manager.confirmDelete(this.ricaricaCartaRicorrente, value, this.extra);
    }
}
