/*
 * Builds ISO 7816 command APDUs for internal authenticate, select, read binary and get challenge,
 * and sends each one through transmit. transmit wraps the command with the injected
 * SecureMessaging when it is active and passes it to the injected IsoDepSession. It then unwraps
 * the reply the same way and turns the status bytes into text through describeStatus and
 * statusWordMessages. Any status other than 0x90 0x00 is thrown as a KmcRuntimeException, so
 * callers only receive successful responses.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import org.apache.commons.codec.binary.Hex;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Logger2;
import com.cyvaren.mobile.sdk.chip.ApduProcessor;
import com.cyvaren.mobile.sdk.chip.IsoDepSession;
import com.cyvaren.mobile.sdk.chip.SecureMessaging;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CardApduProcessor implements ApduProcessor {

    private static final String TAG = "v";

    private static final byte CLA_ISO = (byte) 0x00;
    private static final byte INS_INTERNAL_AUTHENTICATE = (byte) 0x88;
    private static final byte INS_SELECT_FILE = (byte) 0xa4;
    private static final byte INS_GET_CHALLENGE = (byte) 0x84;
    private static final byte INS_READ_BINARY = (byte) 0xB0;

    @Inject
    public IsoDepSession nfcChannel;

    @Inject
    public SecureMessaging secureMessaging;

    @Inject
    public CardApduProcessor() {

    }

    /**
     * Keys at both levels must match the String.format("0x%02X") text made in transmit, with
     * upper-case hex, so status 6A 82 is looked up as "0x6A" and then "0x82". The "Success" text
     * under 0x90/0x00 is what transmit accepts, so changing it changes which responses pass.
     */
    public Map<String, Map<String, String>> statusWordMessages = new HashMap<String, Map<String, String>>() {{
        put("0x62", new HashMap<String, String>() {{
            put("0x00", "No information given");
            put("0x81", "Part of returned data may be corrupted");
            put("0x82", "End of file/record reached before reading Le bytes");
            put("0x83", "Selected file invalidated");
            put("0x84", "FCI not formatted according to ISO7816-4 section 5.1.5");
        }});
        put("0x63", new HashMap<String, String>() {{
            put("0x00", "No information given");
            put("0x81", "File filled up by the last write");
            put("0x82", "Card Key not supported");
            put("0x83", "Reader Key not supported");
            put("0x84", "Plain transmission not supported");
            put("0x85", "Secured Transmission not supported");
            put("0x86", "Volatile memory not available");
            put("0x87", "Non Volatile memory not available");
            put("0x88", "Key number not valid");
            put("0x89", "Key length is not correct");
            put("0xC", "Counter provided by X (valued from 0 to 15) (exact meaning depending on the command)");
        }});
        put("0x65", new HashMap<String, String>() {{
            put("0x00", "No information given");
            put("0x81", "Memory failure");
        }});
        put("0x67", new HashMap<String, String>() {{
            put("0x00", "Wrong length");
        }});
        put("0x68", new HashMap<String, String>() {{
            put("0x00", "No information given");
            put("0x81", "Logical channel not supported");
            put("0x82", "Secure messaging not supported");
        }});
        put("0x69", new HashMap<String, String>() {{
            put("0x00", "No information given");
            put("0x81", "Command incompatible with file structure");
            put("0x82", "Security status not satisfied");
            put("0x83", "Authentication method blocked");
            put("0x84", "Referenced data invalidated");
            put("0x85", "Conditions of use not satisfied");
            put("0x86", "Command not allowed (no current EF)");
            put("0x87", "Expected SM data objects missing");
            put("0x88", "SM data objects incorrect");
        }});
        put("0x6A", new HashMap<String, String>() {{
            put("0x00", "No information given");
            put("0x80", "Incorrect parameters in the data field");
            put("0x81", "Function not supported");
            put("0x82", "File not found");
            put("0x83", "Record not found");
            put("0x84", "Not enough memory space in the file");
            put("0x85", "Lc inconsistent with TLV structure");
            put("0x86", "Incorrect parameters P1-P2");
            put("0x87", "Lc inconsistent with P1-P2");
            put("0x88", "Referenced data not found");
        }});
        put("0x6B", new HashMap<String, String>() {{
            put("0x00", "Wrong parameter(s) P1-P2");
        }});
        put("0x6D", new HashMap<String, String>() {{
            put("0x00", "Instruction code not supported or invalid");
        }});
        put("0x6E", new HashMap<String, String>() {{
            put("0x00", "Class not supported");
        }});
        put("0x6F", new HashMap<String, String>() {{
            put("0x00", "No precise diagnosis");
        }});
        put("0x90", new HashMap<String, String>() {{
            put("0x00", "Success");
        }});
    }};

    /**
     * SW1 values 0x61, 0x64, 0x66 and 0x6C are described from SW1 alone, whatever SW2 holds.
     * Otherwise both map levels need an entry; 0x6A with 0x99, for example, gives "Unknown error -
     * 0x6A - 0x99".
     */
    private String describeStatus(String sw1, String sw2) {
        if (sw1.equals("0x61")) {
            return "SW2 indicates the number of response bytes still available";
        } else if (sw1.equals("0x64")) {
            return "State of non-volatile memory unchanged (SW2=00, other values are RFU)";
        } else if (sw1.equals("0x66")) {
            return "Reserved for security-related issues (not defined in this part of ISO/IEC 7816)";
        } else if (sw1.equals("0x6C")) {
            return "Wrong length Le: SW2 indicates the exact length";
        } else if (statusWordMessages.get(sw1) != null && statusWordMessages.get(sw1).get(sw2) != null) {
            return statusWordMessages.get(sw1).get(sw2);
        }

        return "Unknown error - " + sw1 + " - " + sw2;
    }

    @Override
    public ApduResponse internalAuthenticate(byte[] buffer) {

        // Lc is 0 for a null or empty buffer, and otherwise the low eight bits of its length, so a
        // 200-byte buffer gives 0xC8.
        byte lc = 0;

        if (buffer != null && buffer.length > 0) {
            lc = (byte) buffer.length;
        }

        ApduCommand cmd = new ApduCommand(CLA_ISO, INS_INTERNAL_AUTHENTICATE, (byte) 0, (byte) 0, (byte) lc, buffer, (byte) 0, true);
        ApduResponse resp = transmit(cmd, "Internal Authenticate");
        return resp;

    }

    @Override
    public ApduResponse select(byte p1, byte p2, byte[] data, byte le, boolean le_present) {

        // Lc is worked out from data as in internalAuthenticate, while P1, P2, Le and whether Le
        // is sent come from the caller.
        byte len = 0;

        if (data != null && data.length > 0) {
            len = (byte) data.length;
        }

        ApduCommand cmd = new ApduCommand(CLA_ISO, INS_SELECT_FILE, p1, p2, len, data, le, le_present);
        ApduResponse resp = transmit(cmd, "Select File");
        return resp;

    }

    /**
     * Every command built in this class goes through here. The hex logs show the command before
     * and after protection, and the response before unprotect. A failure for status 6A 82 carries
     * the cause "File not found, 0x6A, 0x82".
     */
    @Override
    public ApduResponse transmit(ApduCommand cmd, String logInfo) {

        ApduResponse response;

        try {
            Logger2.debug(TAG, logInfo);

            Logger2.verbose(TAG, "ApduCommand: " + Hex.encodeHexString(cmd.encode()));

            //check if secure messaging is present
            if (secureMessaging.isActive()) {
                // The protected command replaces cmd, so the wrapped form is what transceive
                // sends.
                cmd = secureMessaging.protect(cmd);
                Logger2.verbose(TAG, "SM ApduCommand: " + Hex.encodeHexString(cmd.encode()));
            }

            response = nfcChannel.transceive(cmd);
            //check if secure messaging is present
            if (secureMessaging.isActive()) {
                Logger2.verbose(TAG, "SM ApduResponse: " + Hex.encodeHexString(response.getBytes()));

                // Unprotect runs first, so the status bytes checked below come from the unwrapped
                // response.
                response = secureMessaging.unprotect(response);
            }

            String sw1 = String.format("0x%02X", response.getSw1());
            String sw2 = String.format("0x%02X", response.getSw2());

            String msg = describeStatus(sw1, sw2);
            Logger2.debug(TAG, "msg: " + msg);

            // Only 0x90 0x00 maps to "Success". Warnings such as 0x62 xx and the SW1-only cases
            // such as 0x61 are thrown as well.
            if (!msg.equalsIgnoreCase("Success")) {
                throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception(msg + ", " + sw1 + ", " + sw2));
            }

            return response;
        } catch (KmcRuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, e);
        }
    }

    @Override
    public ApduResponse readBinary(byte[] offset, byte le, boolean le_present) {
        // offset needs at least two bytes: the first becomes P1 and the second P2, as in the pair
        // built by SecureFileReader.lengthBytes.
        byte p1 = offset[0];
        byte p2 = offset[1];

        ApduCommand cmd = new ApduCommand(CLA_ISO, INS_READ_BINARY, p1, p2, (byte) 0, null, le, le_present);
        ApduResponse resp = transmit(cmd, "Read Binary");
        return resp;
    }

    @Override
    public ApduResponse getChallenge() {

        // Le is 8 and is sent, asking the card for eight bytes.
        ApduCommand cmd = new ApduCommand(CLA_ISO, INS_GET_CHALLENGE, (byte) 0, (byte) 0, (byte) 0, null, (byte) 8, true);
        ApduResponse resp = transmit(cmd, "Get Challenge");
        return resp;

    }

}
