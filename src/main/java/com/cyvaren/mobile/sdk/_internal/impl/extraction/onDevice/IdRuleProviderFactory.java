/*
 * Turns an OnDeviceIdRule from the injected provider into an IdRule through
 * OnDeviceExtractionModule.provideIdRule. Each get() reads the provider once and rejects a null
 * result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdRule;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdRuleProviderFactory implements Factory<IdRule> {
  private final OnDeviceExtractionModule module;

  /**
   * Queried on each get(); the value is not stored.
   */
  private final Provider<OnDeviceIdRule> provider;

  public IdRuleProviderFactory(OnDeviceExtractionModule module, Provider<OnDeviceIdRule> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IdRule get() {
    return createIdRule();
  }

  public IdRule createIdRule() {
    return provideIdRule(module, provider.get());
  }

  public static IdRuleProviderFactory create(OnDeviceExtractionModule module,
      Provider<OnDeviceIdRule> provider) {
    return new IdRuleProviderFactory(module, provider);
  }

  public static IdRule provideIdRule(OnDeviceExtractionModule instance,
      OnDeviceIdRule adjudicationRules) {
    // A null from the module throws NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideIdRule(adjudicationRules),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
