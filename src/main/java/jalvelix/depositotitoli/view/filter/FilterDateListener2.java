package jalvelix.depositotitoli.view.filter;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

import s.a.a.f.listeners.DateSelectedListener;

/**
 * Turns a picker selection into a Date for the filter.
 */
public final class FilterDateListener2 implements DatePickerDialog.OnDateSetListener {
    public final DateSelectedListener listener;

    public FilterDateListener2(DateSelectedListener dateSelectedListener) {
        this.listener = dateSelectedListener;
    }

    @Override
    public final void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar instance = Calendar.getInstance(Locale.ITALIAN);
        // Months are zero-based, as the picker supplies. Time of day is left at the current time,
        // not midnight.
        instance.set(year, monthOfYear, dayOfMonth);
        this.listener.onDateSelected(instance.getTime());
    }
}
