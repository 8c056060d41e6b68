/*
 * Contract for the period filter screen. It covers progress and error feedback, receiving the list
 * of available period filters, closing or going back, and opening the start and end date pickers.
 */
package jalvelix.depositotitoli.view.filter;

import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.helpers.contracts.DateSelectedListener;
import it.bps.scrigno.features.jalvelix.depositotitoli.filter.TimeSpanFilterViewModel;

import java.util.Date;
import java.util.List;

public interface TimeSpanFilterView {
    void close();
    void operationFailed(ValidationException error);
    void showProgressDialog();
    void hideProgressDialog();

    void onTimeSpanFiltersRecieved(List<TimeSpanFilterViewModel> data);

    void back();

    void launchDateChooserStart(DateSelectedListener callback, Date minDate, Date maxDate, Date selectedDate);

    void launchDateChooserEnd(DateSelectedListener callback, Date minDate, Date maxDate, Date selectedDate);
}
