/*
 * Adapts the date picker's callback to a DateSelectedListener by turning the picked year, month
 * and day into a Date.
 */
package jalvelix.depositotitoli.view.filter;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

import it.bps.scrigno.helpers.contracts.DateSelectedListener;

public final class FilterDateListener implements DatePickerDialog.OnDateSetListener {
    public final DateSelectedListener listener;

    public FilterDateListener(DateSelectedListener dateSelectedListener) {
        this.listener = dateSelectedListener;
    }

    @Override
    public final void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar instance = Calendar.getInstance(Locale.ITALIAN);
        // monthOfYear is zero-based, as Calendar expects, so month 2 gives March. Hour, minute and
        // second are not reset, so the resulting Date keeps the current time of day.
        instance.set(year, monthOfYear, dayOfMonth);
        this.listener.onDateSelected(instance.getTime());
    }
}
