/*
 * Builds a dialog with two number wheels, a month and a year, inflated from a custom layout. The
 * month wheel runs from 1 to 12 and starts on the current month. The year wheel runs from a floor
 * that depends on minYear up to the year before the current one and starts at that top value. OK
 * reports year and month through dateSetListener, and Cancel cancels the dialog. Both public
 * fields are read when the dialog is built or confirmed, so the caller sets them before showing
 * it.
 */
package app.core.rubrica.listeners;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.popso.SCRIGNOapp.R;

import java.util.Calendar;

public class YearPickerDialog extends DialogFragment {

    /**
     * Called directly when OK is pressed, so it must be assigned before the user can confirm.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Read only in onCreateDialog, so a change after the dialog is built has no effect; if it is
     * left unset it is 0 and the floor becomes 2015.
     */
    public int minYear;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        //Inflate and set the layout for the dialog
        //Pass null as the parent view because its going in the dialog layout
        View dialogView = layoutInflater.inflate(R.layout.year_date_picker_dialog, null);
        final NumberPicker monthPicker = (NumberPicker) dialogView.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = (NumberPicker) dialogView.findViewById(R.id.picker_year);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH counts from 0, so adding 1 fits the 1 to 12 range; March is 2 in Calendar
        // and shows as 3.
        monthPicker.setValue(calendar.get(Calendar.MONTH)+1); //current month

        // Exactly one of the three branches runs. Any minYear up to and including 2015 gives a
        // floor of 2015, and a larger value is used as the floor itself; for example minYear 2018
        // gives a wheel from 2018 to the current year minus one, starting on that top year.
        if(minYear < 2015) {
            yearPicker.setMinValue(2015);
            yearPicker.setMaxValue(currentYear-1);
            yearPicker.setValue(currentYear - 1);
            // Stops the wheel from scrolling past the top year round to the bottom one.
            yearPicker.setWrapSelectorWheel(false);
        }
        if(minYear == 2015) {
            yearPicker.setMinValue(2015);
            yearPicker.setMaxValue(currentYear-1);
            yearPicker.setValue(currentYear - 1);
            yearPicker.setWrapSelectorWheel(false);
        }
        if(minYear > 2015) {
            yearPicker.setMinValue(minYear);
            yearPicker.setMaxValue(currentYear-1);
            yearPicker.setValue(currentYear - 1);
            yearPicker.setWrapSelectorWheel(false);
        }
        builder.setView(dialogView)
                .setPositiveButton(getActivity().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The view argument is null because there is no DatePicker. The month
                        // passed is 1 to 12 as shown on the wheel, not the 0-based Calendar value,
                        // and the day is always 0.
                        dateSetListener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                    }
                })
                .setTitle(getResources().getString(R.string.dettaglio_carta_seleziona_anno))
                .setNegativeButton(getResources().getString(R.string.annulla), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling also dismisses the dialog.
                        YearPickerDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();
    }
}
