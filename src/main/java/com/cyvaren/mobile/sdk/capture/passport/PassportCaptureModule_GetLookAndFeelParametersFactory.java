/*
 * Routes LookAndFeelParameters through the module: a value from the parameters provider goes into
 * getLookAndFeelParameters, and the module's return value is what Dagger injects. Input and output
 * share one type, so the module method may pass the value on or replace it; nothing here decides
 * which.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PassportCaptureModule_GetLookAndFeelParametersFactory implements Factory<LookAndFeelParameters> {
  private final PassportCaptureModule module;

  private final Provider<LookAndFeelParameters> parametersProvider;

  public PassportCaptureModule_GetLookAndFeelParametersFactory(PassportCaptureModule module,
      Provider<LookAndFeelParameters> parametersProvider) {
    this.module = module;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public LookAndFeelParameters get() {
    // A null from the module stops injection with a NullPointerException carrying the fixed
    // message.
    return Objects.requireNonNull(
        module.getLookAndFeelParameters(parametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassportCaptureModule_GetLookAndFeelParametersFactory create(PassportCaptureModule module,
      Provider<LookAndFeelParameters> parametersProvider) {
    return new PassportCaptureModule_GetLookAndFeelParametersFactory(module, parametersProvider);
  }

  /**
   * Applies the same module method and null check to a value the caller supplies directly.
   */
  public static LookAndFeelParameters proxyGetLookAndFeelParameters(PassportCaptureModule module,
      LookAndFeelParameters parameters) {
    return Objects.requireNonNull(
        module.getLookAndFeelParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
