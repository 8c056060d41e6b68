package com.cyvaren.kmc.ken.engines;

import android.app.Activity;

import com.cyvaren.kmc.ken.engines.data.NFCTagParameters;

/**
 * Reads the chip of an electronic document held to the device; the outcome goes to the
 * listeners of the parameters.
 */
public interface INFCTagReader {

    void readTag(NFCTagParameters parameters, Activity activity);
}
