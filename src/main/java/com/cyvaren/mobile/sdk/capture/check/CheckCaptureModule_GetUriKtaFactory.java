/*
 * Supplies the KTA URI string from CheckCaptureModule to Dagger: get() delegates to the static
 * proxy, which reads getUriKta() from the module held since construction.
 */
package com.cyvaren.mobile.sdk.capture.check;

import dagger.internal.Factory;

import java.util.Objects;

public final class CheckCaptureModule_GetUriKtaFactory implements Factory<String> {
  private final CheckCaptureModule module;

  public CheckCaptureModule_GetUriKtaFactory(CheckCaptureModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyGetUriKta(module);
  }

  public static CheckCaptureModule_GetUriKtaFactory create(CheckCaptureModule module) {
    return new CheckCaptureModule_GetUriKtaFactory(module);
  }

  public static String proxyGetUriKta(CheckCaptureModule instance) {
    // requireNonNull throws NullPointerException with this message when getUriKta() returns null,
    // so a missing URI fails at the moment the string is requested.
    return Objects.requireNonNull(instance.getUriKta(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
