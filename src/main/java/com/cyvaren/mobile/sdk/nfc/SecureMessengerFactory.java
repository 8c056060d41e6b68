/*
 * Dagger factory that builds a new CardApduProcessor on every get() call. It fills the processor's
 * secureMessaging and nfcChannel fields from the two providers through SecureMessengerInjector's
 * static setters. newInstance builds one with those fields left unset.
 */
package com.cyvaren.mobile.sdk.nfc;

import dagger.internal.Factory;

import com.cyvaren.mobile.sdk.chip.IsoDepSession;
import com.cyvaren.mobile.sdk.chip.SecureMessaging;

import javax.inject.Provider;

public final class SecureMessengerFactory implements Factory {
	private final Provider<SecureMessaging> messengerProvider;
	private final Provider<IsoDepSession> keyProvider;

	public SecureMessengerFactory(Provider<SecureMessaging> provider, Provider<IsoDepSession> provider2) {
		messengerProvider = provider;
		keyProvider = provider2;
	}

	public static SecureMessengerFactory create(Provider<SecureMessaging> provider, Provider<IsoDepSession> provider2) {
		return new SecureMessengerFactory(provider, provider2);
	}

	public static CardApduProcessor newInstance() {
		return new CardApduProcessor();
	}

	@Override
	public Object get() {
		return createInstance();
	}

	public CardApduProcessor createInstance() {
		CardApduProcessor secureMessengerImpl = new CardApduProcessor();
		// Each call asks both providers again, injecting the messenger first and then the session.
		SecureMessengerInjector.injectMessenger(secureMessengerImpl, messengerProvider.get());
		SecureMessengerInjector.injectKey(secureMessengerImpl, keyProvider.get());
		return secureMessengerImpl;
	}
}
