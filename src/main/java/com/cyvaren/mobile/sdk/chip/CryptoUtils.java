package com.cyvaren.mobile.sdk.chip;

import android.util.Pair;

/**
 * Padding, BER length fields and counters used by secure messaging and the TLV readers.
 */
public interface CryptoUtils {

    byte[] incrementValue(byte[] value);

    /**
     * ISO 9797-1 padding method 2; paddedBlockSize in bits.
     */
    byte[] padIso9797(byte[] buffer, int offset, int length, int paddedBlockSize);

    byte[] encodeLength(byte[] data);

    /**
     * @return the length and the number of bytes the length field takes
     */
    Pair<Integer, Integer> decodeLength(byte[] data);

    byte[] removePadding(byte[] data);

    int decodeShort(byte[] data);
}
