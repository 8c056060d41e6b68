/*
 * Wraps one time span as a selectable list row, reads its label through the label resolver and
 * shares selection with its parent FilterViewModel.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.filter;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.popso.SCRIGNOapp.BR;

public class TimeSpanFilterViewModel extends BaseObservable {

    private TimeSpanFilter timeSpanFilter;
    private boolean selected;
    private FilterViewModel filterViewModel;
    private LabelResolver resourceProvider;

    public TimeSpanFilterViewModel(TimeSpanFilter timeSpanFilter, FilterViewModel filterViewModel, LabelResolver resourceProvider) {
        this.timeSpanFilter = timeSpanFilter;
        this.filterViewModel = filterViewModel;
        this.resourceProvider = resourceProvider;
    }

    public String getLabel() {
        return timeSpanFilter.getLabel(resourceProvider);
    }

    public TimeSpanFilter getTimeSpanFilter() {
        return timeSpanFilter;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        setSelected(selected, true);
    }

    public void setSelected(boolean selected, boolean notifyParent) {
        // Selecting clears all rows through the parent first and only then sets this row's flag,
        // so this row stays selected. With notifyParent true, the parent may then confirm and
        // close if the span differs from the current one. Deselecting only clears this row.
        if (selected) {
            filterViewModel.unselectAll();
            if (notifyParent) {
                filterViewModel.setSelectedTimeSpanFilter(timeSpanFilter);
            }
        }
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

}
