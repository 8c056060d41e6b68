/*
 * Sets the activity's injected fields from two providers: the navigator through the base class
 * injector, then the container view model. The constructor and create only store the providers.
 * Each injectMembers call asks both providers for a value, so whether an instance is reused
 * depends on how those providers are scoped. The static
 * injectRicaricheRicorrentiContainerViewModel is also called directly from the activity's
 * onCreate, which does not use this injector's providers.
 */
package it.bps.scrigno.features.ricarichericorrenti.container;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.helpers.features.BaseActivity_MembersInjector;

import javax.inject.Provider;

import app.navigation.ActivityNavigator;

public final class RicaricheRicorrentiActivity_MembersInjector implements MembersInjector<RicaricheRicorrentiActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<RicaricheRicorrentiContainerViewModel> ricaricheRicorrentiContainerViewModelProvider;

  public RicaricheRicorrentiActivity_MembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<RicaricheRicorrentiContainerViewModel> ricaricheRicorrentiContainerViewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.ricaricheRicorrentiContainerViewModelProvider = ricaricheRicorrentiContainerViewModelProvider;
  }

  public static MembersInjector<RicaricheRicorrentiActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<RicaricheRicorrentiContainerViewModel> ricaricheRicorrentiContainerViewModelProvider) {
    return new RicaricheRicorrentiActivity_MembersInjector(navigatorProvider, ricaricheRicorrentiContainerViewModelProvider);
  }

  @Override
  public void injectMembers(RicaricheRicorrentiActivity instance) {
    // The base class field is set first, then the subclass field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectRicaricheRicorrentiContainerViewModel(instance, ricaricheRicorrentiContainerViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.ricarichericorrenti.container.RicaricheRicorrentiActivity.ricaricheRicorrentiContainerViewModel")
  public static void injectRicaricheRicorrentiContainerViewModel(
      RicaricheRicorrentiActivity instance,
      RicaricheRicorrentiContainerViewModel ricaricheRicorrentiContainerViewModel) {
    // A plain field assignment that replaces any earlier value and does not reject null.
    instance.ricaricheRicorrentiContainerViewModel = ricaricheRicorrentiContainerViewModel;
  }
}
