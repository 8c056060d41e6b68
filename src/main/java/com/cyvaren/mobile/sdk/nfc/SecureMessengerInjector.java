/*
 * Dagger members injector that assigns a SecureMessaging and an IsoDepSession to an existing
 * CardApduProcessor. The messenger goes into the processor's secureMessaging field and the session
 * into its nfcChannel field. SecureMessengerFactory also uses these static setters when it creates
 * processors.
 */
package com.cyvaren.mobile.sdk.nfc;

import dagger.MembersInjector;

import com.cyvaren.mobile.sdk.chip.IsoDepSession;
import com.cyvaren.mobile.sdk.chip.SecureMessaging;

import javax.inject.Provider;

public final class SecureMessengerInjector implements MembersInjector {
	private final Provider<SecureMessaging> messengerProvider;
	private final Provider<IsoDepSession> keyProvider;

	public SecureMessengerInjector(Provider<SecureMessaging> provider, Provider<IsoDepSession> provider2) {
		messengerProvider = provider;
		keyProvider = provider2;
	}

	public static void injectKey(CardApduProcessor processor, IsoDepSession session) {
		processor.nfcChannel = session;
	}

	public static void injectMessenger(CardApduProcessor processor, SecureMessaging secureMessaging) {
		processor.secureMessaging = secureMessaging;
	}

	public static MembersInjector<CardApduProcessor> create(Provider<SecureMessaging> provider,
							  Provider<IsoDepSession> provider2) {
		return new SecureMessengerInjector(provider, provider2);
	}

	/**
	 * Reads both providers on every call, so each injected processor receives whatever the
	 * providers return at that moment.
	 */
	public void inject(CardApduProcessor secureMessengerImpl) {
		injectMessenger(secureMessengerImpl, messengerProvider.get());
		injectKey(secureMessengerImpl, keyProvider.get());
	}

	@Override
	public void injectMembers(Object obj) {
		// The untyped entry point casts its argument, so anything other than a CardApduProcessor
		// causes a ClassCastException.
		inject((CardApduProcessor)obj);
	}
}
