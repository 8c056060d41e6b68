package com.cyvaren.mobile.sdk.extract.id;

/**
 * A project bundle could not be fetched or stored.
 */
public class ProjectProviderException extends RuntimeException {

    public ProjectProviderException(String message) {
        super(message);
    }

    public ProjectProviderException(Exception cause) {
        super(cause);
    }
}
