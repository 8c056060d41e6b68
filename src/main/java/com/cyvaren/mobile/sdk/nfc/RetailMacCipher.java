/*
 * Computes the ISO 9797-1 algorithm 3 retail MAC with single DES. A CBC chain runs over the 8-byte
 * blocks with key half Ka, then the result is decrypted with Kb and encrypted again with Ka. The
 * class also offers 3DES encrypt and decrypt in CBC mode without padding. The padder field is set
 * by Dagger after construction, and computeMac needs it only when padding is requested.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import com.cyvaren.mobile.sdk._internal.Logger2;
import com.cyvaren.mobile.sdk.chip.AesCipher;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;

public class RetailMacCipher implements AesCipher {
  private static final String TAG = "k";
  public @Inject CryptoUtils padder;

  @Inject
  public RetailMacCipher() {

  }

  @Override
  public byte[] computeMac(byte[] kmacDecKey, byte[] plainText, boolean padIso9797) {
    byte[] plainTextM;
    // Ka is key bytes 0–7 and Kb is bytes 8–15. The key must be at least 16 bytes; any bytes past
    // 16 are ignored.
    byte[] plain3Des = Arrays.copyOfRange(kmacDecKey, 0, 8);
    byte[] decryptionKeyFor3Des = Arrays.copyOfRange(kmacDecKey, 8, 16);

    // ISO9797 method 2 padding is applied only when requested; otherwise the plain text is used as given.
    if(padIso9797) {
      plainTextM = padder.padIso9797(plainText, 0, plainText.length, 64);
    }
    else {
      plainTextM = plainText;
    }

    // The first block is encrypted directly. The loop then XORs each following full block with the
    // previous result and encrypts it. Bytes past the last full block are never processed, so
    // unpadded input should be a multiple of 8. Example: 16 bytes run one loop pass.
    byte[] plain8bytes = Arrays.copyOfRange(plainTextM, 0, 8);

    // Each DES call handles one block with a zero IV, so CBC here acts as plain block encryption
    // and the chaining is done by hand.
    byte[] blockResult = encryptDes(plain3Des, plain8bytes, getIV());
    int i = 8;
    int nextOffset = i + 8;
    while (nextOffset <= plainTextM.length) {
      byte[] encryptKey = Arrays.copyOfRange(plainTextM, i, nextOffset);
      byte[] encryptBlock = xorBlocks(blockResult, encryptKey);
      blockResult = encryptDes(plain3Des, encryptBlock, getIV());
      i = nextOffset;
      nextOffset = i + 8;
    }

    // output transformation block
    byte[] blockOutput = decryptDes(decryptionKeyFor3Des, blockResult, getIV());
    blockOutput = encryptDes(plain3Des, blockOutput, getIV());

    return blockOutput;
  }

  @Override
  public byte[] encrypt3Des(byte[] key, byte[] data, byte[] iv) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, "DESede");
      IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
      Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
      return cipher.doFinal(data);
    } catch (Exception e) {
      Logger2.e(TAG, e);
      throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, e);
    }
  }

  @Override
  public byte[] decrypt3Des(byte[] key, byte[] data, byte[] iv) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, "DESede");
      IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
      Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
      return cipher.doFinal(data);
    } catch (Exception e) {
      Logger2.e(TAG, e);
      throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, e);
    }
  }

  @Override
  public byte[] xorBlocks(byte[] firstBlock, byte[] secondBlock) {
    // A null or empty first block returns the second array itself, not a copy. Otherwise the
    // output length follows the first block, and the second must be at least as long.
    if (firstBlock == null || firstBlock.length <= 0)
      return secondBlock;

    byte[] result = new byte[firstBlock.length];

    for (int i = 0; i < result.length; i++) {
      result[i] = (byte) (firstBlock[i] ^ secondBlock[i]);
    }

    return result;
  }

  public byte[] encryptDes(byte[] key, byte[] data, byte[] iv) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, "DES");
      IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
      Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
      return cipher.doFinal(data);
    } catch (Exception e) {
      Logger2.e(TAG, e);
      throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, e);
    }
  }

  public byte[] decryptDes(byte[] key, byte[] data, byte[] iv) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, "DES");
      IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
      Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
      return cipher.doFinal(data);
    } catch (Exception e) {
      Logger2.e(TAG, e);
      throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, e);
    }
  }

  @Override
  public byte[] getIV() {
    // Returns a new zero array on each call, so no caller can change another's IV.
    return new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
  }
}
