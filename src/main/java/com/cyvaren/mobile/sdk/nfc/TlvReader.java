/*
 * Base for parsers of one tag-length-value element held in memory. The constructor skips a
 * one-byte outer tag, reads its length, keeps the rest as content and then calls the subclass
 * parse. parse moves the shared offset with readTag, readLength and readValue. digest hashes the
 * whole element as given, tag and length included.
 */
package com.cyvaren.mobile.sdk.nfc;

import android.util.Pair;

import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;
import com.cyvaren.mobile.sdk.nfcapi.DataGroup;

import java.security.MessageDigest;
import java.util.Arrays;

public abstract class TlvReader implements DataGroup {

    private int tag;
    private int offset;

    public byte[] content = new byte[0];
    private byte[] _data = new byte[0];

    public CryptoUtils tlvCodec;

    public TlvReader(byte[] data, int tag) {

        this.tag = tag;
        _data = data;

        // The codec is fetched here from the app-wide injector, so it is set before parse runs
        // below.
        tlvCodec = Injector.getInjector(AppContextProvider.getContext()).getCardHelper();

        offset = 1;

        readLength();
        content = Arrays.copyOfRange(_data, offset, _data.length);

        // parse runs inside this constructor, before any subclass constructor body or field
        // initializer, so subclasses cannot rely on their own fields being set there.
        parse();
    }

    public int getTag() {
        return tag;
    }

    public abstract void parse();

    public int readTag() {

        int tagValue = 0;

        // Low five bits of 0x1F mark a two-byte tag. For example, 0x7F or 0x5F gives two bytes,
        // and 0xA1 gives one.
        if ((_data[offset] & 0x1F) == 0x1F) {
            tagValue = tlvCodec.decodeShort(Arrays.copyOfRange(_data, offset, offset + 2));
            offset += 2;
        } else {
            tagValue = _data[offset] & 0xFF;
            offset++;
        }

        return tagValue;
    }

    public int readLength() {

        // At most four bytes go to decodeLength, and fewer near the end; with offset 10 in 12
        // bytes of data, the window is bytes 10 and 11.
        int offset2 = offset + 4 < _data.length ? offset + 4 : _data.length;

        Pair<Integer, Integer> res = tlvCodec.decodeLength(Arrays.copyOfRange(_data, offset, offset2));
        int length = res.first;

        offset += res.second;

        return length;
    }

    public byte[] readValue() {
        int length = readLength();

        // Rejects a length that runs past the data, for example 300 bytes at offset 5 of 200.
        if (length < 0 || offset > _data.length || length > _data.length - offset) {
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidLength"));
        }

        byte[] value = Arrays.copyOfRange(_data, offset, offset + length);
        offset += length;

        return value;
    }

    public static byte[] sha1(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(data);

            byte[] sha1sum = sha1.digest();
            return sha1sum;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] sha256(byte[] data) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(data);

            byte[] sha256sum = sha256.digest();
            return sha256sum;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Names are matched ignoring case. Any other name gives an empty array, and a hash failure
     * gives null.
     */
    public byte[] digest(String hashAlgName) {
        byte[] res = new byte[0];

        if (hashAlgName.equalsIgnoreCase("SHA256")) {
            res = sha256(_data);
        } else if (hashAlgName.equalsIgnoreCase("SHA1")) {
            res = sha1(_data);
        }

        return res;
    }
}
