package com.cyvaren.mobile.sdk.extract.id;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IIdExtractionResult {
}
