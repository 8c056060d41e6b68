package com.cyvaren.mobile.sdk.capture.passport;

/**
 * Marks the parts that turn an extraction server's passport answer into its fields.
 */
public interface IPassportDeserializer {
}
