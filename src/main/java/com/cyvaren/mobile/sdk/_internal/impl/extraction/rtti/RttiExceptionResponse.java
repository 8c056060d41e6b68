/*
 * Exposes an exception description stored as JSON text through the ExceptionResponse accessors,
 * and also builds such JSON from a Java exception. The text is the serialized state. Every
 * accessor first calls ensureParsed, which rebuilds the JSONObject when it is absent, so an
 * instance restored by Java serialization works again on first use.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RttiExceptionResponse implements ExceptionResponse , Serializable {

    public static final String EXCEPTION_MESSAGE_KEY = "exceptionMessage";

    public static final String EXCEPTION_TYPE_KEY = "exceptionType";

    public static final String INNER_EXCEPTION_KEY = "innerException";

    public static final String MESSAGE_KEY = "message";

    public static final String STACK_TRACE_KEY = "stackTrace";

    private String jsonText;

    // Parsed lazily from jsonText; not serialized
    private transient JSONObject parsedJson;

    private RttiExceptionResponse() {
    }

    /**
     * Parses at once, so malformed JSON fails here with a KmcRuntimeException instead of on a
     * later accessor call.
     */
    public RttiExceptionResponse(final String json) {
        if (json == null) {
            throw new IllegalArgumentException("json cannot be null");
        } else {
            jsonText = json;
            ensureParsed();
        }
    }

    private JSONObject getJsonObject(final String key) {
        ensureParsed();

        JSONObject result = parsedJson.optJSONObject(key);

        return result;
    }

    /**
     * Writes message, exceptionType and exceptionMessage keys, but no stackTrace or
     * innerException, into an ExtractionResponse with code 0. A JSONException is only printed, and
     * the response is still built from the keys put so far.
     */
    public static ExtractionResponse fromException(final Exception exception) {
        JSONObject errorJson = new JSONObject();

        try {
            errorJson.put(MESSAGE_KEY, exception.toString());
            errorJson.put(EXCEPTION_TYPE_KEY, exception.getClass().getName());
            errorJson.put(EXCEPTION_MESSAGE_KEY, exception.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ExtractionResponse(0, errorJson.toString());
    }

    private String getString(final String key) {
        ensureParsed();

        // optString gives an empty string for a missing key instead of throwing.
        return parsedJson.optString(key);
    }

    /**
     * parsedJson is null after deserialization because it is transient, so it is rebuilt here from
     * jsonText.
     */
    private void ensureParsed() {
        if (parsedJson == null) {
            try {
                parsedJson = new JSONObject(jsonText);
            } catch (JSONException exception) {
                throw new KmcRuntimeException(ErrorInfo.KMC_GN_DESERIALIZE_OBJECT_ERROR, exception);
            }
        }
    }


    @Override
    public String exceptionMessage() {
        return getString(EXCEPTION_MESSAGE_KEY);
    }


    @Override
    public String exceptionType() {
        return getString(EXCEPTION_TYPE_KEY);
    }


    @Override
    public ExceptionResponse innerException() {
        ExceptionResponse result = null;

        JSONObject innerExceptionJsonObject = getJsonObject(INNER_EXCEPTION_KEY);

        if (innerExceptionJsonObject != null) {
            // Sets both the parsed object and its text, so the inner response can also be
            // serialized. The method returns null when the key is absent or is not an object.
            RttiExceptionResponse rttiInnerException = new RttiExceptionResponse();
            rttiInnerException.parsedJson = innerExceptionJsonObject;
            rttiInnerException.jsonText = innerExceptionJsonObject.toString();
            result = rttiInnerException;
        }

        return result;
    }


    @Override
    public String message() {
        return getString(MESSAGE_KEY);
    }


    @Override
    public String stackTrace() {
        return getString(STACK_TRACE_KEY);
    }
}
