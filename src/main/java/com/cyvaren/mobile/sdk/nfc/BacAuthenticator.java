/*
 * Runs Basic Access Control against a passport chip. readSessionKeys turns the document number,
 * birth date and expiry date from the tag parameters into a key seed, then into encryption and MAC
 * keys. It asks the chip for a challenge, sends back an encrypted and MACed MUTUAL AUTHENTICATE
 * payload, and checks and decrypts the chip's reply. The random values and keys of one run live in
 * instance fields, so deriveKeys must run before buildMutualAuthCommand, and that before
 * verifyResponse. The result lists the session encryption key, the session MAC key and the send
 * sequence counter, in that order.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.kmc.ken.engines.data.NFCTagParameters;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Logger2;
import com.cyvaren.mobile.sdk._internal.dagger.ActivityScope;
import com.cyvaren.mobile.sdk.chip.AesCipher;
import com.cyvaren.mobile.sdk.chip.ApduProcessor;
import com.cyvaren.mobile.sdk.chip.CommandExecutor;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.ArrayUtils;

@SuppressWarnings("javadoc")
@ActivityScope
public class BacAuthenticator implements CommandExecutor {

    private static final String TAG = "f";

    @Inject
    public ApduProcessor commandSender;

    @Inject
    public AesCipher cipher;

    /**
     * Counter appended to the seed when deriving an encryption key; deriveKey also compares its
     * argument with this array's content to decide whether to return a 24-byte key.
     */
    private byte[] encCounter = {
            0x00, 0x00, 0x00, 0x01
    };
    /**
     * Counter for MAC-key derivation; keys derived with it stay 16 bytes.
     */
    private byte[] macCounter = {
            0x00, 0x00, 0x00, 0x02
    };

    /**
     * Basic access keys from the MRZ fields, set by deriveKeys and used to encrypt and MAC the
     * authentication payload and to check the reply.
     */
    private byte[] kEnc = null;
    private byte[] kMac = null;
    /**
     * Terminal key share (16 bytes), chip challenge and terminal random (8 bytes) are set by
     * buildMutualAuthCommand and read back by verifyResponse; each run overwrites them.
     */
    private byte[] kIfd = null;
    private byte[] rndIcc = null;
    private byte[] rndIfd = null;

    /**
     * Set by setTagParameters; readSessionKeys passes it to deriveKeys, so it must be set first.
     */
    private NFCTagParameters tagParameters;

    @Inject
    public BacAuthenticator() {
    }

    /**
     * Builds the 8-byte send sequence counter from the last 4 bytes of each input: for left bytes
     * 0..7 and right bytes 8..15 the result is 4 5 6 7 12 13 14 15. Both inputs must be exactly 8
     * bytes or IllegalStateException is thrown.
     */
    private byte[] combineHalves(final byte[] leftHalf, final byte[] rightHalf) {
        if (((leftHalf == null) || (leftHalf.length != 8)) || ((rightHalf == null) || (rightHalf.length != 8))) {
            throw new IllegalStateException("Wrong length input");
        }
        final byte[] key = new byte[8];
        System.arraycopy(leftHalf, 4, key, 0, 4);
        System.arraycopy(rightHalf, 4, key, 4, 4);
        return key;
    }

    /**
     * Computes the MRZ check digit. Each character is valued (digits as themselves, '<' as 0,
     * letters from 'a' or 'A' = 10 upward), multiplied by the repeating weights 7, 3, 1, and
     * summed modulo 10. For "12" the running sum is 1*7 = 7, then (7 + 2*3) % 10 = 3, giving "3".
     * An empty string gives "0".
     */
    private String computeCheckDigit(final String data) {
        final char[] digits = data.toCharArray();
        int result = 0;
        final int[] weighting = {
                7, 3, 1
        };
        for (int i = 0; i < digits.length; i++) {
            int value = digits[i];
            if (Character.isDigit((char) value)) {
                // Subtracts the code of '0', turning '0'..'9' into 0..9.
                value -= 48;
            } else if (value == '<') {
                value = 0;
            } else {
                // Maps 'a' or 'A' to 10, 'b' to 11 and so on, by offset from 'a'.
                value = Character.toLowerCase((char) value) - 97 + 10;
            }
            // Reducing after each step keeps result in 0..9 and gives the same final digit as
            // reducing the full sum.
            result = (result + (weighting[i % weighting.length] * value)) % 10;
        }
        return Integer.toString(result);
    }

    /**
     * Fills kEnc and kMac from the three MRZ fields; per deriveKey, kEnc comes out 24 bytes and
     * kMac 16 bytes.
     */
    private void deriveKeys(final NFCTagParameters params) {
        final byte[] kSeed = computeKseed(params.getIdNumber(), params.getDateOfBirth(), params.getExpirationDate());
        final List<byte[]> keys = deriveSessionKeys(kSeed);
        Logger2.info(TAG, "Calculate the Basic Acces Keys Kenc and Kmac");
        kEnc = keys.get(0);
        kMac = keys.get(1);
    }

    /**
     * Hashes the seed followed by the counter with SHA-1, keeps the first 16 of the 20 hash bytes
     * and sets odd parity on each byte. The counter is matched by content against encCounter to
     * pick the longer key form.
     */
    private byte[] deriveKey(final byte[] kSeed, final byte[] c) {
        final byte[] hash = sha1(ArrayUtils.addAll(kSeed, c));
        final boolean isEncryptionKey = Arrays.equals(encCounter, c);
        final byte[] key = Arrays.copyOfRange(hash, 0, 16);
        if (isEncryptionKey) {
            // The encryption key is extended to a 24-byte 3DES key (K1 K2 K1)
            final byte[] desKey = adjustParity(key);
            return ArrayUtils.addAll(desKey, Arrays.copyOfRange(desKey, 0, 8));
        }
        return adjustParity(key);
    }

    /**
     * Concatenates each field followed by its check digit (document number, digit, birth date,
     * digit, expiry date, digit). It hashes the string's bytes in the platform default charset
     * with SHA-1 and keeps the first 16 bytes as the seed.
     */
    private byte[] computeKseed(final String idNumber, final String dateOfBirth, final String expirationDate) {
        final StringBuilder mrzInfo = new StringBuilder();
        mrzInfo.append(idNumber);
        mrzInfo.append(computeCheckDigit(idNumber));
        mrzInfo.append(dateOfBirth);
        mrzInfo.append(computeCheckDigit(dateOfBirth));
        mrzInfo.append(expirationDate);
        mrzInfo.append(computeCheckDigit(expirationDate));

        Logger2.info(TAG, "Calculate the SHA-1 hash of MRZ Information");
        final byte[] kSeedHash = sha1(mrzInfo.toString().getBytes());

        Logger2.info(TAG, "Take the most significant 16 bytes to form the Kseed");

        return Arrays.copyOfRange(kSeedHash, 0, 16);
    }

    /**
     * Expects the reply as 32 bytes of ciphertext followed by a MAC. The MAC is checked with kMac
     * before decryption, so a reply with a wrong MAC is rejected undecrypted. The plaintext must
     * echo rndIfd at bytes 8..15; bytes 16..31 are the chip's key share, which is XORed with kIfd
     * to seed the session keys.
     */
    private List<byte[]> verifyResponse(final byte[] response) {
        Logger2.step("Decrypt and verify received data and compare received RND.IFD with generated RND.IFD");

        final byte[] data = Arrays.copyOfRange(response, 0, 32);
        final byte[] computedMac = cipher.computeMac(kMac, data, true);
        final byte[] receivedMac = Arrays.copyOfRange(response, 32, response.length);
        if (!Arrays.equals(computedMac, receivedMac)) {
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("BACException: The MAC value is not correct"));
        } else {
            final byte[] plain = cipher.decrypt3Des(kEnc, data, cipher.getIV());
            if (!Arrays.equals(rndIfd, Arrays.copyOfRange(plain, 8, 16))) {
                throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("BACException: The RND.IFD value is not correct"));
            }
            final byte[] kIcc = Arrays.copyOfRange(plain, 16, 32);
            final byte[] kSeed = cipher.xorBlocks(kIfd, kIcc);
            Logger2.step("Calculate XOR of Kifd and Kicc");
            final byte[] ksEnc = deriveKey(kSeed, encCounter);
            final byte[] ksMac = deriveKey(kSeed, macCounter);
            Logger2.step("Calculate Session Keys (KSenc and KSmac)");
            // rndIcc supplies the first four bytes of the counter and rndIfd the last four.
            final byte[] ssc = combineHalves(rndIcc, rndIfd);
            Logger2.step("Calculate Send Sequence Counter");
            Logger2.trace("SSC: " + Hex.encodeHexString(ssc));
            final byte[][] ret = {
                    ksEnc, ksMac, ssc
            };

            // Callers read the encryption key, MAC key and counter at indices 0, 1 and 2, so this
            // order must stay.
            return Arrays.asList(ret);
        }
    }

    /**
     * Wraps the payload in an APDU whose length field is the payload length cast to a byte, and
     * sends it through commandSender; the reply's data is what verifyResponse checks.
     */
    private ApduResponse sendMutualAuthenticate(final byte[] data) {
        final byte size = (byte) data.length;
        final ApduCommand mutualAuthenticateCmdData = new ApduCommand((byte) 0, (byte) 130, (byte) 0, (byte) 0, size, data, (byte) 40, true);
        return commandSender.transmit(mutualAuthenticateCmdData, "Mutual Authentication");
    }

    /**
     * Stores the chip challenge, draws fresh rndIfd and kIfd, and builds S = rndIfd || rndIcc ||
     * kIfd, which is 32 bytes for an 8-byte challenge. S is encrypted with kEnc, the ciphertext is
     * MACed with kMac, and the command data is ciphertext followed by MAC. deriveKeys must already
     * have set kEnc and kMac.
     */
    private byte[] buildMutualAuthCommand(final byte[] rndIcc) {
        this.rndIcc = rndIcc;
        Logger2.info(TAG, "Request an 8 byte random number from the MRTD's chip");
        Logger2.trace("RND.ICC: " + Hex.encodeHexString(this.rndIcc));

        Logger2.step("Generate an 8 byte random and a 16 byte random");
        rndIfd = randomBytes(8);
        kIfd = randomBytes(16);
        Logger2.trace("RND.IFD: " + Hex.encodeHexString(rndIfd));

        final byte[] s = ArrayUtils.addAll(ArrayUtils.addAll(rndIfd, rndIcc), kIfd);

        Logger2.info(TAG, "Concatenate RND.IFD, RND.ICC and Kifd");

        final byte[] eifd = cipher.encrypt3Des(kEnc, s, cipher.getIV());
        Logger2.step("Encrypt S with DES3 key: Kenc");
        Logger2.trace("Eifd: " + Hex.encodeHexString(eifd));

        final byte[] mifd = cipher.computeMac(kMac, eifd, true);
        Logger2.step("Compute MAC over eifd with DES3 key: Kmac");
        Logger2.trace("Mifd: " + Hex.encodeHexString(mifd));

        final byte[] cmdData = ArrayUtils.addAll(eifd, mifd);
        Logger2.step("Construct command data for MUTUAL AUTHENTICATE");
        Logger2.trace("cmd_data: " + Hex.encodeHexString(cmdData));
        return cmdData;
    }

    /**
     * Returns the pair in fixed order, encryption key then MAC key; deriveKeys reads them back by
     * index.
     */
    private List<byte[]> deriveSessionKeys(final byte[] kSeed) {
        Logger2.info(TAG, "Compute Encryption key (c: " + Hex.encodeHexString(encCounter) + ")");
        final byte[] kSEnc = deriveKey(kSeed, encCounter);
        Logger2.info(TAG, "Compute MAC key (c: " + Hex.encodeHexString(macCounter) + ")");
        final byte[] kSMac = deriveKey(kSeed, macCounter);
        return Arrays.asList(kSEnc, kSMac);
    }

    /**
     * Fills a new array of the given size from a freshly created SecureRandom.
     */
    private byte[] randomBytes(final int size) {
        final SecureRandom generator = new SecureRandom();

        final byte[] rnd = new byte[size];
        generator.nextBytes(rnd);
        return rnd;
    }

    /**
     * Any failure, including SHA-1 being unavailable, is rethrown as a KmcRuntimeException with
     * the NFC error code.
     */
    private byte[] sha1(final byte[] input) {
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            mDigest.update(input);
            return mDigest.digest();
        } catch (final Exception e) {
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, e);
        }
    }

    @Override
    public void setTagParameters(final NFCTagParameters params) {
        tagParameters = params;
    }

    // Sets the lowest bit of every byte so that each byte has odd parity
    public byte[] adjustParity(final byte[] key) {
        for (int i = 0; i < key.length; i++) {
            // Bit 0 of key[i] >> k is bit k of the byte for k from 1 to 7, so XORing them gives
            // the parity of the upper seven bits. The final ^ 0x01 flips it so the whole byte ends
            // odd: 0x00 becomes 0x01, and 0x03 becomes 0x02.
            final byte parity = (byte) ((key[i] >> 1 ^ key[i] >> 2 ^ key[i] >> 3 ^ key[i] >> 4 ^ key[i] >> 5 ^ key[i] >> 6 ^ key[i] >> 7) ^ 0x01);

            key[i] = (byte) ((key[i] & 0xFE) | (parity & 0x01));
        }

        // The array is changed in place and the same array is returned, so the caller's input is
        // modified too.
        return key;
    }

    /**
     * Runs one full authentication: derive the basic keys from tagParameters, fetch the chip
     * challenge, send the mutual-authentication command and verify the reply. The steps must stay
     * in this order because each fills fields the next one reads.
     */
    @Override
    public List<byte[]> readSessionKeys() {

        List<byte[]> result = null;
        KmcRuntimeException error = null;

        try {

            deriveKeys(tagParameters);

            final byte[] chipRndIcc = commandSender.getChallenge().getData();
            final byte[] authenticateCmdData = buildMutualAuthCommand(chipRndIcc);
            final ApduResponse authentificateResponse = sendMutualAuthenticate(authenticateCmdData);

            result = verifyResponse(authentificateResponse.getData());

        } catch (final KmcRuntimeException exception) {
            // A KmcRuntimeException is rewrapped with the text of its cause, so the inner BAC
            // message shows in the new exception; other exceptions, such as one from a null
            // tagParameters, contribute their message.
            error = new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("Authentication Exception: " + exception.getCause()));
            throw error;
        } catch (final Exception exception) {
            error = new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("Authentication Exception: " + exception.getMessage()));
            throw error;
        }

        return result;
    }
}
