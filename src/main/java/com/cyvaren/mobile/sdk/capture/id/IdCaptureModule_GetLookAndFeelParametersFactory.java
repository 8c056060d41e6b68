/*
 * Supplies LookAndFeelParameters to Dagger by passing a LookAndFeelParameters value from a
 * provider through the module's getLookAndFeelParameters method. Input and output share a type,
 * but the result is whatever the module returns, and get() repeats both calls each time.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdCaptureModule_GetLookAndFeelParametersFactory implements Factory<LookAndFeelParameters> {
  private final IdCaptureModule module;

  private final Provider<LookAndFeelParameters> parametersProvider;

  public IdCaptureModule_GetLookAndFeelParametersFactory(IdCaptureModule module, Provider<LookAndFeelParameters> parametersProvider) {
    this.module = module;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public LookAndFeelParameters get() {
    LookAndFeelParameters provided = module.getLookAndFeelParameters(parametersProvider.get());
    // A null result fails here at injection instead of surfacing later where the parameters are
    // read.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static IdCaptureModule_GetLookAndFeelParametersFactory create(IdCaptureModule module, Provider<LookAndFeelParameters> parametersProvider) {
    return new IdCaptureModule_GetLookAndFeelParametersFactory(module, parametersProvider);
  }

  /**
   * Static route for callers already holding the parameters, with the same null check.
   */
  public static LookAndFeelParameters proxyGetLookAndFeelParameters(IdCaptureModule instance, LookAndFeelParameters parameters) {
    return Objects.requireNonNull(instance.getLookAndFeelParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
