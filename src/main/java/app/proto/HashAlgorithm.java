/*
 * Numbered enum of hash choices; forNumber maps 0 and 1 to constants and any other value to null.
 */
package app.proto;

import app.core.NumberedEnum;

public enum HashAlgorithm implements NumberedEnum {
  NONE(0),
  SHA256(1);
  
  public final int number;

  static {
    new HashAlgorithmVerifier();
  }
  
  HashAlgorithm(int number) {
    this.number = number;
  }
  
  public static HashAlgorithm forNumber(int value) {
    if (value != 0) {
      if (value != 1)
        return null; 
      return SHA256;
    } 
    return NONE;
  }
}
