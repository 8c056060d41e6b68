/*
 * Creates a ProjectProviderSource directly from the injected Android Context, with no module
 * involved and no null check on the result, unlike ContextProvidedFactory, which routes the same
 * kind of object through the module.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return createProjectProviderSource();
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public ProjectProviderSource createProjectProviderSource() {
    return new ProjectProviderSource(contextProvider.get());
  }
}
