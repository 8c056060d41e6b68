package com.cyvaren.kmc.ken.engines.data;

/**
 * What a passport chip read needs: the document number, birth date and expiry date (YYMMDD) as
 * printed in the MRZ, which give the BAC keys, and the listeners told of the outcome.
 */
public class NFCTagParameters {

    public interface TagDetectedListener {
        void onTagDetected();
    }

    public interface TagReadListener {
        /**
         * @param data  the chip data, or null on failure
         * @param error the failure, or null on success
         */
        void onTagRead(ITagData data, Exception error);
    }

    private String idNumber;
    private String dateOfBirth;
    private String expirationDate;
    private TagDetectedListener tagDetectedListener;
    private TagReadListener tagReadListener;

    public NFCTagParameters(String idNumber, String dateOfBirth, String expirationDate,
                            TagDetectedListener tagDetectedListener, TagReadListener tagReadListener) {
        this.idNumber = idNumber;
        this.dateOfBirth = dateOfBirth;
        this.expirationDate = expirationDate;
        this.tagDetectedListener = tagDetectedListener;
        this.tagReadListener = tagReadListener;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public TagDetectedListener getTagDetectedListener() {
        return tagDetectedListener;
    }

    public TagReadListener getTagReadListener() {
        return tagReadListener;
    }
}
