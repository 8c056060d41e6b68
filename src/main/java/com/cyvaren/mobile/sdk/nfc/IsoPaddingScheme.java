/*
 * Byte helpers for chip messaging: a counter increment, ISO 9797 method 2 padding and its removal,
 * and BER lengths of one to three bytes in both directions. Every method works only on its
 * arguments and keeps no state, so one instance can be shared. incrementValue relies on
 * toFixedLength to remove the sign byte that BigInteger adds. An oversized length or a missing
 * 0x80 marker raises a KmcRuntimeException.
 */
package com.cyvaren.mobile.sdk.nfc;

import android.util.Pair;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.ArrayUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import javax.inject.Inject;

public class IsoPaddingScheme implements CryptoUtils {
  private static final String TAG = "i";

  @Override
  public byte[] incrementValue(byte[] value) {
    // The bytes are read as an unsigned big-endian number, since the hex string never carries a
    // sign. The width is kept: {0x00, 0x01} gives {0x00, 0x02}, and {0xFF} grows to {0x01,
    // 0x00}.
    BigInteger number = new BigInteger(new String(Hex.encodeHex(value, false)), 16).add(new BigInteger("1"));
    number.toString(16);
    byte[] result = toFixedLength(number);
    // The send sequence counter keeps its width: leading zero bytes are restored.
    return result.length < value.length ? ArrayUtils.addAll(new byte[value.length - result.length], result) : result;
  }

  @Inject
  public IsoPaddingScheme() {

  }

  /**
   * Returns the minimal unsigned big-endian bytes of a non-negative number. When bitLength is not
   * a multiple of 8, toByteArray already has exactly that many bytes and is returned as is. When
   * it is a multiple of 8, toByteArray adds a leading 0x00 sign byte, and start=1 skips it.
   * Example: 128 has bitLength 8, so {0x00,0x80} becomes {0x80}. Example: 256 has bitLength 9, so
   * {0x01,0x00} is returned unchanged.
   */
  private byte[] toFixedLength(BigInteger number) {
    int fixedLength = ((number.bitLength() + 7) >> 3) << 3;
    byte[] sourceArray = number.toByteArray();

    if (!((number.bitLength() % 8) != 0 && (number.bitLength() / 8) + 1 == (fixedLength / 8))) {
      int start = number.bitLength() % 8 == 0 ? 1 : 0;
      int resultLength = (number.bitLength() + 7) >> 3;
      byte[] result = new byte[resultLength];
      System.arraycopy(sourceArray, start, result, result.length - sourceArray.length + start, sourceArray.length - start);

      return result;
    } else {
      return sourceArray;
    }
  }

  @Override
  public byte[] padIso9797(byte[] buffer, int offset, int length, int paddedBlockSize) {
    ByteArrayOutputStream result = new ByteArrayOutputStream();
    // paddedBlockSize is given in bits, so 64 means 8-byte blocks.
    int emptySpace = paddedBlockSize / 8;

    result.write(buffer, offset, length);

    int value = 0x80;
    // The 0x80 marker is always written, even when the data already fills whole blocks. For 64-bit
    // blocks, 5 bytes grow to 8 (data, 80, 00, 00) and 8 bytes grow to 16.
    do {
      result.write(value);
      value = 0x00;
    } while (result.size() % emptySpace != 0);

    return result.toByteArray();
  }

  @Override
  public byte[] encodeLength(byte[] data) {
    // BER length encoding: up to 127 fits in one byte, 0x81 adds one length byte, and 0x82 adds
    // two big-endian bytes. Example: 300 bytes encode as 82 01 2C.
    if (data.length <= 127) {
      return new byte[]{(byte) data.length};
    } else if (data.length >= 127 && data.length <= 255) {
      return ArrayUtils.addAll(new byte[]{(byte) 0x81}, (byte) data.length);
    } else if (data.length >= 256 && data.length <= 65535) {
      byte[] dataLenPrefix = ArrayUtils.addAll(new byte[]{(byte) (data.length >> 8)}, (byte) data.length);
      dataLenPrefix = ArrayUtils.addAll(new byte[]{(byte) 0x82}, dataLenPrefix);
      return dataLenPrefix;
    } else {
      throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("The value is too big, must be <= FFFF"));
    }
  }

  @Override
  public Pair<Integer, Integer> decodeLength(byte[] data) {
    if ((data[0] & 0xff) <= 127 && (data[0] & 0xff) >= 0) {
      return new Pair<Integer, Integer>(
              new Integer(data[0] & 0xff),
              1);
    } else if ((data[0] & 0xff) == 129) {
      return new Pair<Integer, Integer>(
              new Integer(data[1] & 0xff),
              2);
    } else if ((data[0] & 0xff) == 130) {
      return new Pair<Integer, Integer>(
              new Integer((data[1] << 8 & 0xff00) | (data[2] & 0xff)),
              3);
    }

    return new Pair<Integer, Integer>(0, 0);
  }

  @Override
  public byte[] removePadding(byte[] data) {
    int j;
    // find the last non-zero byte
    for (j = data.length - 1; j >= 0 && data[j] == 0x00; j--) ;

    if ((data[j] & 0xff) != 0x80) {
      throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("Expected constant 0x80, found 0x"));
    } else {
      // Keeps everything before the 0x80 marker. Example: {41, 80, 00} gives {41}.
      byte[] packet = new byte[j];
      System.arraycopy(data, 0, packet, 0, packet.length);

      return packet;
    }
  }

  @Override
  public int decodeShort(byte[] data) {
    // Reads the first two bytes as an unsigned big-endian value. Example: {0x01, 0x2C} gives 300.
    return (data[0] << 8 & 0xff00) | (data[1] & 0xff);
  }
}
