/*
 * Dagger members injector for NfcTagReader that fills its five public fields: connection,
 * commandSender, keyProvider, secureChannel and fileReader. injectMembers delegates to
 * injectFields, which reads each provider afresh on every call and overwrites whatever the fields
 * held. Each static setter assigns one field from a value already obtained, and
 * NfcTagReaderFactory2 calls them right after construction.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.CommandExecutor;
import com.cyvaren.mobile.sdk.chip.ChipFileReader;
import com.cyvaren.mobile.sdk.chip.IsoDepSession;
import com.cyvaren.mobile.sdk.chip.ApduProcessor;
import com.cyvaren.mobile.sdk.chip.SecureMessaging;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "all"})
public final class NfcTagReaderMembersInjector implements MembersInjector<NfcTagReader> {
  private final Provider<IsoDepSession> connectionProvider;

  private final Provider<ApduProcessor> commandSenderProvider;

  private final Provider<CommandExecutor> keyProviderProvider;

  private final Provider<SecureMessaging> secureChannelProvider;

  private final Provider<ChipFileReader> fileReaderProvider;

  public NfcTagReaderMembersInjector(Provider<IsoDepSession> connectionProvider,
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

  public static MembersInjector<NfcTagReader> create(
      Provider<IsoDepSession> connectionProvider,
      Provider<ApduProcessor> commandSenderProvider,
      Provider<CommandExecutor> keyProviderProvider,
      Provider<SecureMessaging> secureChannelProvider,
      Provider<ChipFileReader> fileReaderProvider) {
    return new NfcTagReaderMembersInjector(connectionProvider, commandSenderProvider, keyProviderProvider, secureChannelProvider, fileReaderProvider);
  }

  @Override
  public void injectMembers(NfcTagReader instance) {
        injectFields(instance);
    }

  // Each provider is queried once per call, so repeated injection may swap in new objects if a
  // provider returns new ones.
  public void injectFields(NfcTagReader instance) {
    instance.connection = connectionProvider.get();
    instance.commandSender = commandSenderProvider.get();
    instance.keyProvider = keyProviderProvider.get();
    instance.secureChannel = secureChannelProvider.get();
    instance.fileReader = fileReaderProvider.get();
  }

  public static void setConnection(NfcTagReader instance, IsoDepSession connection) {
    instance.connection = connection;
  }

  public static void setCommandSender(NfcTagReader instance, ApduProcessor commandSender) {
    instance.commandSender = commandSender;
  }

  // Replaces the key provider whose readSessionKeys supplies the secure-messaging keys.
  public static void setKeyProvider(NfcTagReader instance, CommandExecutor keyProvider) {
    instance.keyProvider = keyProvider;
  }

  // Replaces the secure channel that readPassport loads with session keys and clears afterward.
  public static void setSecureChannel(NfcTagReader instance, SecureMessaging secureChannel) {
    instance.secureChannel = secureChannel;
  }

  // Replaces the reader that readPassport uses for both chip files.
  public static void setFileReader(NfcTagReader instance, ChipFileReader fileReader) {
    instance.fileReader = fileReader;
  }
}
