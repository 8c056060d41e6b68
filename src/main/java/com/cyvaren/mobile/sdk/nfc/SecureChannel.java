/*
 * Wraps command APDUs in secure-messaging data objects and unwraps the chip's replies, using the
 * session keys and send sequence counter that setKeys installs. protect builds a masked header, an
 * encrypted DO'87 for command data and a DO'97 for Le. It MACs them together with the counter
 * under macKey and appends the checksum as DO'8E. unprotect parses DO'87, DO'99 and DO'8E out of a
 * 9000 reply, recomputes the MAC and, on a match, returns the decrypted data followed by the inner
 * status bytes. Both methods advance the shared counter before computing their MAC, so calls must
 * follow the order of the exchanges with the chip.
 */
package com.cyvaren.mobile.sdk.nfc;

import android.util.Pair;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Logger2;
import com.cyvaren.mobile.sdk._internal.dagger.ActivityScope;
import com.cyvaren.mobile.sdk.chip.AesCipher;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;
import com.cyvaren.mobile.sdk.chip.SecureMessaging;

import java.util.Arrays;

import javax.inject.Inject;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Secure messaging for an MRTD chip: protects command APDUs and verifies and decrypts
 * response APDUs with the session keys KSenc, KSmac and the send sequence counter.
 */
@ActivityScope
public class SecureChannel implements SecureMessaging {

    private static final String TAG = "z";
    /**
     * Session encryption key for DO'87 data; set only by setKeys and null before that.
     */
    private byte[] encKey;
    /**
     * Session MAC key given to computeMac both for the command checksum and for the response
     * check.
     */
    private byte[] macKey;
    /**
     * Send sequence counter shared by protect and unprotect; each reassigns it with
     * crypto.incrementValue before building a MAC input.
     */
    private byte[] ssc;
    @Inject
    public AesCipher aesCipher;
    @Inject
    public CryptoUtils crypto;

    @Inject
    public SecureChannel() {
    }

    /**
     * Builds a DO'8E data object holding the given checksum.
     *
     * @param ccb - checksum computed over the protected command
     * @return - DO'8E: tag 0x8E, encoded length and checksum
     */
    private byte[] buildChecksumDo(byte[] ccb) { //NOSONAR
        byte[] do8e = new byte[1];
        byte[] do8eData;
        // encodeLength turns the checksum's byte count into the length field placed between tag
        // 0x8E and the checksum.
        byte[] cc = crypto.encodeLength(ccb);
        do8eData = ArrayUtils.addAll(cc, ccb);
        do8e[0] = (byte) 0x8E;
        do8e = ArrayUtils.addAll(do8e, do8eData);
        Logger2.logHeading("Build DO'8E");
        Logger2.logDetail("DO8E: " + Hex.encodeHexString(do8e));

        return do8e;
    }

