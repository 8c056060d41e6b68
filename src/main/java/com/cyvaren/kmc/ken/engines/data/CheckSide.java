package com.cyvaren.kmc.ken.engines.data;

/**
 * Part of the SDK, with the members its callers use.
 */
public enum CheckSide {
    BACK, FRONT;

    public static class BACK {
    }

    public static class FRONT {
    }
}
