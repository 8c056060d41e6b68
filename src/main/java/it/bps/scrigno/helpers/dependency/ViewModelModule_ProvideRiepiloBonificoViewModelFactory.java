/*
 * Builds RiepilogoBonificoViewModel from a BonificoManager, a QuietanzaManager and a
 * RubricaManager, handed in that order to the module's provideRiepiloBonificoViewModel. Unlike
 * most factories here, it involves no LabelResolver. The constructor stores the providers, and
 * get() resolves all three on each call. The static method performs the module call and rejects a
 * null view model.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.bonifico.RiepilogoBonificoViewModel;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ViewModelModule;

/**
 * The factory and the module method are spelled RiepiloBonifico while the produced type is
 * RiepilogoBonificoViewModel, so a search on one spelling does not find the other.
 */
public final class ViewModelModule_ProvideRiepiloBonificoViewModelFactory implements Factory<RiepilogoBonificoViewModel> {
  private final ViewModelModule module;

  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<QuietanzaManager> quietanzaManagerProvider;

  private final Provider<RubricaManager> rubricaManagerProvider;

  public ViewModelModule_ProvideRiepiloBonificoViewModelFactory(ViewModelModule module,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<QuietanzaManager> quietanzaManagerProvider,
      Provider<RubricaManager> rubricaManagerProvider) {
    this.module = module;
    this.bonificoManagerProvider = bonificoManagerProvider;
    this.quietanzaManagerProvider = quietanzaManagerProvider;
    this.rubricaManagerProvider = rubricaManagerProvider;
  }

  @Override
  public RiepilogoBonificoViewModel get() {
    // Providers are asked in the order bonifico, quietanza, rubrica, matching the module's
    // parameter order; all three are resolved before the module runs.
    return provideRiepiloBonificoViewModel(module, bonificoManagerProvider.get(), quietanzaManagerProvider.get(), rubricaManagerProvider.get());
  }

  public static ViewModelModule_ProvideRiepiloBonificoViewModelFactory create(
      ViewModelModule module, Provider<BonificoManager> bonificoManagerProvider,
      Provider<QuietanzaManager> quietanzaManagerProvider,
      Provider<RubricaManager> rubricaManagerProvider) {
    return new ViewModelModule_ProvideRiepiloBonificoViewModelFactory(module, bonificoManagerProvider, quietanzaManagerProvider, rubricaManagerProvider);
  }

  public static RiepilogoBonificoViewModel provideRiepiloBonificoViewModel(
      ViewModelModule instance, BonificoManager bonificoManager,
      QuietanzaManager quietanzaManager, RubricaManager rubricaManager) {
    // A null return raises NullPointerException carrying the fixed message, so no null view model
    // leaves this method.
    return Objects.requireNonNull(instance.provideRiepiloBonificoViewModel(bonificoManager, quietanzaManager, rubricaManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
