/*
 * Holds the current Android IsoDep tag for one activity scope and sends encoded command APDUs to
 * it through transceive. setIsoDep replaces the tag, clears the disabled flag and connects.
 * getIsoDep, isConnected and setTimeout reconnect on demand through connectIfNeeded, which applies
 * the stored timeout after each connect. disable makes getIsoDep return null, so
 * getMaxTransceiveLength and getTimeout return 0 until the next setIsoDep.
 */
package com.cyvaren.mobile.sdk.nfc;

import android.nfc.tech.IsoDep;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Logger2;
import com.cyvaren.mobile.sdk._internal.dagger.ActivityScope;
import com.cyvaren.mobile.sdk.chip.IsoDepSession;

import java.io.IOException;

import javax.inject.Inject;

@ActivityScope
public class IsoDepChannel implements IsoDepSession {
    private static final String TAG = IsoDepSession.class.getSimpleName();

    private IsoDep isoDep = null;
    private boolean disabled = false;
    /**
     * Timeout in milliseconds for IsoDep.setTimeout, applied again on each connect through
     * connectIfNeeded and on setIsoDep.
     */
    private int timeout = 40000;

    @Inject
    public IsoDepChannel() {
    }

    @Override
    public ApduResponse transceive(ApduCommand command) throws IOException {
        if (!isoDep.isConnected()) {
            isoDep.connect();
        }

        byte[] res = isoDep.transceive(command.encode());
        return new ApduResponse(res);
    }

    @Override
    public void setIsoDep(IsoDep isoDep) {
        // The new tag is stored first, so connectIfNeeded acts on it.
        this.disabled = false;
        this.isoDep = isoDep;
        this.connectIfNeeded();

        // With a null tag, connectIfNeeded does nothing and no timeout is set.
        if (isoDep != null) {
            isoDep.setTimeout(timeout);
        }
    }

    @Override
    public int getMaxTransceiveLength() {
        int res = 0;
        if (this.getIsoDep() != null) {
            res = this.getIsoDep().getMaxTransceiveLength();
        }
        return res;
    }

    @Override
    public int getTimeout() {
        int res = 0;
        if (this.getIsoDep() != null) {
            res = this.getIsoDep().getTimeout();
        }
        return res;
    }

    @Override
    public IsoDep getIsoDep() {
        if (disabled) {
            return null;
        }

        this.connectIfNeeded();
        return isoDep;
    }

    @Override
    public void connectIfNeeded() {
        if (null != isoDep) {
            if (!isoDep.isConnected()) {
                try {
                    isoDep.connect();
                    isoDep.setTimeout(timeout);
                } catch (Exception e) {
                    Logger2.e(TAG, e);
                    throw new KmcRuntimeException(ErrorInfo.KMC_NFC_TAG_CONNECT_ERROR, e);
                }
            }
        }
    }

    @Override
    public void closeChannel() {
        if (null != isoDep) {
            try {
                isoDep.close();
            } catch (Exception e) {
                Logger2.e(TAG, e);
                throw new KmcRuntimeException(ErrorInfo.KMC_NFC_TAG_CONNECT_ERROR, e);
            }
        }
    }

    @Override
    public boolean isConnected() {
        // A connect failure inside connectIfNeeded is thrown as KMC_NFC_TAG_CONNECT_ERROR rather
        // than returned as false. false comes only from a null tag or a link that stays down.
        if(isoDep != null) {
            connectIfNeeded();
            if (isoDep.isConnected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void disable() {
        disabled = true;
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
        if (getIsoDep() != null) {
            getIsoDep().setTimeout(this.timeout);
        }
    }
}
