package it.bps.scrigno.entities.device;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One location sample of the device profile (the GeoLocationInfo entries the device profiler
 * writes): coordinates, accuracies, heading, speed, time and status, as text.
 */
public class GeoLocationInfo implements Serializable {

    @JsonProperty("Longitude")
    private String longitude;
    @JsonProperty("Latitude")
    private String latitude;
    @JsonProperty("HorizontalAccuracy")
    private String horizontalAccuracy;
    @JsonProperty("Altitude")
    private String altitude;
    @JsonProperty("AltitudeAccuracy")
    private String altitudeAccuracy;
    @JsonProperty("Timestamp")
    private String timestamp;
    @JsonProperty("Heading")
    private String heading;
    @JsonProperty("Speed")
    private String speed;
    @JsonProperty("Status")
    private String status;

    public String getLongitude() { return longitude; }
    public String getLatitude() { return latitude; }
    public String getHorizontalAccuracy() { return horizontalAccuracy; }
    public String getAltitude() { return altitude; }
    public String getAltitudeAccuracy() { return altitudeAccuracy; }
    public String getTimestamp() { return timestamp; }
    public String getHeading() { return heading; }
    public String getSpeed() { return speed; }
    public String getStatus() { return status; }
}
