/*
 * Supplies a ViewHolder by passing a ViewHolderImpl from the injected provider to
 * CaptureModule.provideViewHolder, and throws a NullPointerException when that returns null. The
 * static provideViewHolder performs the same call and check for a ViewHolderImpl the caller
 * already holds.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.ViewHolderImpl;
import com.cyvaren.mobile.sdk._internal.view.ViewHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewHolderFactory implements Factory<ViewHolder> {
  private final CaptureModule module;

  private final Provider<ViewHolderImpl> provider;

  public ViewHolderFactory(CaptureModule module, Provider<ViewHolderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewHolder get() {
    // The provider is resolved on each call, so whether calls share one ViewHolderImpl is decided
    // by that provider.
    ViewHolder result = module.provideViewHolder(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static ViewHolderFactory create(CaptureModule module,
      Provider<ViewHolderImpl> provider) {
    return new ViewHolderFactory(module, provider);
  }

  public static ViewHolder provideViewHolder(CaptureModule instance,
      ViewHolderImpl holder) {
    ViewHolder result = instance.provideViewHolder(holder);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
