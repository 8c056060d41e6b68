/*
 * Supplies a String to Dagger from the module's getUriKta method, needing no other dependency;
 * each get() calls the module again.
 */
package com.cyvaren.mobile.sdk.capture.id;

import dagger.internal.Factory;

import java.util.Objects;

public final class IdCaptureModule_GetUriKtaFactory implements Factory<String> {
  private final IdCaptureModule module;

  public IdCaptureModule_GetUriKtaFactory(IdCaptureModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.getUriKta();
    // A null URI string fails here at injection instead of later when it is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static IdCaptureModule_GetUriKtaFactory create(IdCaptureModule module) {
    return new IdCaptureModule_GetUriKtaFactory(module);
  }

  public static String proxyGetUriKta(IdCaptureModule instance) {
    return Objects.requireNonNull(instance.getUriKta(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
