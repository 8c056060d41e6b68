/*
 * Carries four string attributes of one Wi-Fi network for Jackson, each mapped to a fixed JSON
 * key. DeviceInfo holds it as a nested object.
 */
package it.bps.scrigno.entities.device;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class WiFiNetworksData implements Serializable {

    @JsonProperty("BBSID")
    private String bbsid;

    /**
     * Channel and signal strength are strings, so no numeric range or unit is enforced and any
     * text the source supplies is kept as it is.
     */
    @JsonProperty("Channel")
    private String channel;

    @JsonProperty("SignalStrength")
    private String signalStrength;

    @JsonProperty("SSID")
    private String ssid;

    public WiFiNetworksData() {
    }

    public String getBbsid() {
        return bbsid;
    }

    public String getChannel() {
        return channel;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public String getSsid() {
        return ssid;
    }

    public void setBbsid(String bbsid) {
        this.bbsid = bbsid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
