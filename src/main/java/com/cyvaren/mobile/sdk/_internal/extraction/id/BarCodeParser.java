package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.kmc.ken.engines.data.BarCodeType;
import com.cyvaren.mobile.sdk.extract.id.DataField;
import java.util.List;
import java.util.Set;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BarCodeParser {

    /**
     * The barcode kinds a document type carries. No barcode layout is bundled in this build, so
     * none is read.
     */
    public Set<BarCodeType> getBarCodeTypes(String documentType, String jobDefinition) {
        return java.util.Collections.emptySet();
    }

    public List<DataField> parse(String documentType, String jobDefinition, BarCodeType type, String value) {
        return new java.util.ArrayList<>();
    }
}
