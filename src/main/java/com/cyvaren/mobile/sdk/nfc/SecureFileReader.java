/*
 * Reads a whole elementary file from the chip through the injected ApduProcessor. readFile selects
 * the file, readHeader reads four bytes to learn the outer tag and length, and readRemainingChunks
 * reads the value with read binary commands until the declared length is reached. offset and
 * expectedLength are shared by these steps, so readFile resets them first and the steps must run
 * in that order. The result is the tag and length bytes followed by the value.
 */
package com.cyvaren.mobile.sdk.nfc;

import android.util.Pair;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk.chip.ApduProcessor;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;
import com.cyvaren.mobile.sdk.chip.ChipFileReader;

import java.util.Arrays;

import javax.inject.Inject;

public class SecureFileReader implements ChipFileReader {

    private static final String TAG = "q";

    @Inject
    public CryptoUtils tlvCodec;

    @Inject
    public ApduProcessor apduProcessor;

    private int offset;

    private int expectedLength;

    /**
     * The largest Le per read binary; (byte) 215 is sent as 0xD7.
     */
    private int maxChunkSize = 215;

    @Inject
    public SecureFileReader() {
    }

    private byte[] toByteArray(byte b) {
        return new byte[]{b};
    }

    private byte[] concat(byte[] a, byte[] b) {
        if (a == null) {
            return b;
        }

        if (b == null) {
            return a;
        }

        byte[] res = new byte[a.length + b.length];

        for (int i = 0; i < a.length + b.length; i++) {
            if (i < a.length) {
                res[i] = a[i];
            } else {
                res[i] = b[i - a.length];
            }
        }

        return res;
    }

    private byte[] readRemainingChunks() {
        byte[] fileContent = new byte[0];

        // For an expectedLength of 500, two reads of 215 bytes leave 70, which the last read asks
        // for. offset moves by 215 each time and then by the bytes actually returned.
        int leftToRead = expectedLength; // read in chunks of at most maxChunkSize bytes
        while (leftToRead > maxChunkSize) {
            byte[] binary = lengthBytes(offset);

            ApduResponse res = apduProcessor.readBinary(binary, (byte) maxChunkSize, true);
            fileContent = concat(fileContent, res.getData());

            leftToRead -= maxChunkSize;
            offset += maxChunkSize;
        }

        byte[] binary = lengthBytes(offset);

        ApduResponse res = apduProcessor.readBinary(binary, (byte) leftToRead, true);
        byte[] data = res.getData();
        offset += data.length;

        fileContent = concat(fileContent, data);

        // Short or long replies are caught here, since the loop counts each chunk as maxChunkSize
        // bytes.
        if (expectedLength != fileContent.length) {
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception(
                    "The file is not entirely read: expected: " + expectedLength + " read: " + fileContent.length));
        }

        return fileContent;
    }

    private byte[] readHeader() {
        byte[] binary = lengthBytes(offset);

        ApduResponse res = apduProcessor.readBinary(binary, (byte) 4, true);

        byte[] data = res.getData();

        // Byte 0 is taken as a one-byte tag and pair.second as the size of the length field. With
        // a three-byte length field, offset becomes 4 and the header is all four bytes read. Value
        // bytes that came in this reply are dropped and read again from offset.
        Pair<Integer, Integer> pair = tlvCodec.decodeLength(Arrays.copyOfRange(data, 1, data.length));

        expectedLength = pair.first;
        int offset2 = pair.second + 1;

        offset = offset2;
        byte[] header = Arrays.copyOfRange(data, 0, offset);

        return header;
    }

    private byte[] lengthBytes(int value) {
        byte[] buffer = null;

        // Splits the offset into P1 and P2, high byte first, so 300 gives 0x01 0x2C. Values above
        // 0xFFFF give null.
        if (value <= 0xFF) {
            buffer = concat(toByteArray((byte) 0x00), toByteArray((byte) value));
        } else if (value <= 0xFFFF) {
            buffer = concat(toByteArray((byte) (value >> 8)), toByteArray((byte) value));
        }

        return buffer;
    }

    @Override
    public byte[] readFile(byte[] fileId) {
        offset = 0;
        expectedLength = 0;

        apduProcessor.select((byte) 0x02, (byte) 0x0C, fileId, (byte) 0x00, false);

        byte[] header = readHeader();
        byte[] remaningChunks = readRemainingChunks();

        byte[] content = concat(header, remaningChunks);

        return content;
    }
}
