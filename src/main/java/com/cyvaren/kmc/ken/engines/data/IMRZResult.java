package com.cyvaren.kmc.ken.engines.data;

/**
 * The machine readable zone of a travel document (ICAO 9303), field by field.
 */
public interface IMRZResult {

    String getMRZ();

    String getDocumentCode();

    String getIssuingStateCode();

    String getDocumentNumber();

    String getPersonalNumber();

    String getGender();

    String getGivenNames();

    String getSurname();

    String getNationalityCode();

    String getDateOfBirth();

    String getDateOfExpiry();
}
