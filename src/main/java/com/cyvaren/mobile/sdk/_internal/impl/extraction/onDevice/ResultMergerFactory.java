/*
 * Produces an IStage for the dependency graph by passing a MergeInput and a MergeOptions, each
 * from its own provider, to the module's provideVerticalOcrStage and rejecting a null return. get
 * delegates to provideResultMerger. The static proxy repeats the module call with both arguments
 * supplied by the caller.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.IStage;

import com.cyvaren.mobile.sdk._internal.extraction.id.MergeInput;
import com.cyvaren.mobile.sdk.captureimpl.ResultMerger;
import com.cyvaren.mobile.sdk.options.MergeOptions;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory for the {@link ResultMerger} provided by {@link OnDeviceExtractionModule}.
 */
public final class ResultMergerFactory implements Factory {
  private final OnDeviceExtractionModule module;

  /**
   * Supplies the first argument to the module call.
   */
  private final Provider<MergeInput> mergeInputProvider;

  /**
   * Supplies the second argument to the module call.
   */
  private final Provider<MergeOptions> mergeOptionsProvider;

  public ResultMergerFactory(OnDeviceExtractionModule module, Provider<MergeInput> mergeInputProvider,
      Provider<MergeOptions> mergeOptionsProvider) {
    this.module = module;
    this.mergeInputProvider = mergeInputProvider;
    this.mergeOptionsProvider = mergeOptionsProvider;
  }

  @Override
  public Object get() {
    return provideResultMerger();
  }

  public IStage provideResultMerger() {
    // Java evaluates arguments left to right, so mergeInputProvider is queried before
    // mergeOptionsProvider, and both are queried again on every call. If the module returns null,
    // NullPointerException is thrown with the fixed message.
    return Objects.requireNonNull(module.provideVerticalOcrStage(mergeInputProvider.get(), mergeOptionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultMergerFactory create(OnDeviceExtractionModule module,
      Provider<MergeInput> mergeInputProvider, Provider<MergeOptions> mergeOptionsProvider) {
    return new ResultMergerFactory(module, mergeInputProvider, mergeOptionsProvider);
  }

  /**
   * Static form taking the module, input and options directly, so no providers are read.
   */
  public static IStage proxyProvideResultMerger(OnDeviceExtractionModule instance, MergeInput mergeInput,
      MergeOptions mergeOptions) {
    return Objects.requireNonNull(instance.provideVerticalOcrStage(mergeInput, mergeOptions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
