/*
 * Creates RicorrenzaDeleteRiepilogoModel for Dagger from a RicaricheRicorrentiManager provider.
 * get pulls a manager on every call and returns a new model each time. create wraps the provider,
 * and newInstance builds the model from a manager already at hand.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import dagger.internal.Factory;

import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import javax.inject.Provider;

import mirarix.summary.RicorrenzaDeleteRiepilogoModel;

public final class RiepilogoFooterModel_Factory implements Factory<RicorrenzaDeleteRiepilogoModel> {
    private final Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider;

    public RiepilogoFooterModel_Factory(Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
        this.ricaricheRicorrentiManagerProvider = ricaricheRicorrentiManagerProvider;
    }

    @Override
    public RicorrenzaDeleteRiepilogoModel get() {
        return newInstance(ricaricheRicorrentiManagerProvider.get());
    }

    public static RiepilogoFooterModel_Factory create(Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
        return new RiepilogoFooterModel_Factory(ricaricheRicorrentiManagerProvider);
    }

    public static RicorrenzaDeleteRiepilogoModel newInstance(RicaricheRicorrentiManager ricaricheRicorrentiManager) {
        return new RicorrenzaDeleteRiepilogoModel(ricaricheRicorrentiManager);
    }
}
