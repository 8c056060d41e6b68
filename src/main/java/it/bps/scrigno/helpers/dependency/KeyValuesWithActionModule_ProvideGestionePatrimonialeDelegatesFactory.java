/*
 * Hands out a GarsavexDetailPresenter by resolving a LabelResolver and then a JalveLixManager,
 * then passing both to KeyValuesWithActionModule.provideGestionePatrimonialeDelegates. The
 * providers are captured once and reused on every get(). The static helper at the bottom is the
 * single place where the module is called and its result is checked for null. Results are not
 * stored, so each request builds or fetches anew through the module.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import jalvelix.detail.GarsavexDetailPresenter;

/**
 * Produces an GarsavexDetailPresenter through the static module method, without any module
 * instance.
 */
public final class KeyValuesWithActionModule_ProvideGestionePatrimonialeDelegatesFactory implements Factory<GarsavexDetailPresenter> {
  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideGestionePatrimonialeDelegatesFactory(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.labelResolverProvider = labelResolverProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public GarsavexDetailPresenter get() {
    // The provider order follows Java's left-to-right evaluation of arguments:
    // labelResolverProvider is queried before jalveLixManagerProvider.
    return provideGestionePatrimonialeDelegates(labelResolverProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideGestionePatrimonialeDelegatesFactory create(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    // Does nothing beyond calling the constructor, so the two providers are kept exactly as
    // passed.
    return new KeyValuesWithActionModule_ProvideGestionePatrimonialeDelegatesFactory(labelResolverProvider, jalveLixManagerProvider);
  }

  public static GarsavexDetailPresenter provideGestionePatrimonialeDelegates(
      LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    // A null return from the module method ends in a NullPointerException with this message.
    return Objects.requireNonNull(KeyValuesWithActionModule.provideGestionePatrimonialeDelegates(labelResolver, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
