/*
 * Dagger members injector that assigns the public apduProcessor and tlvCodec fields of an existing
 * SecureFileReader. It takes them either from its stored providers through inject or directly
 * through the static setters that the factory calls.
 */
package com.cyvaren.mobile.sdk.nfc;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cyvaren.mobile.sdk.chip.ApduProcessor;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;

public final class SecureFileReader_MembersInjector implements MembersInjector {
    private final Provider<ApduProcessor> apduProcessorProvider;
    private final Provider<CryptoUtils> tlvCodecProvider;

    public SecureFileReader_MembersInjector(Provider<ApduProcessor> apduProcessorProvider, Provider<CryptoUtils> tlvCodecProvider) {
        this.apduProcessorProvider = apduProcessorProvider;
        this.tlvCodecProvider = tlvCodecProvider;
    }

    public static void injectTlvCodec(SecureFileReader instance, CryptoUtils tlvCodec) {
        instance.tlvCodec = tlvCodec;
    }

    public static void injectApduProcessor(SecureFileReader instance, ApduProcessor apduProcessor) {
        instance.apduProcessor = apduProcessor;
    }

    public static MembersInjector<SecureFileReader> create(Provider<ApduProcessor> apduProcessorProvider, Provider<CryptoUtils> tlvCodecProvider) {
        return new SecureFileReader_MembersInjector(apduProcessorProvider, tlvCodecProvider);
    }

    /**
     * Each call fetches from both providers, so a provider that creates new objects gives each
     * reader its own.
     */
    public void inject(SecureFileReader instance) {
        injectApduProcessor(instance, apduProcessorProvider.get());
        injectTlvCodec(instance, tlvCodecProvider.get());
    }


    @Override
    public void injectMembers(Object object) {
        inject((SecureFileReader) object);
    }
}
