/*
 * Dagger factory for NfcTagReader that holds five providers, one per injected field: connection,
 * commandSender, keyProvider, secureChannel and fileReader. get and createInstance construct a new
 * reader on each call and ask every provider once, assigning the results through
 * NfcTagReaderMembersInjector's static setters. newInstance only runs the constructor, so a reader
 * made that way has all five fields null until something injects them.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.CommandExecutor;
import com.cyvaren.mobile.sdk.chip.ChipFileReader;
import com.cyvaren.mobile.sdk.chip.IsoDepSession;
import com.cyvaren.mobile.sdk.chip.ApduProcessor;
import com.cyvaren.mobile.sdk.chip.SecureMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "all"})
public final class NfcTagReaderFactory2 implements Factory<NfcTagReader> {
  private final Provider<IsoDepSession> connectionProvider;

  private final Provider<ApduProcessor> commandSenderProvider;

  // Provider for the CommandExecutor stored in keyProvider, which readPassport uses to obtain
  // session keys.
  private final Provider<CommandExecutor> keyProviderProvider;

  private final Provider<SecureMessaging> secureChannelProvider;

  private final Provider<ChipFileReader> fileReaderProvider;

  public NfcTagReaderFactory2(Provider<IsoDepSession> connectionProvider,
      Provider<ApduProcessor> commandSenderProvider,
      Provider<CommandExecutor> keyProviderProvider,
      Provider<SecureMessaging> secureChannelProvider,
      Provider<ChipFileReader> fileReaderProvider) {
    this.connectionProvider = connectionProvider;
    this.commandSenderProvider = commandSenderProvider;
    this.keyProviderProvider = keyProviderProvider;
    this.secureChannelProvider = secureChannelProvider;
    this.fileReaderProvider = fileReaderProvider;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public NfcTagReader get() {
    return createInstance();
  }
  
  public static NfcTagReaderFactory2 create(
	      Provider<IsoDepSession> connectionProvider,
	      Provider<ApduProcessor> commandSenderProvider,
	      Provider<CommandExecutor> keyProviderProvider,
	      Provider<SecureMessaging> secureChannelProvider,
	      Provider<ChipFileReader> fileReaderProvider) {
	    return new NfcTagReaderFactory2(connectionProvider, commandSenderProvider, keyProviderProvider, secureChannelProvider, fileReaderProvider);
  }

  // Skips injection, so the fields must be set before the reader is used.
  public static NfcTagReader newInstance() {
    return new NfcTagReader();
  }

  // Whether readers share collaborators depends on what each provider returns; the factory adds no
  // caching of its own.
  public NfcTagReader createInstance() {
    NfcTagReader instance = new NfcTagReader();
    NfcTagReaderMembersInjector.setConnection(instance, connectionProvider.get());
    NfcTagReaderMembersInjector.setCommandSender(instance, commandSenderProvider.get());
    NfcTagReaderMembersInjector.setKeyProvider(instance, keyProviderProvider.get());
    NfcTagReaderMembersInjector.setSecureChannel(instance, secureChannelProvider.get());
    NfcTagReaderMembersInjector.setFileReader(instance, fileReaderProvider.get());
    return instance;
  }
}
