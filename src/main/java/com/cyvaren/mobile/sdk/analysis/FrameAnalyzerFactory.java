/*
 * Builds FrameAnalyzer instances for dependency injection, taking a FrameSource and an IBus from
 * their providers on every request.
 */
package com.cyvaren.mobile.sdk.analysis;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk.analyzer.FrameSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrameAnalyzerFactory implements Factory {
  private final Provider<FrameSource> processorProvider;

  private final Provider<IBus> busProvider;

  public FrameAnalyzerFactory(Provider<FrameSource> processorProvider,
      Provider<IBus> busProvider) {
    this.processorProvider = processorProvider;
    this.busProvider = busProvider;
  }

  public static FrameAnalyzerFactory create(Provider<FrameSource> processorProvider,
      Provider<IBus> busProvider) {
    return new FrameAnalyzerFactory(processorProvider, busProvider);
  }

  /**
   * Delegates to createFrameAnalyzer, so each get call yields a new FrameAnalyzer and nothing is
   * cached.
   */
  @Override
  public Object get() {
    return createFrameAnalyzer();
  }

  /**
   * Both providers are queried at call time, source first and then bus, so their own bindings
   * decide whether instances are shared.
   */
  public FrameAnalyzer createFrameAnalyzer() {
    return new FrameAnalyzer(processorProvider.get(), busProvider.get());
  }
}
