/*
 * Builds BarCodeFieldExtractor instances for Dagger. An instance made through create holds three
 * providers, and each get or newExtractor call pulls a fresh reader, parser and Base64 decoder
 * from them and passes them to the extractor's constructor, so any reuse of those objects depends
 * on the providers. The static createExtractor skips the providers and wires objects the caller
 * already has.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.IBase64Decoder;
import com.cyvaren.mobile.sdk._internal.extraction.id.BarCodeParser;
import com.cyvaren.mobile.sdk.barcode.BarCodeReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarCodeFieldExtractorFactory implements Factory {
    private final Provider<BarCodeReader> barCodeReaderProvider;
    private final Provider<BarCodeParser> barCodeParserProvider;
    private final Provider<IBase64Decoder> base64DecoderProvider;

    /**
     * Stores the providers without checking them, and none is called here; a null provider fails
     * only when newExtractor calls get on it.
     */
    public BarCodeFieldExtractorFactory(Provider<BarCodeReader> barCodeReaderProvider,
                                        Provider<BarCodeParser> barCodeParserProvider,
                                        Provider<IBase64Decoder> base64DecoderProvider) {
        this.barCodeReaderProvider = barCodeReaderProvider;
        this.barCodeParserProvider = barCodeParserProvider;
        this.base64DecoderProvider = base64DecoderProvider;
    }

    public static BarCodeFieldExtractorFactory create(Provider<BarCodeReader> barCodeReaderProvider,
                                                      Provider<BarCodeParser> barCodeParserProvider,
                                                      Provider<IBase64Decoder> base64DecoderProvider) {
        return new BarCodeFieldExtractorFactory(
                barCodeReaderProvider, barCodeParserProvider, base64DecoderProvider);
    }

    public static BarCodeFieldExtractor createExtractor(
            BarCodeReader barCodeReader,
            BarCodeParser barCodeParser,
            IBase64Decoder base64Decoder) {
        return new BarCodeFieldExtractor(
                barCodeReader, barCodeParser, base64Decoder);
    }

    @Override
    public Object get() {
        return newExtractor();
    }

    public BarCodeFieldExtractor newExtractor() {
        // The extractor constructor throws IllegalArgumentException if any provider returns null,
        // so a bad binding surfaces here rather than during extraction.
        return new BarCodeFieldExtractor(
                barCodeReaderProvider.get(), barCodeParserProvider.get(), base64DecoderProvider.get());
    }
}
