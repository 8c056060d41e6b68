package com.cyvaren.kmc.kut.utilities.error;

/**
 * SDK error codes. The prefix tells the area: GN general, UT utilities and licence, UI controls,
 * ED image data, EV engines, CL classification, BC barcode, NFC passport chip.
 */
public enum ErrorInfo {
    KMC_SUCCESS(0, "Success"),
    KMC_GN_UNKNOWN_ERROR(-1000, "Unknown error"),
    KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION(-1001, "Illegal argument"),
    KMC_GN_BAD_APPLICATION_CONTEXT(-1002, "The application context is not set"),
    KMC_GN_DESERIALIZE_OBJECT_ERROR(-1003, "The object could not be deserialized"),
    KMC_UT_LICENSE_STRING_NULL(-2000, "The license string is null or empty"),
    KMC_UT_LICENSE_INVALID(-2001, "The license string is not valid"),
    KMC_UT_LICENSE_IMAGE_PROCESSING(-2002, "The SDK is not licensed for image processing or capture"),
    KMC_UT_LICENSE_IMAGE_CAPTURE(-2003, "The SDK is not licensed for image capture"),
    KMC_UT_LICENSE_BARCODE(-2004, "The SDK is not licensed for barcode capture"),
    KMC_UI_INVALID_IMAGES(-3000, "Invalid images"),
    KMC_ED_NOIMAGE(-3100, "The image has no bitmap or file"),
    KMC_ED_FILE_IO(-3101, "The image file could not be read or written"),
    KMC_EV_PROCESS_PAGE_BUSY(-4000, "An image is already being processed"),
    KMC_EV_CANCEL_OPERATION_SUCCESS(-4001, "The operation was cancelled"),
    KMC_CL_INVALID_BARCODE_STRING(-5000, "Invalid barcode string"),
    KMC_BC_NO_BARCODE_FOUND(-6000, "No barcode found"),
    KMC_NFC_EXCEPTION(-7000, "NFC error"),
    KMC_NFC_NOT_SUPPORTED(-7001, "NFC is not supported on this device"),
    KMC_NFC_NOT_ENABLED(-7002, "NFC is not enabled"),
    KMC_NFC_NO_TAG_SUPPORTED(-7003, "The tag is not supported"),
    KMC_NFC_TAG_CONNECT_ERROR(-7004, "The tag could not be connected");

    private final int errCode;
    private final String errMsg;
    private String errCause;

    ErrorInfo(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrCause() {
        return errCause;
    }

    public void setErrCause(String errCause) {
        this.errCause = errCause;
    }
}
