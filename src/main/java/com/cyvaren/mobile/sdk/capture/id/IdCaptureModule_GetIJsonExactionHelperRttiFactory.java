/*
 * Supplies an IJsonExactionHelper to Dagger by passing a RttiJsonExactionHelper from a provider
 * into the module's getIJsonExactionHelperRtti method. Each get() repeats both calls; this factory
 * keeps only the module and provider references set at construction.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdCaptureModule_GetIJsonExactionHelperRttiFactory implements Factory<IJsonExactionHelper> {
  private final IdCaptureModule module;

  private final Provider<RttiJsonExactionHelper> helperProvider;

  public IdCaptureModule_GetIJsonExactionHelperRttiFactory(IdCaptureModule module, Provider<RttiJsonExactionHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public IJsonExactionHelper get() {
    IJsonExactionHelper provided = module.getIJsonExactionHelperRtti(helperProvider.get());
    // A null from the module is turned into an immediate NullPointerException, so no consumer is
    // handed a missing helper.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static IdCaptureModule_GetIJsonExactionHelperRttiFactory create(IdCaptureModule module, Provider<RttiJsonExactionHelper> helperProvider) {
    return new IdCaptureModule_GetIJsonExactionHelperRttiFactory(module, helperProvider);
  }

  /**
   * Static route taking the concrete helper directly, applying the same null check.
   */
  public static IJsonExactionHelper proxyGetIJsonExactionHelperRtti(IdCaptureModule instance, RttiJsonExactionHelper helper) {
    return Objects.requireNonNull(instance.getIJsonExactionHelperRtti(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
