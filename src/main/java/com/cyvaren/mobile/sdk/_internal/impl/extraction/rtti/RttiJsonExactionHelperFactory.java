/*
 * Dagger factory for RttiJsonExactionHelper. create hands out one shared factory instance, while
 * each get builds a new helper.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import dagger.internal.Factory;

public final class RttiJsonExactionHelperFactory implements Factory<RttiJsonExactionHelper> {
  private static final RttiJsonExactionHelperFactory INSTANCE = new RttiJsonExactionHelperFactory();

  public RttiJsonExactionHelperFactory() {
  }

  @Override
  public RttiJsonExactionHelper get() {
    return createHelper();
  }

  public RttiJsonExactionHelper createHelper() {
    return new RttiJsonExactionHelper();
  }

  public static RttiJsonExactionHelperFactory create() {
    return INSTANCE;
  }
}
