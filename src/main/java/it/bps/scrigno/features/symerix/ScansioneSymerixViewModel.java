package it.bps.scrigno.features.symerix;

import it.bps.scrigno.entities.symerix.ScansioneSymerixRequest;
import it.bps.scrigno.entities.symerix.ScansioneFullCyvarenResponse;
import it.bps.scrigno.services.symerix.SymerixManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends a scanned bollettino image to SymerixManager unchanged. It keeps no state beyond the
 * manager.
 */
public class ScansioneSymerixViewModel {

    public SymerixManager symerixManager;

    @Inject
    public ScansioneSymerixViewModel(SymerixManager symerixManager) {
        this.symerixManager = symerixManager;
    }

    public Observable<ScansioneFullCyvarenResponse> sendImmagineBollettino(ScansioneSymerixRequest request) {
        return symerixManager.sendImmagineBollettino(request);
    }
}
