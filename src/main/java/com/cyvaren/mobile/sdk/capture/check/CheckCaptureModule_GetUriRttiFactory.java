/*
 * Supplies the RTTI URI string from CheckCaptureModule to Dagger: get() delegates to the static
 * proxy, which reads getUriRtti() from the module held since construction.
 */
package com.cyvaren.mobile.sdk.capture.check;

import dagger.internal.Factory;

import java.util.Objects;

public final class CheckCaptureModule_GetUriRttiFactory implements Factory<String> {
  private final CheckCaptureModule module;

  public CheckCaptureModule_GetUriRttiFactory(CheckCaptureModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyGetUriRtti(module);
  }

  public static CheckCaptureModule_GetUriRttiFactory create(CheckCaptureModule module) {
    return new CheckCaptureModule_GetUriRttiFactory(module);
  }

  public static String proxyGetUriRtti(CheckCaptureModule instance) {
    // requireNonNull throws NullPointerException with this message when getUriRtti() returns null,
    // so a missing URI fails at the moment the string is requested.
    return Objects.requireNonNull(instance.getUriRtti(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
