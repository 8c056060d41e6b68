/*
 * Holds the fields of a command APDU and serializes them into bytes in header, Lc, data, Le order.
 */
package com.cyvaren.mobile.sdk.nfc;

import org.apache.commons.lang3.ArrayUtils;

public class ApduCommand {

  private byte cla;
  private byte ins;
  private byte p1;
  private byte p2;
  private byte lc;
  /**
   * Stored as given and not copied, so later changes by the caller show up in getData and encode.
   */
  private byte[] _data;
  private byte le;
  private boolean includeLe;

  private byte[] encoded;

  public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte lc, byte[] data, byte le,
                     boolean includeLe) {
    this.cla = cla;
    this.ins = ins;
    this.p1 = p1;
    this.p2 = p2;
    this.lc = lc;
    _data = data;
    this.le = le;
    this.includeLe = includeLe;
  }

  public byte[] getData() {
    return _data;
  }

  public byte getCla() {
    return cla;
  }

  public byte getIns() {
    return ins;
  }

  public byte getP1() {
    return p1;
  }

  public byte getP2() {
    return p2;
  }

  public byte getLc() {
    return lc;
  }

  public byte getLe() {
    return le;
  }

  public boolean isIncludeLe() {
    return includeLe;
  }

  /**
   * Each call rebuilds encoded from scratch, and Lc is written only when nonzero and is never
   * checked against the data length. With lc 2, data {1,2} and includeLe false the result is 4 + 1
   * + 2 = 7 bytes.
   */
  public byte[] encode() {

    // Build header
    encoded = new byte[]{cla, ins, p1, p2};
    if (lc != 0) {
      // Add Lc
      encoded = ArrayUtils.add(encoded, lc);
    }

    // Add data
    if (_data != null && _data.length > 0) {
      encoded = ArrayUtils.addAll(encoded, _data);
    }

    // Append Le
    if (includeLe) {
      encoded = ArrayUtils.add(encoded, le);
    }

    return encoded;
  }

}
