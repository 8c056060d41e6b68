package com.cyvaren.kmc.kut.utilities;

import javax.net.ssl.SSLSocketFactory;

/**
 * Lets the app supply the socket factory (for example with pinned certificates) used for a host.
 */
public interface CertificateValidatorListener {
    SSLSocketFactory getSSLSocketFactory(String host);
}
