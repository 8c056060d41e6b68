/*
 * Collects a snapshot of device, network and location attributes that Jackson binds to and from
 * JSON. Each @JsonProperty fixes the exact mixed-case key, so renaming a Java field leaves the
 * wire format unchanged but editing an annotation changes it. Every field is a nullable wrapper,
 * array or object, so any attribute that is absent from the JSON or never set stays null. Nested
 * data comes from GeoLocationInfo entries and a single WiFiNetworksData object. Getters and
 * setters pass references straight through, so the array and nested objects are shared with
 * callers rather than copied.
 */
package it.bps.scrigno.entities.device;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class DeviceInfo implements Serializable {

    @JsonProperty("CellTowerId")
    private String cellTowerId;

    /**
     * This is a boxed Integer rather than a flag, so null means not reported; no value is
     * interpreted in this class.
     */
    @JsonProperty("Compromised")
    private Integer compromised;

    @JsonProperty("DeviceModel")
    private String deviceModel;

    @JsonProperty("DeviceName")
    private String deviceName;

    @JsonProperty("DeviceSystemName")
    private String deviceSystemName;

    @JsonProperty("DeviceSystemVersion")
    private String deviceSystemVersion;

    /**
     * Also a nullable Integer, and no code in this class interprets it.
     */
    @JsonProperty("Emulator")
    private Integer emulator;

    /**
     * This is an array, not a list: it may be null or empty, and the getter returns the stored
     * array itself.
     */
    @JsonProperty("GeoLocationInfo")
    private GeoLocationInfo[] geoLocationInfo;

    @JsonProperty("HardwareID")
    private String hardwareId;

    /**
     * A single string, with no list structure imposed here for multiple languages.
     */
    @JsonProperty("Languages")
    private String languages;

    @JsonProperty("LocationAreaCode")
    private String locationAreaCode;

    /**
     * MCC and MNC are kept as strings, which keeps any leading zeros that a numeric type would
     * drop.
     */
    @JsonProperty("MCC")
    private String mcc;

    @JsonProperty("MNC")
    private String mnc;

    /**
     * A boxed Boolean, so an absent value stays null instead of defaulting to false.
     */
    @JsonProperty("MultitaskingSupported")
    private Boolean multitaskingSupported;

    @JsonProperty("OS_ID")
    private String osID;

    @JsonProperty("PhoneNumber")
    private String phoneNumber;

    @JsonProperty("RSA_ApplicationKey")
    private String rsaApplicationKey;

    @JsonProperty("ScreenSize")
    private String screenSize;

    @JsonProperty("SDK_VERSION")
    private String sdkVersion;

    @JsonProperty("SIM_ID")
    private String simId;

    /**
     * java.util.Date is mutable and is stored by reference; its JSON form depends on how the
     * Jackson mapper is configured.
     */
    @JsonProperty("TIMESTAMP")
    private Date timestamp;

    @JsonProperty("WiFiMacAddress")
    private String wifiMacAddress;

    /**
     * Holds one WiFiNetworksData object, not a collection.
     */
    @JsonProperty("WiFiNetworksData")
    private WiFiNetworksData wifiNetworksData;

    public String getCellTowerId() {
        return cellTowerId;
    }

    public Integer getCompromised() {
        return compromised;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSystemName() {
        return deviceSystemName;
    }

    public String getDeviceSystemVersion() {
        return deviceSystemVersion;
    }

    public Integer getEmulator() {
        return emulator;
    }

    /**
     * Returns the stored array without copying it, so changes to its elements are visible through
     * this object.
     */
    public GeoLocationInfo[] getGeoLocationInfo() {
        return geoLocationInfo;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public String getLanguages() {
        return languages;
    }

    public String getLocationAreaCode() {
        return locationAreaCode;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public Boolean getMultitaskingSupported() {
        return multitaskingSupported;
    }

    public String getOsID() {
        return osID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRsaApplicationKey() {
        return rsaApplicationKey;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSimId() {
        return simId;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getWifiMacAddress() {
        return wifiMacAddress;
    }

    public WiFiNetworksData getWifiNetworksData() {
        return wifiNetworksData;
    }

    public void setCellTowerId(String cellTowerId) {
        this.cellTowerId = cellTowerId;
    }

    public void setCompromised(Integer compromised) {
        this.compromised = compromised;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSystemName(String deviceSystemName) {
        this.deviceSystemName = deviceSystemName;
    }

    public void setDeviceSystemVersion(String deviceSystemVersion) {
        this.deviceSystemVersion = deviceSystemVersion;
    }

    public void setEmulator(Integer emulator) {
        this.emulator = emulator;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to it show up here.
     */
    public void setGeoLocationInfo(GeoLocationInfo[] geoLocationInfo) {
        this.geoLocationInfo = geoLocationInfo;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setLocationAreaCode(String locationAreaCode) {
        this.locationAreaCode = locationAreaCode;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setMultitaskingSupported(Boolean multitaskingSupported) {
        this.multitaskingSupported = multitaskingSupported;
    }

    public void setOsID(String osID) {
        this.osID = osID;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRsaApplicationKey(String rsaApplicationKey) {
        this.rsaApplicationKey = rsaApplicationKey;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setWifiMacAddress(String wifiMacAddress) {
        this.wifiMacAddress = wifiMacAddress;
    }

    public void setWifiNetworksData(WiFiNetworksData wifiNetworksData) {
        this.wifiNetworksData = wifiNetworksData;
    }
}
