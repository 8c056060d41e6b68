/*
 * Adapts a Kotlin four-argument function to the material date picker's listener, passing the
 * dialog, year, month and day straight through.
 */
package app.filtro.listener;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function4 function;

    @Override
    public final void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int dayOfMonth) {
        Function4 callback = this.function;
        Object result = callback.invoke(datePickerDialog, year, month, dayOfMonth);
        // Throws NullPointerException if the function returns null, so it must return a value such
        // as Unit.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    public FunctionDatePickerListener(Function4 function) {
        this.function = function;
    }
}
