/*
 * Yields a TitoloDepositoDetail by feeding a freshly resolved LabelResolver and JalveLixManager
 * into the static KeyValuesWithActionModule.provideDepositoTitoliTitoloDetailDelegates method.
 * create() and the constructor only record the two providers and do no work. All building happens
 * in get(), which goes through the static wrapper so that a null result is caught. Nothing is
 * memoised here, so each get() resolves both dependencies again and calls the module once more.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.garsavex.titolodeposito.TitoloDepositoDetail;

public final class KeyValuesWithActionModule_ProvideDepositoTitoliTitoloDetailDelegatesFactory implements Factory<TitoloDepositoDetail> {
  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideDepositoTitoliTitoloDetailDelegatesFactory(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.labelResolverProvider = labelResolverProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public TitoloDepositoDetail get() {
    // The arguments are resolved left to right, so the label resolver comes before the manager on
    // every call.
    return provideDepositoTitoliTitoloDetailDelegates(labelResolverProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideDepositoTitoliTitoloDetailDelegatesFactory create(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideDepositoTitoliTitoloDetailDelegatesFactory(labelResolverProvider, jalveLixManagerProvider);
  }

  public static TitoloDepositoDetail provideDepositoTitoliTitoloDetailDelegates(
      LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    // A null from the module method is turned into a NullPointerException with this message before
    // it can reach the caller.
    return Objects.requireNonNull(KeyValuesWithActionModule.provideDepositoTitoliTitoloDetailDelegates(labelResolver, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
