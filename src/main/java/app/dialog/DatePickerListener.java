/*
 * Adapts DatePickerDialog's date-set listener to a Kotlin four-argument function. It forwards the
 * dialog, year, month and day unchanged, with the ints boxed for the call.
 */
package app.dialog;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import kotlin.jvm.functions.Function4;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function4 callback;

    public DatePickerListener(Function4 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePickerDialog dp, int year, int month, int day) {
        callback.invoke(dp, year, month, day);
    }
}
