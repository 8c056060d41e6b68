package com.cyvaren.mobile.sdk.chip;

import com.cyvaren.mobile.sdk.nfc.ApduCommand;
import com.cyvaren.mobile.sdk.nfc.ApduResponse;

/**
 * Sends ISO 7816-4 commands to the chip and checks their status words.
 */
public interface ApduProcessor {

    ApduResponse internalAuthenticate(byte[] buffer);

    ApduResponse select(byte p1, byte p2, byte[] data, byte le, boolean lePresent);

    ApduResponse transmit(ApduCommand cmd, String logInfo);

    ApduResponse readBinary(byte[] offset, byte le, boolean lePresent);

    ApduResponse getChallenge();
}
