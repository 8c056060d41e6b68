package com.cyvaren.kmc.kut.utilities;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;

import java.util.EnumSet;
import java.util.Set;

/**
 * The SDK licence. A licence string is checked when it is set; the features it grants are the only
 * ones isSdkLicensed reports. No licence key is known to this build, so no string validates and
 * every feature stays unlicensed: capture and processing refuse to run, as DocumentDetector does.
 */
public class Licensing {

    public enum LicenseType {
        IMAGE_PROCESSING,
        IMAGE_CAPTURE,
        BARCODE_CAPTURE,
        ID_EXTRACTION,
        CHECK_EXTRACTION,
        BILL_EXTRACTION,
        PASSPORT_EXTRACTION
    }

    private static final Set<LicenseType> licensed = EnumSet.noneOf(LicenseType.class);

    private Licensing() {
    }

    /**
     * Checks the given licence string. It replaces any licence set before, so a rejected string
     * leaves the SDK unlicensed.
     *
     * @return KMC_SUCCESS if the licence was accepted, otherwise the licence error
     */
    public static synchronized ErrorInfo setMobileSDKLicense(String license) {
        licensed.clear();
        if (license == null || license.trim().isEmpty()) {
            return ErrorInfo.KMC_UT_LICENSE_STRING_NULL;
        }
        // No key is issued for this build: there is nothing a string could be validated against.
        return ErrorInfo.KMC_UT_LICENSE_INVALID;
    }

    public static synchronized boolean isSdkLicensed(LicenseType type) {
        return licensed.contains(type);
    }
}
