/*
 * Callback interface with a single Date method, so a lambda can implement it.
 */
package it.bps.scrigno.helpers.contracts;

import java.util.Date;

@FunctionalInterface
public interface DateSelectedListener {

    void onDateSelected(final Date date);

}
