/*
 * Asynchronous source of key-value detail rows: given typed params, it emits the list of items
 * that a detail screen displays.
 */
package app.jalvelix.presenter.shared;

import it.bps.scrigno.features.jalvelix.common.KeyValueWithActionParams;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;

import java.util.List;

import rx.Observable;

public interface KeyValueDetailProvider {

    Observable<List<KeyValueItemViewModel>> getDetail(KeyValueWithActionParams params);
}
