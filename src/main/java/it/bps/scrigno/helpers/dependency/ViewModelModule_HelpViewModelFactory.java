/*
 * Yields a HelpViewModel from the argument-free ViewModelModule.helpViewModel each time get()
 * runs; the module is the only state kept.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.help.HelpViewModel;

import java.util.Objects;

import app.di.ViewModelModule;

public final class ViewModelModule_HelpViewModelFactory implements Factory<HelpViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_HelpViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public HelpViewModel get() {
    return helpViewModel(module);
  }

  public static ViewModelModule_HelpViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_HelpViewModelFactory(module);
  }

  /** Proxies {@link ViewModelModule#helpViewModel()}. */
  public static HelpViewModel helpViewModel(ViewModelModule instance) {
    // A null from the module is turned into a NullPointerException with this message, so get()
    // never returns null.
    return Objects.requireNonNull(
        instance.helpViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
