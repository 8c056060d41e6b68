/*
 * RxJava mapping step that runs a list of period filters through FilterViewModel.prepareFilters
 * and then emits that same list instance.
 */
package jalvelix.depositotitoli.view.filter;

import it.bps.scrigno.features.jalvelix.depositotitoli.filter.FilterViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.filter.TimeSpanFilterViewModel;

import java.util.List;

import rx.functions.Func1;

public final class TimeSpanFiltersApplier implements Func1<List<TimeSpanFilterViewModel>, List<TimeSpanFilterViewModel>> {
    public final FilterViewModel filterViewModel;

    public TimeSpanFiltersApplier(FilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
    }

    @Override
    public final List<TimeSpanFilterViewModel> call(List<TimeSpanFilterViewModel> obj) {
        FilterViewModel filterViewModel = this.filterViewModel;
        List<TimeSpanFilterViewModel> list = obj;
        // The result of prepareFilters is not used, and the original reference is returned. Any
        // change it makes to the list or its items is therefore what flows downstream.
        filterViewModel.prepareFilters(list);
        return list;
    }
}
