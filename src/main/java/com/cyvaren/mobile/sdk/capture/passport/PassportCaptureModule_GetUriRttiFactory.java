/*
 * Supplies the String returned by the module's getUriRtti wherever that binding is injected; the
 * module is the only dependency.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;

import java.util.Objects;

public final class PassportCaptureModule_GetUriRttiFactory implements Factory<String> {
  private final PassportCaptureModule module;

  public PassportCaptureModule_GetUriRttiFactory(PassportCaptureModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The value is read from the module on each get, and a null throws NullPointerException, so
    // consumers always receive a non-null String.
    return Objects.requireNonNull(
        module.getUriRtti(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassportCaptureModule_GetUriRttiFactory create(PassportCaptureModule module) {
    return new PassportCaptureModule_GetUriRttiFactory(module);
  }

  /**
   * Same lookup and check without a factory instance.
   */
  public static String proxyGetUriRtti(PassportCaptureModule module) {
    return Objects.requireNonNull(
        module.getUriRtti(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
