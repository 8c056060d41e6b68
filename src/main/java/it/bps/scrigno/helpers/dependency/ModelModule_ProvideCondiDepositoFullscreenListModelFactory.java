/*
 * Builds a ContiDepositoListDependencies from one JalveLixManager through the static
 * ScreenModelModule.provideCondiDepositoFullscreenListModel method. The provider is stored at
 * construction, and each get() resolves it and calls the module anew, with nothing cached. The
 * static helper is the only place the module is invoked, and it fails with NullPointerException if
 * the module returns null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.contodeposito.list.ContiDepositoListDependencies;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideCondiDepositoFullscreenListModelFactory implements Factory<ContiDepositoListDependencies> {
  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public ModelModule_ProvideCondiDepositoFullscreenListModelFactory(
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public ContiDepositoListDependencies get() {
    // A new JalveLixManager lookup and a new module call happen on every invocation.
    return provideCondiDepositoFullscreenListModel(jalveLixManagerProvider.get());
  }

  public static ModelModule_ProvideCondiDepositoFullscreenListModelFactory create(
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new ModelModule_ProvideCondiDepositoFullscreenListModelFactory(jalveLixManagerProvider);
  }

  public static ContiDepositoListDependencies provideCondiDepositoFullscreenListModel(
      JalveLixManager jalveLixManager) {
    // A null module result becomes a NullPointerException carrying this message.
    return Objects.requireNonNull(ScreenModelModule.provideCondiDepositoFullscreenListModel(jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
