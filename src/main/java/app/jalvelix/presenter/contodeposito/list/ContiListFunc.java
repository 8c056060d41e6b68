/*
 * RxJava map step that stores the adapted conti deposito items in the full-screen list view model
 * and then emits the same list, so the view model holds what the view receives.
 */
package app.jalvelix.presenter.contodeposito.list;

import it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel;
import it.bps.scrigno.features.jalvelix.contodideposito.list.ContiDepositoFullscreenListViewModel;

import java.util.List;

import rx.functions.Func1;

public final class ContiListFunc
        implements Func1<List<ContoDepositoItemViewModel>, List<ContoDepositoItemViewModel>> {

    public final ContiDepositoFullscreenListViewModel viewModel;

    public ContiListFunc(ContiDepositoFullscreenListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<ContoDepositoItemViewModel> call(List<ContoDepositoItemViewModel> adaptedItems) {
        // The items are stored before the return, so the view model already has them when
        // downstream operators receive the list.
        viewModel.storeAdaptedOrdini(adaptedItems);
        return adaptedItems;
    }
}
