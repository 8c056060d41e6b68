package com.cyvaren.mobile.sdk.nfc;

/**
 * Wraps a response APDU as a private copy in which the last two bytes are SW1 and SW2 and
 * everything before them is the body.
 */
public class ApduResponse {

  private byte[] bytes;

  /**
   * Copies before validating, so later changes to the caller's array have no effect; arrays
   * shorter than 2 bytes are rejected.
   */
  public ApduResponse(byte[] bytes) {
    byte[] bytesClone = bytes.clone();
    validateLength(bytesClone);
    this.bytes = bytesClone;
  }

  private static void validateLength(byte[] bytes) {
    if (bytes.length < 2) {
      throw new IllegalArgumentException("apdu must be at least 2 bytes long");
    }
  }

  public byte[] getBytes() {
    return bytes.clone();
  }

  /**
   * A 5-byte response yields 3 data bytes, and a 2-byte one yields an empty array.
   */
  public byte[] getData() {
    byte[] data = new byte[bytes.length - 2];
    System.arraycopy(bytes, 0, data, 0, data.length);
    return data;
  }

  public byte getSw1() {
    return bytes[bytes.length - 2];
  }

  public byte getSw2() {
    return bytes[bytes.length - 1];
  }

  @Override
  public String toString() {
    return new StringBuilder("ApduResponse: ").append(bytes.length).append(" bytes, SW1= ")
        .append(Integer.toHexString(getSw1())).append(" bytes,SW2= ")
        .append(Integer.toHexString(getSw2())).toString();
  }

}
