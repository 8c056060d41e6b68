/*
 * Supplies a String to Dagger from the module's getUriRtti method, needing no other dependency;
 * each get() calls the module again.
 */
package com.cyvaren.mobile.sdk.capture.id;

import dagger.internal.Factory;

import java.util.Objects;

public final class IdCaptureModule_GetUriRttiFactory implements Factory<String> {
  private final IdCaptureModule module;

  public IdCaptureModule_GetUriRttiFactory(IdCaptureModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.getUriRtti();
    // A null URI string fails here at injection instead of later when it is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static IdCaptureModule_GetUriRttiFactory create(IdCaptureModule module) {
    return new IdCaptureModule_GetUriRttiFactory(module);
  }

  public static String proxyGetUriRtti(IdCaptureModule instance) {
    return Objects.requireNonNull(instance.getUriRtti(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
