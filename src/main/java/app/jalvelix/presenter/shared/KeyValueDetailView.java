/*
 * View contract for a key-value detail screen. It shows received rows, reports failures, requests
 * storage permission as an Observable of Boolean, shares a PDF given as a string, and goes back.
 */
package app.jalvelix.presenter.shared;

import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;

import java.util.List;

import rx.Observable;

public interface KeyValueDetailView {
    void onDetailRecieved(List<KeyValueItemViewModel> detailViewModels);

    void operationFailed(ValidationException error);

    Observable<Boolean> requestStoragePermission();

    void sharePdf(String s);

    void back();
}
