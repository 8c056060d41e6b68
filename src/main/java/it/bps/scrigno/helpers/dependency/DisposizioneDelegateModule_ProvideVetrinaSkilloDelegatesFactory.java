/*
 * Builds a VetrinaSkilloDelegates on each get() call by pulling a DispositiveManager and a
 * LabelResolver from their providers and passing them to
 * DispositiveDelegatesModule.provideVetrinaSkilloDelegates. The static provide method holds the
 * null check and is usable without a factory instance.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.controllare.obtemex.delegates.VetrinaSkilloDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.DispositiveDelegatesModule;

/**
 * Only the two providers are stored, so nothing is resolved until get() is called.
 */
public final class DisposizioneDelegateModule_ProvideVetrinaSkilloDelegatesFactory implements Factory<VetrinaSkilloDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideVetrinaSkilloDelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public VetrinaSkilloDelegates get() {
    // Each call fetches both dependencies again before calling the module, so whether they are
    // shared is up to those providers.
    return provideVetrinaSkilloDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideVetrinaSkilloDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideVetrinaSkilloDelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  public static VetrinaSkilloDelegates provideVetrinaSkilloDelegates(
      DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    // If the module method returns null, this throws a NullPointerException with the given
    // message.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideVetrinaSkilloDelegates(dispositiveManager, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
