/*
 * Returns a ChiamaHelpViewModel by calling the no-argument ViewModelModule.chiamaHelpViewModel on
 * each get(), so the only state kept is the module reference.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.help.ChiamaHelpViewModel;

import java.util.Objects;

import app.di.ViewModelModule;

public final class ViewModelModule_ChiamaHelpViewModelFactory implements Factory<ChiamaHelpViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ChiamaHelpViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ChiamaHelpViewModel get() {
    return chiamaHelpViewModel(module);
  }

  public static ViewModelModule_ChiamaHelpViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ChiamaHelpViewModelFactory(module);
  }

  /** Proxies {@link ViewModelModule#chiamaHelpViewModel()}. */
  public static ChiamaHelpViewModel chiamaHelpViewModel(ViewModelModule instance) {
    // A null view model from the module ends in a NullPointerException carrying this message
    // instead of reaching the caller.
    return Objects.requireNonNull(
        instance.chiamaHelpViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
