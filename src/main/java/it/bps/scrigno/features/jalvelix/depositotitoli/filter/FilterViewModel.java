/*
 * Holds the filter dialog's state for data binding: the selected time span, the row models for the
 * predefined spans, and validity flags and error text for a start and end date. onViewCreated
 * builds the predefined spans, wraps them as rows and hands them to the view. Rows report taps
 * through setSelectedTimeSpanFilter, which confirms when the choice changes. Picking dates
 * replaces the selection with a date range, and the rows are unselected once both ends are set.
 * confirm and ok report the target and chosen filter to the model's filter manager and close the
 * view.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.filter;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;
import app.core.beneficiario.detail.ValidationException;
import jalvelix.depositotitoli.view.filter.TimeSpanFilterProvider;
import jalvelix.depositotitoli.view.filter.TimeSpanFilterView;
import jalvelix.depositotitoli.view.filter.TimeSpanFiltersApplier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import it.popso.SCRIGNOapp.BR;

public class FilterViewModel extends BaseObservable implements ViewDestroyListener {

    /**
     * Rows last given to prepareFilters; unselectAll walks them, so prepareFilters must run before
     * it.
     */
    private List<TimeSpanFilterViewModel> timeSpanFilterViewModels;
    private TimeSpanFilter selectedTimeSpanFilter;
    private String title;

    private TimeSpanFilterView view;
    private TimeSpanFilterProvider model;
    private LabelResolver resourceProvider;

    private boolean startDateValid = true;
    private boolean endDateValid = true;
    private boolean selectionConfirmed;
    private String startDateErrorMessage;
    private String endDateErrorMessage;
    private Subscription subscription;
    private TimeSpanFilter.Target target;

    public FilterViewModel(TimeSpanFilterView view, TimeSpanFilterProvider model, LabelResolver resourceProvider) {
        this.view = view;
        this.model = model;
        this.resourceProvider = resourceProvider;
    }

    private List<TimeSpanFilterViewModel> adapt(List<TimeSpanFilter> filters) {
        ArrayList<TimeSpanFilterViewModel> list = new ArrayList<>();

        for (TimeSpanFilter timeSpanFilter : filters) {
            list.add(new TimeSpanFilterViewModel(timeSpanFilter, this, resourceProvider));
        }
        return list;
    }

    private boolean altroPeriodoSelected() {
        return selectedTimeSpanFilter != null && selectedTimeSpanFilter.getServerParamName().equals(TimeSpanFilter.TimeSpanType.ALTRO.getServerParamName());
    }

    /**
     * A date counts as present only while a span matching ALTRO's server parameter name is
     * selected, so with any other selection both date checks fail.
     */
    private boolean datePresent(Date date) {
        return altroPeriodoSelected() && date != null;
    }

    private void handleError(Throwable throwable) {
        ValidationException ve;
        // Validation errors reach the view as they are; any other failure becomes a
        // ValidationException carrying the generic call-error text.
        if (throwable instanceof ValidationException) {
            ve = (ValidationException) throwable;
        } else {
            ve = new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));
        }
        view.operationFailed(ve);
    }

    private void resetErrors() {
        setSelectionConfirmed(false);
        setStartDateErrorMessage(null);
        setEndDateErrorMessage(null);
        setStartDateValid(true);
        setEndDateValid(true);
    }

    private boolean selectedTimeSpanFilterValid() {
        // Both checks run before they are combined, instead of in one short-circuit expression, so
        // each field gets its own message and flag in one pass.
        boolean endInvalid = isEndDateInvalidAndSetErrorMessage();
        boolean startInvalid = isStartDateInvalidAndSetErrorMessage();
        return !endInvalid && !startInvalid;
    }

    private void setLoadingData(boolean loading) {
        if (loading) {
            view.showProgressDialog();
        } else {
            view.hideProgressDialog();
        }
    }

    private void unselectAllIfPeriodValid() {

        // Only a range with both ends set unselects the predefined rows; a half-filled range
        // leaves the row flags as they are.
        if (selectedTimeSpanFilter == null || selectedTimeSpanFilter.getStartDate() == null || selectedTimeSpanFilter.getEndDate() == null) {
            return;
        }

        unselectAll();
    }

    public TimeSpanFilter.Target getTarget() {
        return target;
    }

    public void setTarget(TimeSpanFilter.Target target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void back() {
        view.back();
    }

    public void chooseEndDate() {
        // Errors are cleared first so stale messages hide while the user picks. The current start
        // date is passed as the minimum so the end cannot precede it.
        resetErrors();

        Date endInitDate = selectedTimeSpanFilter == null ? null : selectedTimeSpanFilter.getEndDate();
        Date startDateRestriction = selectedTimeSpanFilter == null ? null : selectedTimeSpanFilter.getStartDate();

        view.launchDateChooserEnd(selectedDate -> {
            setEndDate(selectedDate);
            unselectAllIfPeriodValid();
        }, endInitDate, startDateRestriction, null);
    }

    public void chooseStartDate() {
        resetErrors();
        setSelectionConfirmed(false);

        Date startInitDate = selectedTimeSpanFilter == null ? null : selectedTimeSpanFilter.getStartDate();
        // This mirrors chooseEndDate: the current end date bounds the start from above, and no
        // lower bound is given.
        Date endDateRestriction = selectedTimeSpanFilter == null ? null : selectedTimeSpanFilter.getEndDate();
        view.launchDateChooserStart(selectedDate -> {
            setStartDate(selectedDate);
            unselectAllIfPeriodValid();
        }, startInitDate, null, endDateRestriction);
    }

    public void clearEndDate() {
        setEndDate(null);
    }

    public void clearStartDate() {
        setStartDate(null);
    }

    @Bindable
    public String getEndDateErrorMessage() {
        return endDateErrorMessage;
    }

    @Bindable
    public TimeSpanFilter getSelectedTimeSpanFilter() {
        return selectedTimeSpanFilter;
    }

    @Bindable
    public String getStartDateErrorMessage() {
        return startDateErrorMessage;
    }

    @Bindable
    public boolean isEndDateInvalidAndSetErrorMessage() {
        // Requires a non-null selection. Returns true when the end date is missing or no ALTRO
        // span is selected, setting the date-absent message and clearing the flag; a passing check
        // leaves any earlier message as it is.
        boolean valid = datePresent(selectedTimeSpanFilter.getEndDate());
        if (!valid) {
            setEndDateErrorMessage(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_filter_error_date_absent));
        }
        setEndDateValid(valid);
        return !valid;
    }

    @Bindable
    public boolean isEndDateValid() {
        return endDateValid;
    }

    @Bindable
    public boolean isSelectionConfirmed() {
        return selectionConfirmed;
    }

    @Bindable
    public boolean isStartDateInvalidAndSetErrorMessage() {
        // Same check as for the end date, applied to the start date, its message and its flag.
        boolean valid = datePresent(selectedTimeSpanFilter.getStartDate());
        if (!valid) {
            setStartDateErrorMessage(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_filter_error_date_absent));
        }
        setStartDateValid(valid);
        return !valid;
    }

    @Bindable
    public boolean isStartDateValid() {
        return startDateValid;
    }

    public void onViewCreated(Activity activity) {
    }

    @Override
    public void onViewDestroyed() {
        // The subscription is assigned only in onViewCreated, so that must have run first.
        subscription.unsubscribe();
    }

    /**
     * The list is stored before any row is marked, because setSelected(true, ...) calls back into
     * unselectAll, which walks the stored list.
     */
    public List prepareFilters(List filterViewModelList) {
        this.timeSpanFilterViewModels = filterViewModelList;
        // With nothing restored, SETTE_GG becomes the default selection.
        if (selectedTimeSpanFilter == null) {
            selectedTimeSpanFilter = TimeSpanFilter.TimeSpanType.SETTE_GG;
        }

        for (TimeSpanFilterViewModel viewModel : (List<TimeSpanFilterViewModel>) filterViewModelList) {
            // Only the first equal row is marked. notifyParent is false, so marking it does not
            // re-enter setSelectedTimeSpanFilter and confirm.
            if (viewModel.getTimeSpanFilter().equals(selectedTimeSpanFilter)) {
                viewModel.setSelected(true, false);
                break;
            }
        }

        return filterViewModelList;
    }

    public void setEndDate(Date endDate) {
        // Requires a current selection. It keeps that start and swaps in the new end without
        // confirming, so a range from day 1 to day 10 with end set to day 20 becomes day 1 to day
        // 20.
        setSelectedTimeSpanFilter(new TimeSpanFilter.DateRangeTimeSpanFilter(selectedTimeSpanFilter.getStartDate(), endDate), false);
    }

    public void setEndDateErrorMessage(String endDateErrorMessage) {
        this.endDateErrorMessage = endDateErrorMessage;
        notifyPropertyChanged(BR.endDateErrorMessage);
    }

    public void setEndDateValid(boolean endDateValid) {
        this.endDateValid = endDateValid;
        notifyPropertyChanged(BR.endDateValid);
    }

    public void setSelectedTimeSpanFilter(TimeSpanFilter filter) {
        // Confirms only when the server parameter name changes, so tapping the row already chosen
        // just reassigns it; requires a current selection.
        setSelectedTimeSpanFilter(filter, !filter.getServerParamName().equals(selectedTimeSpanFilter.getServerParamName()));
    }

    public void setSelectedTimeSpanFilter(TimeSpanFilter filter, boolean confirmSelection) {
        selectedTimeSpanFilter = filter;
        notifyPropertyChanged(BR.selectedTimeSpanFilter);
        if (confirmSelection) {
            confirm();
        }
    }

    public void setSelectionConfirmed(boolean selectionConfirmed) {
        this.selectionConfirmed = selectionConfirmed;
        notifyPropertyChanged(BR.selectionConfirmed);
    }

    public void setStartDate(Date startDate) {
        setSelectedTimeSpanFilter(new TimeSpanFilter.DateRangeTimeSpanFilter(startDate, selectedTimeSpanFilter.getEndDate()), false);
    }

    public void setStartDateErrorMessage(String startDateErrorMessage) {
        this.startDateErrorMessage = startDateErrorMessage;
        notifyPropertyChanged(BR.startDateErrorMessage);
    }

    public void setStartDateValid(boolean startDateValid) {
        this.startDateValid = startDateValid;
        notifyPropertyChanged(BR.startDateValid);
    }

    public void confirm() {
        setSelectionConfirmed(true);
        // Non-ALTRO spans are applied at once. An ALTRO span is applied only after both dates
        // pass; otherwise the errors stay shown and the dialog stays open.
        if (!altroPeriodoSelected() || selectedTimeSpanFilterValid()) {
            model.timeSpanFilterManager.filterApplied(new Pair(target, selectedTimeSpanFilter));
            view.close();
        }
    }

    public void ok() {
        setSelectionConfirmed(true);
        // Unlike confirm, this always validates, so it applies and closes only when an ALTRO span
        // with both dates is selected.
        if (selectedTimeSpanFilterValid()) {
            model.timeSpanFilterManager.filterApplied(new Pair(target, selectedTimeSpanFilter));
            view.close();
        }
    }

    public void onViewCreated() {
        setTitle(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_filter_title));
        Objects.requireNonNull(model);
        // The predefined spans, in display order; adapt wraps each one in a row model that links
        // back here.
        List<TimeSpanFilter> filters = new ArrayList<>();
        filters.add(TimeSpanFilter.TimeSpanType.SETTE_GG);
        filters.add(TimeSpanFilter.TimeSpanType.QUINDICI_GG);
        filters.add(TimeSpanFilter.TimeSpanType.TRENTA_GG);
        filters.add(TimeSpanFilter.TimeSpanType.MESE_CORRENTE);
        filters.add(TimeSpanFilter.TimeSpanType.MESE_SCORSO);
        filters.add(TimeSpanFilter.TimeSpanType.TRIMESTRE_CORRENTE);
        filters.add(TimeSpanFilter.TimeSpanType.AC);
        filters.add(TimeSpanFilter.TimeSpanType.ALL);

        // Progress shows at subscription and hides on completion or error. Results and errors are
        // delivered on the main thread, and the subscription is kept so onViewDestroyed can cancel
        // it.
        subscription = Observable
                .just(filters)
                .map(this::adapt)
                .map(new TimeSpanFiltersApplier(this))
                .doOnSubscribe(() -> setLoadingData(true))
                .doOnTerminate(() -> setLoadingData(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        timeSpanFilterViewModels -> view.onTimeSpanFiltersRecieved(timeSpanFilterViewModels),
                        throwable -> handleError(throwable)
                );
    }

    public void unselectAll() {
        // Every row is cleared with notifyParent false, so no row pushes a selection back here.
        for (TimeSpanFilterViewModel viewModel : timeSpanFilterViewModels) {
            viewModel.setSelected(false, false);
        }
    }
}
