package com.cyvaren.mobile.sdk.chip;

import com.cyvaren.mobile.sdk.nfc.ApduCommand;
import com.cyvaren.mobile.sdk.nfc.ApduResponse;

/**
 * ICAO 9303 secure messaging: once session keys are set, commands are protected and responses
 * verified and decrypted.
 */
public interface SecureMessaging {

    ApduCommand protect(ApduCommand command);

    ApduResponse unprotect(ApduResponse response);

    /**
     * KSenc, KSmac and the send sequence counter; all null ends secure messaging.
     */
    void setKeys(byte[] encKey, byte[] macKey, byte[] ssc);

    boolean isActive();
}
