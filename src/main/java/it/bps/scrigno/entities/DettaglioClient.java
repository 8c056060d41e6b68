/*
 * Client description made of the app version, the device id and the user agent.
 */
package it.bps.scrigno.entities;

public class DettaglioClient {
    /**
     * The fields are public as well as having accessors, so they can be read or assigned directly
     * without going through the setters.
     */
    public String appVersion;
    public String idDevice;
    public String userAgent;

    public String getAppVersion() {
        return appVersion;
    }

    public String getIdDevice() {
        return idDevice;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setIdDevice(String idDevice) {
        this.idDevice = idDevice;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
