/*
 * Turns Base64 text into a String and checks whether text is well-formed Base64. decode first
 * turns the Base64 into bytes. It then reads those bytes as text with strict decoders, trying each
 * charset in the array in turn. isValidBase64 removes all whitespace and then tests what is left
 * against a padded Base64 pattern.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import org.apache.commons.lang3.StringUtils;
import android.util.Base64;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.IBase64Decoder;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import javax.inject.Inject;

/**
 * Class used to decode Base64 string.
 */
public class Base64Decoder implements IBase64Decoder {
    /**
     * The order sets priority: bytes that are valid UTF-8 are read as UTF-8, and only bytes UTF-8
     * rejects fall through to ISO-8859-1.
     */
    private static final Charset[] charsets = {Charset.forName("UTF-8"), Charset.forName("ISO-8859-1")};

    private static String decodeBytes(byte[] bytes) {
        Charset[] candidates = charsets;
        int count = candidates.length;
        for (int i = 0; i < count; ++i) {
            Charset cs = candidates[i];

            try {
                // REPORT makes bad or unmappable bytes throw CharacterCodingException instead of
                // being replaced. That throw is what moves the loop on to the next charset.
                return cs.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                // not valid in this charset, try the next one
            }
        }
        // Reached only when every charset in the array has rejected the bytes.
        throw new KmcRuntimeException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION);
    }

    @Inject
    public Base64Decoder() {}

    @Override
    public String decode(String str) {
        // Android's decoder throws IllegalArgumentException on bad padding before any charset is
        // tried.
        return decodeBytes(Base64.decode(str, Base64.DEFAULT));
    }

    @Override
    public boolean isValidBase64(String base64) {
        String clean;

        // Empty or whitespace-only input becomes the empty string, which the pattern accepts
        // because every group in it is optional.
        if (StringUtils.isBlank(base64)) {
            clean = StringUtils.deleteWhitespace(base64);
        } else {
            int length = base64.length();
            char[] chars = new char[length];
            int offset = 0;

            for (int i = 0; i < length; ++i) {
                if (Character.isWhitespace(base64.charAt(i))) {
                    continue;
                }

                chars[offset++] = base64.charAt(i);
            }

            // The original string is reused when no whitespace was found.
            if (offset != length) {
                clean = new String(chars, 0, offset);
            } else {
                clean = base64;
            }
        }

        // The length must be a multiple of four, and only the last group may end in "=" or "==".
        // For example, "TWE=" matches and "TWE" does not.
        return clean.matches("^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$");
    }
}
