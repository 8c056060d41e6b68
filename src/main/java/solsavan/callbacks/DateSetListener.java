/*
 * Adapts the date picker's year, month and day callback into a single Date and hands it to the
 * wrapped date listener.
 */
package solsavan.callbacks;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import it.bps.scrigno.features.solsavan.SolsaVanFragment;

import java.util.Calendar;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final it.bps.scrigno.helpers.contracts.DateSelectedListener callback;

    @Override
    public final void onDateSet(DatePickerDialog dialog, int datePickerDialogYear, int datePickerDialogMonth, int datePickerDialogDay) {
        it.bps.scrigno.helpers.contracts.DateSelectedListener callback = this.callback;
        String tag = SolsaVanFragment.RICARICA_CARTA;
        // The instance starts at the current moment, and set(year, month, day) replaces only the
        // date fields, so the Date keeps today's time of day; the picker month goes in unchanged,
        // matching Calendar's zero-based months (0 is January).
        Calendar calendar = Calendar.getInstance(Locale.ITALIAN);
        calendar.set(datePickerDialogYear, datePickerDialogMonth, datePickerDialogDay);
        // The listener is called once per picker confirmation, synchronously on the same thread.
        callback.onDateSelected(calendar.getTime());
    }

    public DateSetListener(it.bps.scrigno.helpers.contracts.DateSelectedListener callback) {
        this.callback = callback;
    }
}
