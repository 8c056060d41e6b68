package com.cyvaren.mobile.sdk.nfc;

import android.nfc.tech.IsoDep;

import com.cyvaren.mobile.sdk.chip.IsoDepSession;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test stand-in for an ICAO 9303 passport chip, written from the standard (Part 11: BAC with
 * 3DES and ISO 9797-1 MAC algorithm 3, secure messaging with DO'87/DO'97/DO'99/DO'8E) and not
 * from the reader under test. It answers SELECT, GET CHALLENGE, MUTUAL AUTHENTICATE and, under
 * secure messaging only, SELECT EF and READ BINARY. Every MAC it receives is checked; a bad one is
 * answered 6988.
 */
public class PassportChipStandIn implements IsoDepSession {

    private final byte[] kEnc;
    private final byte[] kMac;
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private byte[] rndIcc;
    private byte[] ksEnc;
    private byte[] ksMac;
    private long ssc;
    private byte[] selected;
    private boolean applicationSelected;
    public int protectedCommands;
    public boolean connected;

    public PassportChipStandIn(String documentNumber, String dateOfBirth, String dateOfExpiry) {
        String mrzInfo = documentNumber + checkDigit(documentNumber) + dateOfBirth + checkDigit(dateOfBirth)
                + dateOfExpiry + checkDigit(dateOfExpiry);
        byte[] kSeed = Arrays.copyOf(sha1(mrzInfo.getBytes()), 16);
        kEnc = deriveKey(kSeed, 1);
        kMac = deriveKey(kSeed, 2);
    }

    public byte[] getKEnc() {
        return kEnc;
    }

    public byte[] getKMac() {
        return kMac;
    }

    public void putFile(int fid, byte[] content) {
        files.put(fid, content);
    }

