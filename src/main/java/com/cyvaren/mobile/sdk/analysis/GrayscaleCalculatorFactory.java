/*
 * Stateless singleton factory that hands out a fresh GrayscaleBrightnessCalculator on every get or
 * createCalculator call, caching nothing between calls.
 */
package com.cyvaren.mobile.sdk.analysis;

import dagger.internal.Factory;

public final class GrayscaleCalculatorFactory implements Factory {

  private static final GrayscaleCalculatorFactory INSTANCE = new GrayscaleCalculatorFactory();

  public static GrayscaleCalculatorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return createCalculator();
  }

  public GrayscaleBrightnessCalculator createCalculator() {
    return new GrayscaleBrightnessCalculator();
  }
}
