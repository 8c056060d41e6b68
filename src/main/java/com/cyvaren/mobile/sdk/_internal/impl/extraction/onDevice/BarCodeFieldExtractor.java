package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.kmc.ken.engines.data.BarCodeResult;
import com.cyvaren.kmc.ken.engines.data.BarCodeType;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.IBase64Decoder;
import com.cyvaren.mobile.sdk._internal.extraction.id.BarCodeParser;
import com.cyvaren.mobile.sdk._internal.extraction.id.IBarCodeFieldExtractor;
import com.cyvaren.mobile.sdk.barcode.BarCodeReader;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * An extractor of {@link DataField}s from bar codes.
 */
public class BarCodeFieldExtractor implements IBarCodeFieldExtractor {
    /** To decode the barcode information from images. */
    private final BarCodeReader barCodeReader;

    /** To parse information from the barcode. */
    private final BarCodeParser barCodeParser;

    /** To decode Base64-encoded strings. */
    private final IBase64Decoder base64Decoder;

    /**
     * Creates a {@link BarCodeFieldExtractor}.
     *
     * @param barCodeReader   Reads bar codes from images.
     * @param barCodeParser   Parses information from bar codes.
     * @param base64Decoder Used to decode Base64 strings.
     */
    @Inject
    public BarCodeFieldExtractor(BarCodeReader barCodeReader, BarCodeParser barCodeParser, IBase64Decoder base64Decoder) {
        // Each dependency is checked up front; a null throws IllegalArgumentException naming it.
        requireNonNull(barCodeReader, "reader");
        requireNonNull(barCodeParser, "parser");
        requireNonNull(base64Decoder, "base64Decoder");

        this.barCodeReader = barCodeReader;
        this.barCodeParser = barCodeParser;
        this.base64Decoder = base64Decoder;
    }

    /**
     * Extracts any {@link DataField}s found in a bar code image.
     * <p/>
     * If there is no image or no bar code types apply, returns a {@link Task}
     * with a null result. If no bar code is found or an error occurs, it is
     * returned in an unsuccessfully completed task.
     *
     * @param documentType The document type definition to use when parsing
     *                     the bar code.
     * @param jobDefinition The job definition to use when parsing the
     *                     bar code.
     * @param barCodeImage The image containing the bar code.
     * @return An asynchronous task that will succeed with any data fields
     * extracted from the bar code image.
     */
    @Override
    public Task<List<DataField>> extractFromImage(final String documentType, final String jobDefinition, Image barCodeImage) {
        // A missing image is not an error: the task succeeds with a null list, so callers must
        // check for null.
        if (barCodeImage == null) {
            return Task.forResult(null);
        }
        Set<BarCodeType> barCodeTypes = this.barCodeParser.getBarCodeTypes(documentType, jobDefinition);
        // With no bar code types for this document type and job definition, nothing is read and
        // the result is null as well.
        if (barCodeTypes.isEmpty()) {
            return Task.forResult(null);
        }
        // onSuccess runs only if reading succeeded; a failed or cancelled read passes through
        // unchanged.
        return this.barCodeReader.read(barCodeImage, documentType, jobDefinition, barCodeTypes)
                .onSuccess(new Continuation<BarCodeResult, List<DataField>>() {
                    @Override
                    public List<DataField> then(Task<BarCodeResult> task) throws Exception {
                        BarCodeResult result = task.getResult();
                        // No result counts as a failure: the task faults with
                        // KMC_BC_NO_BARCODE_FOUND instead of returning an empty list.
                        if (result == null) {
                            throw new KmcRuntimeException(ErrorInfo.KMC_BC_NO_BARCODE_FOUND);
                        } else {
                            return BarCodeFieldExtractor.extractBarCodes(BarCodeFieldExtractor.this, documentType, jobDefinition, result.getValue(), result.getType());

                        }
                    }
                });
    }

    /**
     * Extracts any {@link DataField}s found in the supplied bar code string.
     * <p/>
     * If an error occurs, it is returned in an unsuccessfully completed task.
     *
     * @param documentType The document type definition to use when parsing
     *                     the bar code.
     * @param jobDefinition The job definition to use when parsing the
     *                     bar code.
     * @param barCodeValue The bar code string to be parsed.
     * @param barCodeType The type (or class) of the bar code, its symbology.
     * @return An asynchronous task that will succeed with any data fields
     * extracted from the bar code string.
     */
    @Override
    public Task<List<DataField>> extractFromValue(final String documentType, final String jobDefinition, final String barCodeValue, final BarCodeType barCodeType) {
        // Task.call captures anything the parse throws as the task's fault, so this method does
        // not throw for bad input.
        return Task.call(new Callable<List<DataField>>() {
            public List<DataField> invokeParse() throws Exception {
                return BarCodeFieldExtractor.extractBarCodes(BarCodeFieldExtractor.this, documentType, jobDefinition, barCodeValue, barCodeType);
            }

            @Override
            public List<DataField> call() throws Exception {
                return invokeParse();
            }
        });
    }

    /**
     * Gives the anonymous task classes access to {@link #parseBarCodeFields}.
     */
    public static List extractBarCodes(BarCodeFieldExtractor extractor, String documentType, String jobDefinition, String value, BarCodeType barCodeType) {
        // Static bridge so the anonymous classes can reach the private parser; it returns a raw
        // List.
        return extractor.parseBarCodeFields(documentType, jobDefinition, value, barCodeType);
    }

    /**
     * Parses a bar code string.
     *
     * @param documentType The document type being processed.
     * @param jobDefinition The job definition being processed.
     * @param value        The value to parse.
     * @param barCodeType  The type of the bar code.
     * @return The fields in the bar code.
     */
    private List<DataField> parseBarCodeFields(String documentType, String jobDefinition, String value, BarCodeType barCodeType) {
        // Any value the decoder accepts as Base64 is decoded before parsing, even plain text that
        // happens to qualify.
        if (this.base64Decoder.isValidBase64(value)) {
            value = this.base64Decoder.decode(value);
        }

        try {
            return this.barCodeParser.parse(documentType, jobDefinition, barCodeType, value);
        } catch (KmcRuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new KmcRuntimeException(ErrorInfo.KMC_CL_INVALID_BARCODE_STRING, ex);
        }
    }

    /**
     * Throws IllegalArgumentException, not NullPointerException.
     */
    private static void requireNonNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " cannot be null");
        }
    }
}
