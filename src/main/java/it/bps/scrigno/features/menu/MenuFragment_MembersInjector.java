/*
 * Sets MenuFragment.menuViewModel. injectMembers takes one value from the provider on each call
 * and passes it to the static injectMenuViewModel, which MenuFragment.onCreate also calls directly
 * with a view model it has already built.
 */
package it.bps.scrigno.features.menu;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuViewModel> menuViewModelProvider;

  public MenuFragment_MembersInjector(Provider<MenuViewModel> menuViewModelProvider) {
    this.menuViewModelProvider = menuViewModelProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<MenuViewModel> menuViewModelProvider) {
    return new MenuFragment_MembersInjector(menuViewModelProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // The provider is asked again on each call, so whether instances are shared depends on that
    // provider.
    injectMenuViewModel(instance, menuViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.menu.MenuFragment.menuViewModel")
  public static void injectMenuViewModel(MenuFragment instance, MenuViewModel menuViewModel) {
    instance.menuViewModel = menuViewModel;
  }
}
