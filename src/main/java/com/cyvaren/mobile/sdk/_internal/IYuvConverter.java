package com.cyvaren.mobile.sdk._internal;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IYuvConverter {

    byte[] convert(int[] a0, int a1, int a2);
}