    // ---- ICAO 9303 Part 3, check digits: weights 7,3,1; '<' = 0, A = 10 ... Z = 35
    static int checkDigit(String s) {
        int[] w = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int v = c == '<' ? 0 : Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            sum += v * w[i % 3];
        }
        return sum % 10;
    }

    // ---- ICAO 9303 Part 11, 9.7.1: Kx = first 16 bytes of SHA-1(Kseed || c), c = 1 (enc), 2 (mac)
    static byte[] deriveKey(byte[] kSeed, int c) {
        byte[] d = new byte[kSeed.length + 4];
        System.arraycopy(kSeed, 0, d, 0, kSeed.length);
        d[d.length - 1] = (byte) c;
        byte[] k = Arrays.copyOf(sha1(d), 16);
        // DES keys carry odd parity in the lowest bit of each byte
        for (int i = 0; i < k.length; i++) {
            int b = k[i] & 0xfe;
            k[i] = (byte) (Integer.bitCount(b) % 2 == 0 ? b | 1 : b);
        }
        return k;
    }

    static byte[] sha1(byte[] d) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] tdes(int mode, byte[] key16, byte[] data) {
        try {
            byte[] k = new byte[24];
            System.arraycopy(key16, 0, k, 0, 16);
            System.arraycopy(key16, 0, k, 16, 8);
            Cipher c = Cipher.getInstance("DESede/CBC/NoPadding");
            c.init(mode, new SecretKeySpec(k, "DESede"), new IvParameterSpec(new byte[8]));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] des(int mode, byte[] key8, byte[] block) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/NoPadding");
            c.init(mode, new SecretKeySpec(key8, "DES"));
            return c.doFinal(block);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ISO 9797-1 padding method 2
    static byte[] pad(byte[] d) {
        int n = (d.length / 8 + 1) * 8;
        byte[] r = Arrays.copyOf(d, n);
        r[d.length] = (byte) 0x80;
        return r;
    }

    static byte[] unpad(byte[] d) {
        int i = d.length - 1;
        while (d[i] == 0) {
            i--;
        }
        return Arrays.copyOf(d, i);
    }

    // ISO 9797-1 MAC algorithm 3 (retail MAC) over already padded data
    static byte[] mac(byte[] key16, byte[] padded) {
        byte[] k1 = Arrays.copyOf(key16, 8);
        byte[] k2 = Arrays.copyOfRange(key16, 8, 16);
        byte[] h = new byte[8];
        for (int i = 0; i < padded.length; i += 8) {
            byte[] x = new byte[8];
            for (int j = 0; j < 8; j++) {
                x[j] = (byte) (h[j] ^ padded[i + j]);
            }
            h = des(Cipher.ENCRYPT_MODE, k1, x);
        }
        h = des(Cipher.DECRYPT_MODE, k2, h);
        return des(Cipher.ENCRYPT_MODE, k1, h);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            if (p != null) {
                out.write(p, 0, p.length);
            }
        }
        return out.toByteArray();
    }

    private byte[] sscBytes() {
        byte[] r = new byte[8];
        for (int i = 0; i < 8; i++) {
            r[7 - i] = (byte) (ssc >>> (8 * i));
        }
        return r;
    }

    private static byte[] sw(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }

    @Override
    public ApduResponse transceive(ApduCommand command) {
        byte[] apdu = command.encode();
        int cla = apdu[0] & 0xff;
        if ((cla & 0x0C) == 0x0C) {
            return new ApduResponse(secureMessaging(apdu));
        }
        return new ApduResponse(plain(apdu));
    }

    private byte[] plain(byte[] apdu) {
        int ins = apdu[1] & 0xff;
        switch (ins) {
            case 0xA4: {
                byte[] data = Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xff));
                if ((apdu[2] & 0xff) == 0x04 && Arrays.equals(data, new byte[]{(byte) 0xA0, 0, 0, 2, 0x47, 0x10, 1})) {
                    applicationSelected = true;
                    return sw(0x9000);
                }
                return sw(0x6A82);
            }
            case 0x84:
                if (!applicationSelected) {
                    return sw(0x6985);
                }
                rndIcc = new byte[8];
                random.nextBytes(rndIcc);
                return cat(rndIcc, sw(0x9000));
            case 0x82:
                return mutualAuthenticate(Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xff)));
            default:
                return sw(0x6982);
        }
    }

    private byte[] mutualAuthenticate(byte[] data) {
        if (rndIcc == null || data.length != 40) {
            return sw(0x6985);
        }
        byte[] eIfd = Arrays.copyOf(data, 32);
        byte[] mIfd = Arrays.copyOfRange(data, 32, 40);
        if (!Arrays.equals(mac(kMac, pad(eIfd)), mIfd)) {
            return sw(0x6300);
        }
        byte[] s = tdes(Cipher.DECRYPT_MODE, kEnc, eIfd);
        byte[] rndIfd = Arrays.copyOf(s, 8);
        if (!Arrays.equals(Arrays.copyOfRange(s, 8, 16), rndIcc)) {
            return sw(0x6300);
        }
        byte[] kIfd = Arrays.copyOfRange(s, 16, 32);
        byte[] kIcc = new byte[16];
        random.nextBytes(kIcc);
        byte[] r = cat(rndIcc, rndIfd, kIcc);
        byte[] eIcc = tdes(Cipher.ENCRYPT_MODE, kEnc, r);
        byte[] mIcc = mac(kMac, pad(eIcc));
        byte[] kSeed = new byte[16];
        for (int i = 0; i < 16; i++) {
            kSeed[i] = (byte) (kIfd[i] ^ kIcc[i]);
        }
        ksEnc = deriveKey(kSeed, 1);
        ksMac = deriveKey(kSeed, 2);
        ssc = 0;
        for (int i = 4; i < 8; i++) {
            ssc = (ssc << 8) | (rndIcc[i] & 0xff);
        }
        for (int i = 4; i < 8; i++) {
            ssc = (ssc << 8) | (rndIfd[i] & 0xff);
        }
        return cat(eIcc, mIcc, sw(0x9000));
    }

    private byte[] secureMessaging(byte[] apdu) {
        if (ksEnc == null) {
            return sw(0x6882);
        }
        protectedCommands++;
        int lc = apdu[4] & 0xff;
        byte[] body = Arrays.copyOfRange(apdu, 5, 5 + lc);
        byte[] do87 = null;
        byte[] do97 = null;
        byte[] cc = null;
        int i = 0;
        while (i < body.length) {
            int tag = body[i] & 0xff;
            int len = body[i + 1] & 0xff;
            int hl = 2;
            if (len == 0x81) {
                len = body[i + 2] & 0xff;
                hl = 3;
            }
            byte[] whole = Arrays.copyOfRange(body, i, i + hl + len);
            byte[] value = Arrays.copyOfRange(body, i + hl, i + hl + len);
            if (tag == 0x87) {
                do87 = whole;
            } else if (tag == 0x97) {
                do97 = whole;
            } else if (tag == 0x8E) {
                cc = value;
            }
            i += hl + len;
        }
        ssc++;
        byte[] header = pad(new byte[]{apdu[0], apdu[1], apdu[2], apdu[3]});
        byte[] n = pad(cat(sscBytes(), header, do87, do97));
        if (cc == null || !Arrays.equals(mac(ksMac, n), cc)) {
            ksEnc = null;
            return sw(0x6988);
        }
        byte[] data = null;
        if (do87 != null) {
            int off = (do87[1] & 0xff) == 0x81 ? 3 : 2;
            data = unpad(tdes(Cipher.DECRYPT_MODE, ksEnc, Arrays.copyOfRange(do87, off + 1, do87.length)));
        }
        int le = do97 != null ? do97[2] & 0xff : -1;
        byte[] plainResponse = process(apdu[1] & 0xff, apdu[2], apdu[3], data, le);
        byte[] rdata = Arrays.copyOf(plainResponse, plainResponse.length - 2);
        byte[] status = Arrays.copyOfRange(plainResponse, plainResponse.length - 2, plainResponse.length);
        byte[] r87 = null;
        if (rdata.length > 0) {
            byte[] enc = cat(new byte[]{1}, tdes(Cipher.ENCRYPT_MODE, ksEnc, pad(rdata)));
            r87 = enc.length > 127 ? cat(new byte[]{(byte) 0x87, (byte) 0x81, (byte) enc.length}, enc)
                    : cat(new byte[]{(byte) 0x87, (byte) enc.length}, enc);
        }
        byte[] r99 = cat(new byte[]{(byte) 0x99, 2}, status);
        ssc++;
        byte[] rmac = mac(ksMac, pad(cat(sscBytes(), r87, r99)));
        return cat(r87, r99, new byte[]{(byte) 0x8E, 8}, rmac, sw(0x9000));
    }

    private byte[] process(int ins, byte p1, byte p2, byte[] data, int le) {
        if (ins == 0xA4) {
            int fid = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
            selected = files.get(fid);
            return sw(selected != null ? 0x9000 : 0x6A82);
        }
        if (ins == 0xB0) {
            if (selected == null) {
                return sw(0x6986);
            }
            int offset = ((p1 & 0x7f) << 8) | (p2 & 0xff);
            int n = le == 0 ? 256 : le;
            int end = Math.min(selected.length, offset + n);
            return cat(Arrays.copyOfRange(selected, offset, end), sw(0x9000));
        }
        return sw(0x6D00);
    }

    // ---- the IsoDep side of the session; the stand-in has no tag behind it
    @Override
    public void setIsoDep(IsoDep isoDep) {
    }

    @Override
    public int getMaxTransceiveLength() {
        return 261;
    }

    @Override
    public int getTimeout() {
        return 0;
    }

    @Override
    public IsoDep getIsoDep() {
        return null;
    }

    @Override
    public void connectIfNeeded() {
        connected = true;
    }

    @Override
    public void closeChannel() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void disable() {
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public void setTimeout(int timeout) {
    }
}
