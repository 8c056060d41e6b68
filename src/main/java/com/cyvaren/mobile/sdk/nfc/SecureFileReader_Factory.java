/*
 * Dagger factory that builds a SecureFileReader and fills its apduProcessor and tlvCodec fields
 * from the two providers it was created with, calling each provider once per get.
 */
package com.cyvaren.mobile.sdk.nfc;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cyvaren.mobile.sdk.chip.ApduProcessor;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;

public final class SecureFileReader_Factory implements Factory {
    private final Provider<ApduProcessor> apduProcessorProvider;
    private final Provider<CryptoUtils> tlvCodecProvider;

    public SecureFileReader_Factory(Provider<ApduProcessor> apduProcessorProvider, Provider<CryptoUtils> tlvCodecProvider) {
        this.apduProcessorProvider = apduProcessorProvider;
        this.tlvCodecProvider = tlvCodecProvider;
    }

    public static SecureFileReader_Factory create(Provider<ApduProcessor> apduProcessorProvider, Provider<CryptoUtils> tlvCodecProvider) {
        return new SecureFileReader_Factory(apduProcessorProvider, tlvCodecProvider);
    }

    /**
     * Returns a reader whose two injected fields are still null, so it needs member injection
     * before readFile is used.
     */
    public static SecureFileReader newInstance() {
        return new SecureFileReader();
    }

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Both fields are set through the members injector right after construction, apduProcessor
     * first, so each instance from get is ready to read.
     */
    public SecureFileReader createInstance() {
        SecureFileReader instance = new SecureFileReader();
        SecureFileReader_MembersInjector.injectApduProcessor(instance, apduProcessorProvider.get());
        SecureFileReader_MembersInjector.injectTlvCodec(instance, tlvCodecProvider.get());
        return instance;
    }
}