    /**
     * Decrypts/verifies checksum of response APDU from MRTD's chip. Assumes
     * secure channel is established with keys KSenc, KSmac and Send Sequence Counter.
     *
     * @param response - encrypted response APDU received from MRTD's chip
     */
    @Override
    public ApduResponse unprotect(ApduResponse response) { //NOSONAR
        ApduResponse responseApdu;
        // Only a plain 9000 outer status is treated as protected; any other reply is returned
        // untouched and the SSC is not advanced.
        if (response.getSw1() == (byte) 0x90 && response.getSw2() == 0x00) {
            byte[] respValue = response.getBytes();
            Logger2.logStep(TAG, "Receive response APDU of MRTD's chip");
            Logger2.logData(TAG, "RAPDU: " + Hex.encodeHexString(respValue));
            //response data = DO'87 (optional) + DO'99 + DO'8E
            byte[] do87 = null;
            byte[] do87Value = null;
            int cursor = 0;
            // DO'87 is optional and, when present, must come first, so only index 0 is checked for
            // its tag.
            if (respValue[cursor] == (byte) 0x87) {
                // decodeLength gets the bytes after the tag; the code uses first as the value
                // length and second as the number of bytes the length field itself takes.
                Pair<Integer, Integer> lengthPair = crypto.decodeLength(Arrays.copyOfRange(respValue, 1, respValue.length));
                int length = lengthPair.first;
                int firstValue = lengthPair.second;
                // Moves cursor past the tag and the length field onto the padding indicator; with
                // a one-byte length field, as in 87 09 01 followed by 8 bytes, cursor becomes 2.
                cursor = cursor + 1 + firstValue;
                // The value must start with 0x01, the same lead byte that buildDo87 puts before
                // the ciphertext.
                if (respValue[cursor] != 0x01) {
                    Logger2.logError(TAG, "DO87 malformed, must be 87 L 01 <encdata> : ");
                    throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION,
                            new Exception("DO87 malformed, must be 87 L 01 <encdata> : "
                                    + Hex.encodeHexString(respValue)));
                }
                // The whole DO'87 feeds the MAC, while only the ciphertext after 0x01 is
                // decrypted; with length 9 and cursor 2, do87 is bytes 0..10, do87Value is bytes
                // 3..10, and cursor then moves to 11.
                do87 = Arrays.copyOfRange(respValue, 0, cursor + length);
                do87Value = Arrays.copyOfRange(respValue, cursor + 1, cursor + length);
                cursor += length;
            }
            // DO'99: tag, length and the two status bytes
            cursor += 4;
            // After the bump, the four bytes before cursor are DO'99 (tag, length, SW1, SW2); in
            // the example these are bytes 11..14 and cursor is 15, or bytes 0..3 when no DO'87 is
            // present.
            byte[] sw = Arrays.copyOfRange(respValue, cursor - 4, cursor);
            byte sw1 = respValue[cursor - 2];
            byte sw2 = respValue[cursor - 1];
            // DO'99 is mandatory and must carry exactly two status bytes.
            if (sw[0] == (byte) 0x99 && sw[1] == 0x02) {
                if (respValue[cursor] == (byte) 0x8e) {
                    // DO'8E must follow DO'99 directly, and its single length byte is read
                    // unsigned through & 255.
                    int do8eLength = (int) respValue[cursor + 1] & 255;
                    byte[] cc = Arrays.copyOfRange(respValue, cursor + 2, cursor + 2 + do8eLength);
                    byte[] do8e = Arrays.copyOfRange(respValue, cursor, cursor + 2 + do8eLength);
                    String roDos = " DO 87";
                    if (do87 == null || do87.length <= 0) {
                        roDos = "";
                    }
                    if (sw.length > 0) {
                        roDos += " DO 99";
                    }
                    Logger2.logHeading("Verify RAPDU CC by computing MAC of" + roDos);
                    // The counter advances before the comparison, so it moves on even when the
                    // checksum then fails.
                    ssc = crypto.incrementValue(ssc);
                    Logger2.logStep(TAG, "Increment SSC with 1");
                    Logger2.logDetail("SSC: " + Hex.encodeHexString(ssc));
                    // The MAC input is SSC, then DO'87, then DO'99; ArrayUtils.addAll skips a null
                    // do87, so a reply without data is MACed over SSC and DO'99 only.
                    byte[] k = ArrayUtils.addAll(ArrayUtils.addAll(ssc, do87), sw);
                    k = crypto.padIso9797(k, 0,
                            k.length, 64);
                    Logger2.logStep(TAG, "Concatenate SSC and" + roDos + " and add padding");
                    Logger2.logDetail("K: " + Hex.encodeHexString(k));
                    Logger2.logStep(TAG, "Compute MAC with KSmac");
                    byte[] ccb = aesCipher.computeMac(macKey, k, false); //NOSONAR
                    Logger2.logData(TAG, "CCb: " + Hex.encodeHexString(ccb));
                    // Arrays.equals also fails when the lengths differ, so a DO'8E that is shorter
                    // or longer than the computed MAC is rejected.
                    boolean validCc = Arrays.equals(cc, ccb);
                    Logger2.logStep(TAG, "Compare CC with data of DO'8E of rapdu");
                    Logger2.logData(TAG, "" + Hex.encodeHexString(cc)
                            + " == "
                            + Hex.encodeHexString(ccb)
                            + " ? "
                            + validCc);
                    if (validCc) {
                        byte[] decrypted = new byte[0];
                        if (do87Value != null && do87Value.length > 0) {
                            // Decrypts under encKey with aesCipher's IV; removePadding then strips
                            // the padding from the plaintext.
                            decrypted = aesCipher.decrypt3Des(encKey, do87Value, aesCipher.getIV());
                            decrypted = crypto.removePadding(decrypted);
                            Logger2.logStep(TAG, "Decrypt data of DO'87 with KSenc");
                            Logger2.logData(TAG, "DecryptedData: " + Hex.encodeHexString(decrypted));
                        }
                        // The result is the plaintext, or nothing when there is no DO'87, followed
                        // by SW1 and SW2 taken from DO'99.
                        byte[] value = ArrayUtils.add(decrypted, sw1);
                        value = ArrayUtils.add(value, sw2);
                        Logger2.logData(TAG, "Unprotected response apdu: "
                                + Hex.encodeHexString(value));

                        responseApdu = new ApduResponse(value);
                    } else {
                        Logger2.logError(TAG, "Invalid checksum for the rapdu");
                        throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION,
                                new Exception("Invalid checksum for the rapdu : " + new String(Hex.encodeHex(respValue, false))));
                    }
                } else {
                    Logger2.logError(TAG, "Mandatory id DO'87' and/or DO'99' is not present");
                    throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION,
                            new Exception("Mandatory id DO'87' and/or DO'99' is not present"));
                }
            } else {
                Logger2.logError(TAG, "Mandatory DO'99' is not present");
                throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION,
                        new Exception("Mandatory DO'99' is not present"));
            }
        } else {
            responseApdu = response;
        }

        return responseApdu;
    }

    private byte[] buildCmdHeader(ApduCommand command) {
        byte[] commandHeader;
        Logger2.logStep(TAG, "Mask class byte and pad command header");
        // class byte of a protected command is always 0x0C
        byte cla = 0x0C;
        commandHeader = new byte[]{cla,
                command.getIns(),
                command.getP1(),
                command.getP2()};
        // The padded header is the part of M that enters the MAC, while protect sends only its
        // first four bytes as CLA, INS, P1 and P2.
        commandHeader = crypto.padIso9797(commandHeader, 0,
                commandHeader.length, 64);
        Logger2.logData(TAG, "CmdHeader: " + Hex.encodeHexString(commandHeader));
        return commandHeader;
    }

    private byte[] buildDo87(ApduCommand command) {
        byte[] do87Value;
        byte[] do87TagLengthValue;
        byte[] do87;

        // Command data is padded with the same padIso9797 call used for MAC inputs before it is
        // encrypted under encKey.
        do87Value = crypto.padIso9797(command.getData(), 0,
                command.getData().length, 64);
        do87Value = aesCipher.encrypt3Des(encKey, do87Value, aesCipher.getIV());
        do87Value = ArrayUtils.addAll(new byte[]{(byte) 0x01}, do87Value); //append 01 before Value
        // The encoded length counts the 0x01 byte plus the ciphertext, which matches how unprotect
        // reads DO'87.
        byte[] do87TagLength = crypto.encodeLength(do87Value);
        do87TagLengthValue = ArrayUtils.addAll(do87TagLength, do87Value);

        do87 = new byte[]{(byte) 0x87};
        do87 = ArrayUtils.addAll(do87, do87TagLengthValue);
        Logger2.logHeading("Build DO'87");
        Logger2.logDetail("DO87: " + Hex.encodeHexString(do87));

        return do87;
    }

    private byte[] buildDo97(ApduCommand command) {
        byte[] do97;
        // DO'97 holds a single Le byte, so its length field is fixed at 0x01.
        do97 = new byte[]{(byte) 0x97, 0x01};
        do97 = ArrayUtils.add(do97, command.getLe());
        Logger2.logHeading("Build DO'97");
        Logger2.logDetail("DO97: " + Hex.encodeHexString(do97));
        return do97;
    }

    /**
     * Encrypts and MACs a command APDU.
     *
     * @return protected command: masked header, DO'87 and DO'97 if present, and DO'8E
     */
    @Override
    public ApduCommand protect(ApduCommand command) {//NOSONAR
        ApduCommand protectedCommand;
        StringBuilder logCcDos;
        byte[] cmdHeader;
        byte[] do87 = null;
        byte[] do97 = null;

        cmdHeader = buildCmdHeader(command);
        logCcDos = new StringBuilder("commandHeader + ");
        // DO'87 is built only for non-null, non-empty data; a command without data sends no DO'87.
        if (command.getData() != null && command.getData().length > 0) {
            logCcDos.append(" DO87");
            do87 = buildDo87(command);
        }
        if (command.isIncludeLe()) {
            logCcDos.append("DO97");
            do97 = buildDo97(command);
        }
        // M is the padded header plus whichever of DO'87 and DO'97 exist, because addAll skips
        // null arrays.
        byte[] m = ArrayUtils.addAll(ArrayUtils.addAll(cmdHeader, do87), do97);
        Logger2.logStep(TAG, logCcDos.toString());
        Logger2.logDetail("M: " + Hex.encodeHexString(m));
        // Advanced here and again in unprotect for each well-formed 9000 reply, so a complete
        // exchange moves the counter by two.
        ssc = crypto.incrementValue(ssc);
        Logger2.logHeading("Compute MAC of M");
        Logger2.logStep(TAG, "Increment SSC with 1");
        Logger2.logDetail("SSC: " + Hex.encodeHexString(ssc));
        // N is the new SSC followed by M; it is padded and then MACed with macKey.
        byte[] n = ArrayUtils.addAll(ssc, m);
        n = crypto.padIso9797(n, 0, n.length, 64);
        Logger2.logStep(TAG, "Concateate SSC and M and add padding");
        Logger2.logDetail("N: " + Hex.encodeHexString(n));
        byte[] cc = aesCipher.computeMac(macKey, n, false);//NOSONAR
        Logger2.logStep(TAG, "Compute MAC over N with KSmac");
        Logger2.logData(TAG, "CC: " + Hex.encodeHexString(cc));

        // The checksum is wrapped as DO'8E and placed last, after the optional objects, as
        // unprotect expects in replies.
        byte[] do8e = buildChecksumDo(cc);

        //DO'87 (conditional) + DO'97 (conditional) + DO'8E
        byte[] protectedData = ArrayUtils.addAll(ArrayUtils.addAll(do87, do97), do8e);
        //------ Construct protected APDU-------
        protectedCommand = new ApduCommand(cmdHeader[0], cmdHeader[1], cmdHeader[2], cmdHeader[3], (byte) protectedData.length, protectedData, (byte) 0, true);
        Logger2.logStep(TAG, "Construct and send protected APDU");
        Logger2.logData(TAG, "ProtectedAPDU: " + Hex.encodeHexString(protectedCommand.encode()));
        return protectedCommand;
    }

    @Override
    public void setKeys(byte[] k1, byte[] k2, byte[] ssc) { //NOSONAR
        // k1 becomes the encryption key, k2 the MAC key and ssc the starting counter; the arrays
        // are stored as given.
        encKey = k1;
        macKey = k2;
        this.ssc = ssc;
    }

    @Override
    public boolean isActive() {
        // True only after setKeys has supplied non-null values for all three fields.
        return encKey != null && macKey != null && ssc != null;
    }

}
