package app.auth.dialog;

import com.whiteelephant.monthpicker.MonthPickerDialog;
import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;

/**
 * Only holds the selector it was given; it adds no members of its own.
 */
public class SelectorDataHolder implements MonthPickerDialog.OnDateSetListener {
    public final SelectorDataWithDelete selector;

    public SelectorDataHolder(SelectorDataWithDelete bPSSelectorDataWithDelete) {
        this.selector = bPSSelectorDataWithDelete;
    }

    /** A month and year picked: the selector takes the first day of that month. */
    @Override
    public void onDateSet(int selectedMonth, int selectedYear) {
        selector.onDateSet(null, selectedYear, selectedMonth, 1);
    }
}
