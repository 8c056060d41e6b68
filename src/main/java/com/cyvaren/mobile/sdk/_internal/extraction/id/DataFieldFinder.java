package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.mobile.sdk.extract.id.DataField;
import java.util.List;

/**
 * Part of the SDK, with the members its callers use.
 */
public class DataFieldFinder {

    /**
     * The first field of that name, or null.
     */
    public DataField findField(String name, List<DataField> fields) {
        for (DataField field : fields) {
            if (field.getName() != null && field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }
}
