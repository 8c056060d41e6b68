/*
 * Holds the recurring top-ups manager and a Boolean PublishSubject for the delete summary flow.
 * EmitBooleanFunc pushes results into the subject, and ConfirmDeleteFunc reaches the manager
 * through this model.
 */
package mirarix.summary;

import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class RicorrenzaDeleteRiepilogoModel
{
    /**
     * A PublishSubject replays nothing, so a subscriber only sees values pushed after it
     * subscribes.
     */
    public PublishSubject<Boolean> booleanSubject;
    public RicaricheRicorrentiManager manager;
    
    @Inject
    public RicorrenzaDeleteRiepilogoModel(final RicaricheRicorrentiManager manager) {
        this.manager = manager;
        this.booleanSubject = PublishSubject.create();
    }
}
