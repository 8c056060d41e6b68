package jalvelix.depositotitoli.view.filter;

import it.bps.scrigno.features.jalvelix.depositotitoli.filter.FilterViewModel;

import java.util.List;

import rx.functions.Func1;

/**
 * Rx map step that hands the received filter list to the view model and passes the same list on.
 */
public final class TimeSpanFiltersApplier implements Func1 {
    public final FilterViewModel filterViewModel;

    public TimeSpanFiltersApplier(FilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
    }

    @Override
    public final Object call(Object obj) {
        FilterViewModel filterViewModel = this.filterViewModel;
        // The input must be a List, or the cast throws ClassCastException.
        List list = (List) obj;
        filterViewModel.prepareFilters(list);
        // The list is returned as is, so later operators receive the same instance prepareFilters
        // saw.
        return list;
    }
}
