/*
 * Produces a LandingHelpViewModel by calling the stored ViewModelModule, which takes no inputs
 * here; get() routes through the static method and keeps nothing, so every call reaches the module
 * again.
 */
package it.bps.scrigno.helpers.dependency;

import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.help.LandingHelpViewModel;

import java.util.Objects;

public final class ViewModelModule_LandingHelpViewModelFactory implements Factory<LandingHelpViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_LandingHelpViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public LandingHelpViewModel get() {
    return landingHelpViewModel(module);
  }

  public static ViewModelModule_LandingHelpViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_LandingHelpViewModelFactory(module);
  }

  public static LandingHelpViewModel landingHelpViewModel(ViewModelModule instance) {
    // A null from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(instance.landingHelpViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
