/*
 * Supplies ProcessingParameters to Dagger by passing a ProcessingParameters value from a provider
 * through the module's getProcessingParameters method. Input and output share a type, but the
 * result is whatever the module returns, and get() repeats both calls on each request.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdCaptureModule_GetProcessingParametersFactory implements Factory<ProcessingParameters> {
  private final IdCaptureModule module;

  private final Provider<ProcessingParameters> parametersProvider;

  public IdCaptureModule_GetProcessingParametersFactory(IdCaptureModule module, Provider<ProcessingParameters> parametersProvider) {
    this.module = module;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public ProcessingParameters get() {
    ProcessingParameters provided = module.getProcessingParameters(parametersProvider.get());
    // A null result fails here at injection instead of surfacing later where the parameters are
    // read.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static IdCaptureModule_GetProcessingParametersFactory create(IdCaptureModule module, Provider<ProcessingParameters> parametersProvider) {
    return new IdCaptureModule_GetProcessingParametersFactory(module, parametersProvider);
  }

  /**
   * Static route for callers already holding the parameters, with the same null check.
   */
  public static ProcessingParameters proxyGetProcessingParameters(IdCaptureModule instance, ProcessingParameters parameters) {
    return Objects.requireNonNull(instance.getProcessingParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
