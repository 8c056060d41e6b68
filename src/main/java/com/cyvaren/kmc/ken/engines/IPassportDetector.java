package com.cyvaren.kmc.ken.engines;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IPassportDetector {
}
