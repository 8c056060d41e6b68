/*
 * RxJava mapping step that stores the emitted list in the view model through setPortafoglioTitoli
 * and returns Observable.empty(), so downstream receives that Observable instead of the list.
 */
package jalvelix.portafoglio;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPViewModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class SetPortafoglioTitoliFunc implements Func1<List, Object> {
    public final PortafoglioTitoliGPViewModel viewModel;

    public SetPortafoglioTitoliFunc(PortafoglioTitoliGPViewModel portafoglioTitoliGPViewModel) {
        this.viewModel = portafoglioTitoliGPViewModel;
    }

    @Override
    public final Object call(List obj) {
        viewModel.setPortafoglioTitoli(obj);
        return Observable.empty();
    }
}
