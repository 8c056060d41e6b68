package com.cyvaren.mobile.sdk.chip;

/**
 * Reads a whole elementary file of the chip, selected by its two-byte file id.
 */
public interface ChipFileReader {

    byte[] readFile(byte[] fileId);
}
