/*
 * Supplies the String returned by the module's getUriKta wherever that binding is injected; the
 * module is the only dependency.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;

import java.util.Objects;

public final class PassportCaptureModule_GetUriKtaFactory implements Factory<String> {
  private final PassportCaptureModule module;

  public PassportCaptureModule_GetUriKtaFactory(PassportCaptureModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The value is read from the module on each get, and a null throws NullPointerException, so
    // consumers always receive a non-null String.
    return Objects.requireNonNull(
        module.getUriKta(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassportCaptureModule_GetUriKtaFactory create(PassportCaptureModule module) {
    return new PassportCaptureModule_GetUriKtaFactory(module);
  }

  /**
   * Same lookup and check without a factory instance.
   */
  public static String proxyGetUriKta(PassportCaptureModule module) {
    return Objects.requireNonNull(
        module.getUriKta(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
