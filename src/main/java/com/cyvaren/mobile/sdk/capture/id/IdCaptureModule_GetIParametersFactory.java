/*
 * Supplies the IParameters binding by passing an IdParameters value from a provider into the
 * module's getIParameters method. Each get() repeats both calls, and whatever object the module
 * returns is used as IParameters.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk.capture.parameter.IParameters;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdCaptureModule_GetIParametersFactory implements Factory<IParameters> {
  private final IdCaptureModule module;

  private final Provider<IdParameters> parametersProvider;

  public IdCaptureModule_GetIParametersFactory(IdCaptureModule module, Provider<IdParameters> parametersProvider) {
    this.module = module;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public IParameters get() {
    IParameters provided = module.getIParameters(parametersProvider.get());
    // A null from the module fails at injection instead of surfacing later when the parameters are
    // read.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static IdCaptureModule_GetIParametersFactory create(IdCaptureModule module, Provider<IdParameters> parametersProvider) {
    return new IdCaptureModule_GetIParametersFactory(module, parametersProvider);
  }

  /**
   * Static route taking IdParameters directly, with the same non-null rule.
   */
  public static IParameters proxyGetIParameters(IdCaptureModule instance, IdParameters parameters) {
    return Objects.requireNonNull(instance.getIParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
