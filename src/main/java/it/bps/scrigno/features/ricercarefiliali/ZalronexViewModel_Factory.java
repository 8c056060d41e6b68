/*
 * Dagger factory that builds ZalronexViewModel from providers of its manager, its session and its
 * Context.
 */
package it.bps.scrigno.features.ricercarefiliali;

import android.content.Context;

import dagger.internal.Factory;

import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmManager;

import javax.inject.Provider;

import app.data.UserSession;

/**
 * Creates ZalronexViewModel instances from three providers.
 */
public final class ZalronexViewModel_Factory implements Factory<ZalronexViewModel> {
  /**
   * Each provider is kept and queried again on every get, never cached here.
   */
  private final Provider<ZalronexAtmManager> zalronexAtmManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public ZalronexViewModel_Factory(
      Provider<ZalronexAtmManager> zalronexAtmManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<Context> contextProvider) {
    this.zalronexAtmManagerProvider = zalronexAtmManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZalronexViewModel get() {
    // Each call asks every provider again and builds a new ZalronexViewModel; nothing is kept
    // between calls.
    return newInstance(zalronexAtmManagerProvider.get(), dataManagerProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the three providers without calling any of them; values are fetched only in get.
   */
  public static ZalronexViewModel_Factory create(Provider<ZalronexAtmManager> zalronexAtmManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<Context> contextProvider) {
    return new ZalronexViewModel_Factory(zalronexAtmManagerProvider, dataManagerProvider, contextProvider);
  }

  /**
   * Calls the constructor directly with ready values, so a ZalronexViewModel can be built without
   * any provider.
   */
  public static ZalronexViewModel newInstance(ZalronexAtmManager zalronexAtmManager,
      UserSession dataManager, Context context) {
    return new ZalronexViewModel(zalronexAtmManager, dataManager, context);
  }
}
