package com.cyvaren.mobile.sdk.chip;

import android.nfc.tech.IsoDep;

import com.cyvaren.mobile.sdk.nfc.ApduCommand;
import com.cyvaren.mobile.sdk.nfc.ApduResponse;

import java.io.IOException;

/**
 * The ISO 14443-4 (IsoDep) link to a passport chip: raw command APDUs in, response APDUs out.
 */
public interface IsoDepSession {

    ApduResponse transceive(ApduCommand command) throws IOException;

    void setIsoDep(IsoDep isoDep);

    int getMaxTransceiveLength();

    int getTimeout();

    IsoDep getIsoDep();

    void connectIfNeeded();

    void closeChannel();

    boolean isConnected();

    void disable();

    boolean isDisabled();

    void setTimeout(int timeout);
}
