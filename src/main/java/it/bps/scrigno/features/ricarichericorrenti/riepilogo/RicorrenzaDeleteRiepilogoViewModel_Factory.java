/*
 * Dagger factory for RicorrenzaDeleteRiepilogoViewModel that keeps one provider per constructor
 * argument. On each get it pulls a value from every provider and calls the constructor, so each
 * call returns a new view model. create wraps four providers in a factory. newInstance builds the
 * view model straight from ready values, without going through providers.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Provider;

import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.summary.RicorrenzaDeleteRiepilogoModel;
import mirarix.summary.RicorrenzaDeleteRiepilogoView;

public final class RicorrenzaDeleteRiepilogoViewModel_Factory implements Factory<RicorrenzaDeleteRiepilogoViewModel> {
    private final Provider<RicorrenzaDeleteRiepilogoView> ricorrenzaDeleteRiepilogoViewProvider;

    private final Provider<RicaricheRicorrentiContainerView> containerViewProvider;

    private final Provider<RicorrenzaDeleteRiepilogoModel> riepilogoFooterModelProvider;

    private final Provider<LabelResolver> resourceProvider;

    public RicorrenzaDeleteRiepilogoViewModel_Factory(Provider<RicorrenzaDeleteRiepilogoView> ricorrenzaDeleteRiepilogoViewProvider, Provider<RicaricheRicorrentiContainerView> containerViewProvider, Provider<RicorrenzaDeleteRiepilogoModel> riepilogoFooterModelProvider, Provider<LabelResolver> resourceProvider) {
        this.ricorrenzaDeleteRiepilogoViewProvider = ricorrenzaDeleteRiepilogoViewProvider;
        this.containerViewProvider = containerViewProvider;
        this.riepilogoFooterModelProvider = riepilogoFooterModelProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public RicorrenzaDeleteRiepilogoViewModel get() {
        // Provider order follows the constructor parameters: summary view, container view, model,
        // label resolver.
        return newInstance(ricorrenzaDeleteRiepilogoViewProvider.get(), containerViewProvider.get(), riepilogoFooterModelProvider.get(), resourceProvider.get());
    }

    public static RicorrenzaDeleteRiepilogoViewModel_Factory create(Provider<RicorrenzaDeleteRiepilogoView> ricorrenzaDeleteRiepilogoViewProvider, Provider<RicaricheRicorrentiContainerView> containerViewProvider, Provider<RicorrenzaDeleteRiepilogoModel> riepilogoFooterModelProvider, Provider<LabelResolver> resourceProvider) {
        return new RicorrenzaDeleteRiepilogoViewModel_Factory(ricorrenzaDeleteRiepilogoViewProvider, containerViewProvider, riepilogoFooterModelProvider, resourceProvider);
    }

    /**
     * Skips the providers entirely; the caller must pass the same four dependencies the injector
     * would supply.
     */
    public static RicorrenzaDeleteRiepilogoViewModel newInstance(RicorrenzaDeleteRiepilogoView ricorrenzaDeleteRiepilogoView, RicaricheRicorrentiContainerView containerView, RicorrenzaDeleteRiepilogoModel riepilogoFooterModel, LabelResolver resourceProvider) {
        return new RicorrenzaDeleteRiepilogoViewModel(ricorrenzaDeleteRiepilogoView, containerView, riepilogoFooterModel, resourceProvider);
    }
}
