package com.cyvaren.mobile.sdk.chip;

/**
 * Block cipher operations of BAC and secure messaging: two-key 3DES in CBC mode with a zero IV and
 * the ISO 9797-1 MAC algorithm 3.
 */
public interface AesCipher {

    byte[] computeMac(byte[] key, byte[] data, boolean padIso9797);

    byte[] encrypt3Des(byte[] key, byte[] data, byte[] iv);

    byte[] decrypt3Des(byte[] key, byte[] data, byte[] iv);

    byte[] xorBlocks(byte[] firstBlock, byte[] secondBlock);

    byte[] getIV();
}
