package com.cyvaren.mobile.sdk.capture.model;


/**
 * Part of the SDK, with the members its callers use.
 */
public class Bill {

    public Field getAccountNumber() { return null; }

    public Field getAddressLine1() { return null; }

    public Field getAddressLine2() { return null; }

    public Field getAmount() { return null; }

    public Field getBillers() { return null; }

    public Field getCity() { return null; }

    public Field getDueDate() { return null; }

    public Field getName() { return null; }

    public Field getPhoneNumber() { return null; }

    public Field getSource() { return null; }

    public Field getState() { return null; }

    public Field getZip() { return null; }

    public String getRawData() { return null; }

    public void setJson(String a0) {}
}
