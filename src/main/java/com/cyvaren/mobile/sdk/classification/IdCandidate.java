package com.cyvaren.mobile.sdk.classification;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IdCandidate {
}
