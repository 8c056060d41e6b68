/*
 * Supplies a CommandExecutor by taking a BacAuthenticator from its provider and passing it through
 * TagReaderModule.provideCommandExecutor, failing with NullPointerException if the result is null.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.CommandExecutor;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CommandExecutorFactory implements Factory {
  private final TagReaderModule module;

  private final Provider<BacAuthenticator> implProvider;

  public CommandExecutorFactory(TagReaderModule module,
      Provider<BacAuthenticator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static CommandExecutorFactory create(TagReaderModule module,
      Provider<BacAuthenticator> implProvider) {
    return new CommandExecutorFactory(module, implProvider);
  }

  /**
   * Static form for code that already has the module and the authenticator in hand, so no provider
   * is involved.
   */
  public static CommandExecutor provideCommandExecutor(TagReaderModule instance,
      BacAuthenticator impl) {
    return Objects.requireNonNull(instance.provideCommandExecutor(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each get call fetches a new provider value and runs the module method again; nothing is cached
   * in this factory.
   */
  @Override
  public Object get() {
    return createCommandExecutor();
  }

  public CommandExecutor createCommandExecutor() {
    return Objects.requireNonNull(module.provideCommandExecutor(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
