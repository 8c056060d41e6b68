/*
 * Dagger factory with one shared instance; every get call builds a new IsoPaddingScheme, which
 * needs nothing injected.
 */
package com.cyvaren.mobile.sdk.nfc;

import dagger.internal.Factory;

public final class IsoPaddingSchemeFactory implements Factory<IsoPaddingScheme> {
  private static final IsoPaddingSchemeFactory INSTANCE = new IsoPaddingSchemeFactory();

  public static IsoPaddingSchemeFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public IsoPaddingScheme get() {
    return createPadder();
  }

  public IsoPaddingScheme createPadder() {
    return new IsoPaddingScheme();
  }
}
