package com.cyvaren.mobile.sdk.chip;

import com.cyvaren.kmc.ken.engines.data.NFCTagParameters;

import java.util.List;

/**
 * Runs the access control protocol (BAC) and returns the session keys.
 */
public interface CommandExecutor {

    void setTagParameters(NFCTagParameters params);

    /**
     * @return KSenc, KSmac and the send sequence counter, in that order
     */
    List<byte[]> readSessionKeys();
}
