/*
 * Sets the fragment's viewModel field in one of two ways. The static injectViewModel takes a given
 * instance, which is what FilterFragment.onCreate uses. injectMembers takes whatever the stored
 * provider returns on each call.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.filter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
    private final Provider<FilterViewModel> viewModelProvider;

    public FilterFragment_MembersInjector(Provider<FilterViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<FilterFragment> create(
            Provider<FilterViewModel> viewModelProvider) {
        return new FilterFragment_MembersInjector(viewModelProvider);
    }

    @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.depositotitoli.filter.FilterFragment.viewModel")
    public static void injectViewModel(FilterFragment instance, FilterViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(FilterFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }
}
