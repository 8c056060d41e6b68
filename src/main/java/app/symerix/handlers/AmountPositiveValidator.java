/*
 * Reads a euro field and a cents field as whole numbers and returns a one-element list that is
 * true when either one is above zero.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that at least one of the two amount fields is positive.
 */
public final class AmountPositiveValidator implements ValidationRule {
    
    public static final AmountPositiveValidator INSTANCE = new AmountPositiveValidator();
    
    @Override
    public List validate(List fields) {
        long euroValue = 0;
        long centsValue = 0;
        
        // Index 0 is the euro part and index 1 the cents part. An empty string counts as 0; any
        // other non-numeric text makes Long.parseLong throw NumberFormatException.
        String euroStr = (String) fields.get(0);
        if (euroStr.length() > 0) {
            euroValue = Long.parseLong(euroStr);
        }
        
        String centsStr = (String) fields.get(1);
        if (centsStr.length() > 0) {
            centsValue = Long.parseLong(centsStr);
        }
        
        List results = new ArrayList();
        // Either part is enough: ("0", "50") passes, ("", "") fails, and ("-3", "0") fails.
        results.add(euroValue > 0 || centsValue > 0);
        return results;
    }
}
