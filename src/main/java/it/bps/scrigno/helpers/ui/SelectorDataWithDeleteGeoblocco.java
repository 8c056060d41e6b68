/*
 * A variant of the date field whose picker starts at tomorrow, reaches one hundred years ahead and
 * disables no days, whatever mode is set. The base constructors call initViews and, through
 * applyAttributes, attachClickListeners, so both overrides take effect during construction: the
 * title is hidden, the frame turns white, and taps open this picker. A chosen day still passes
 * through the inherited onDateSet and setDataSelected.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import it.popso.SCRIGNOapp.R;

import java.util.Calendar;
import java.util.Locale;

public class SelectorDataWithDeleteGeoblocco extends SelectorDataWithDelete {
    public SelectorDataWithDeleteGeoblocco(Context context) {
        super(context);
    }

    public SelectorDataWithDeleteGeoblocco(Context context, AttributeSet attr) {
        super(context, attr);

    }

    public SelectorDataWithDeleteGeoblocco(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * Adding one day rolls over months and years, so on the last day of a month the earliest
     * selectable day is the 1st of the next month.
     */
    private void showGeoblockDatePicker() {

        Calendar calendar = Calendar.getInstance(Locale.ITALIAN);
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        int ANNO_CALENDARIO = calendar.get(Calendar.YEAR);
        int MESE_CALENDARIO = calendar.get(Calendar.MONTH);
        int GIORNO_CALENDARIO = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar futureCal = Calendar.getInstance(Locale.ITALIAN);
        futureCal.add(Calendar.YEAR, 100);

        AppCompatActivity activity = hostActivity();
        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                ANNO_CALENDARIO, MESE_CALENDARIO, GIORNO_CALENDARIO);
        dpd.setMinDate(calendar);
        // The year list runs from tomorrow's year to the year one hundred years from now, matching
        // the min and max dates.
        dpd.setYearRange(calendar.get(Calendar.YEAR), futureCal.get(Calendar.YEAR));
        dpd.setMaxDate(futureCal);
        dpd.setCancelable(true);
        dpd.setAccentColor(ContextCompat.getColor(context, R.color.bg_page));
        dpd.show(activity.getSupportFragmentManager(), "tag_calendar");
    }

    /**
     * Replaces the base wiring, so mode no longer decides which picker opens. setDataSelected
     * still reads mode, though, and shows the delete icon only in NORMAL.
     */
    @Override
    public void attachClickListeners() {
        View.OnClickListener action = v -> {
            showGeoblockDatePicker();
        };

        frameButton.setOnClickListener(action);
        selectorIcon.setOnClickListener(action);
    }

    @Override
    public void initViews() {
        // Called first so that frameButton and titleView exist before they are changed.
        super.initViews();

        if (getContext() != null)
            frameButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, getContext().getTheme()));

        // The base applyAttributes only sets the title text, so a title attribute does not make
        // this view visible again.
        titleView.setVisibility(GONE);
    }
}
