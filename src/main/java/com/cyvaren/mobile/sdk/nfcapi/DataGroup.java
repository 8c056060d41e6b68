package com.cyvaren.mobile.sdk.nfcapi;

/**
 * A data group read from the passport chip (ICAO 9303 part 10), identified by its outer tag.
 */
public interface DataGroup {

    int getTag();

    void parse();

    byte[] digest(String hashAlgName);
}
