/*
 * Supplies an ApduProcessor by taking a CardApduProcessor from its provider and returning it
 * through TagReaderModule.provideReaderStatusMonitor.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.ApduProcessor;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ReaderStatusMonitorFactory implements Factory {
  private final TagReaderModule module;

  private final Provider<CardApduProcessor> implProvider;

  public ReaderStatusMonitorFactory(TagReaderModule module,
      Provider<CardApduProcessor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static ReaderStatusMonitorFactory create(TagReaderModule module,
      Provider<CardApduProcessor> implProvider) {
    return new ReaderStatusMonitorFactory(module, implProvider);
  }

  /**
   * Static entry for callers that already hold a module and a processor; a null result from the
   * module raises NullPointerException.
   */
  public static ApduProcessor provideReaderStatusMonitor(TagReaderModule instance,
      CardApduProcessor impl) {
    return Objects.requireNonNull(instance.provideReaderStatusMonitor(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createReaderStatusMonitor();
  }

  /**
   * The provider value is fetched on every call, so whether processors are shared depends on the
   * CardApduProcessor binding rather than on this factory.
   */
  public ApduProcessor createReaderStatusMonitor() {
    return Objects.requireNonNull(module.provideReaderStatusMonitor(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
