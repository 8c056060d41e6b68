/*
 * Supplies an IJsonExactionHelper to Dagger by passing a KtaJsonExactionHelper from a provider
 * into the module's getIJsonExactionHelperKta method. Each get() calls the provider and the module
 * again; nothing is stored here beyond the two references set at construction.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdCaptureModule_GetIJsonExactionHelperKtaFactory implements Factory<IJsonExactionHelper> {
  private final IdCaptureModule module;

  private final Provider<KtaJsonExactionHelper> helperProvider;

  public IdCaptureModule_GetIJsonExactionHelperKtaFactory(IdCaptureModule module, Provider<KtaJsonExactionHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public IJsonExactionHelper get() {
    IJsonExactionHelper provided = module.getIJsonExactionHelperKta(helperProvider.get());
    // A null from the module is rejected at once, so consumers of the helper never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static IdCaptureModule_GetIJsonExactionHelperKtaFactory create(IdCaptureModule module, Provider<KtaJsonExactionHelper> helperProvider) {
    return new IdCaptureModule_GetIJsonExactionHelperKtaFactory(module, helperProvider);
  }

  /**
   * Static route for callers already holding a module and helper, applying the same non-null rule.
   */
  public static IJsonExactionHelper proxyGetIJsonExactionHelperKta(IdCaptureModule instance, KtaJsonExactionHelper helper) {
    return Objects.requireNonNull(instance.getIJsonExactionHelperKta(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
