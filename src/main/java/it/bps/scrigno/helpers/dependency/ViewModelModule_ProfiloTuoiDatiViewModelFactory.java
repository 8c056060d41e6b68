/*
 * Yields a ProfiloTuoiDatiViewModel by passing the ProfiloManager from its provider to the stored
 * module; get() resolves the provider on each call and goes through the static
 * profiloTuoiDatiViewModel, which can also be used with an existing ProfiloManager.
 */
package it.bps.scrigno.helpers.dependency;

import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.profilo.ProfiloTuoiDatiViewModel;
import it.bps.scrigno.services.profilo.ProfiloManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProfiloTuoiDatiViewModelFactory implements Factory<ProfiloTuoiDatiViewModel> {
  private final ViewModelModule module;

  private final Provider<ProfiloManager> profiloManagerProvider;

  public ViewModelModule_ProfiloTuoiDatiViewModelFactory(ViewModelModule module,
      Provider<ProfiloManager> profiloManagerProvider) {
    this.module = module;
    this.profiloManagerProvider = profiloManagerProvider;
  }

  @Override
  public ProfiloTuoiDatiViewModel get() {
    // A fresh provider lookup happens on every call; whether it returns the same ProfiloManager
    // depends on that provider.
    return profiloTuoiDatiViewModel(module, profiloManagerProvider.get());
  }

  public static ViewModelModule_ProfiloTuoiDatiViewModelFactory create(ViewModelModule module,
      Provider<ProfiloManager> profiloManagerProvider) {
    return new ViewModelModule_ProfiloTuoiDatiViewModelFactory(module, profiloManagerProvider);
  }

  public static ProfiloTuoiDatiViewModel profiloTuoiDatiViewModel(ViewModelModule instance,
      ProfiloManager profiloManager) {
    // A null module result ends in NullPointerException.
    return Objects.requireNonNull(instance.profiloTuoiDatiViewModel(profiloManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
