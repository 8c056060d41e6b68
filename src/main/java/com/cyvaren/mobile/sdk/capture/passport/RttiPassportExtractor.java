package com.cyvaren.mobile.sdk.capture.passport;

import javax.inject.Inject;

/**
 * Reads passport answers of an RTTI server.
 */
public class RttiPassportExtractor implements IPassportDeserializer {

    @Inject
    public RttiPassportExtractor() {
    }
}
