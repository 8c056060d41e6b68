/*
 * Sets the public landingHelpViewModel field of a LandingHelpFragment under Dagger's
 * MembersInjector contract. The value comes either from a stored Provider, through injectMembers,
 * or is passed straight to the static injectLandingHelpViewModel, which
 * LandingHelpFragment.onCreate calls. The field is assigned from outside the class, so it cannot
 * be private.
 */
package it.bps.scrigno.features.help;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LandingHelpFragment_MembersInjector
        implements MembersInjector<LandingHelpFragment> {
    private final Provider<LandingHelpViewModel> landingHelpViewModelProvider;

    public LandingHelpFragment_MembersInjector(
            Provider<LandingHelpViewModel> landingHelpViewModelProvider) {
        this.landingHelpViewModelProvider = landingHelpViewModelProvider;
    }

    public static MembersInjector<LandingHelpFragment> create(
            Provider<LandingHelpViewModel> landingHelpViewModelProvider) {
        return new LandingHelpFragment_MembersInjector(landingHelpViewModelProvider);
    }

    @Override
    public void injectMembers(LandingHelpFragment instance) {
        // Calls get on every injection, so whether fragments share a view model depends on the
        // Provider.
        injectLandingHelpViewModel(instance, landingHelpViewModelProvider.get());
    }

    @InjectedFieldSignature("it.bps.scrigno.features.help.LandingHelpFragment.landingHelpViewModel")
    public static void injectLandingHelpViewModel(LandingHelpFragment instance,
                                                  LandingHelpViewModel landingHelpViewModel) {
        instance.landingHelpViewModel = landingHelpViewModel;
    }
}
