/*
 * View contract, extending FeatureView, for the Identitel PIN flow. It fills or hides the number
 * selector and opens single-digit, two-digit, Vasco and step-two popups, each carrying the
 * TipoAutenticazioneResponse. It also reports wrong-code errors, transaction outcomes and security
 * errors against a given OtpDialogView.
 */
package app.zalratec.support;

import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.profilo.BaseRecapiti;

import java.util.List;

import app.auth.dialog.OtpDialogView;

public interface PinIdentitelView extends FeatureView {

    void hideSelectorNumeri();

    void riempiNumeri(List<BaseRecapiti> recapiti);

    void showSingleDigitIdentitelPopup(String s, TipoAutenticazioneResponse tipoAuth);

    void showTwoDigitIdentitelPopup(String digit1, String digit2, int digestIndex, TipoAutenticazioneResponse tipoAuth);

    void showVascoPopup(String recapitoNome, TipoAutenticazioneResponse tipoAuth);

    void manageErrorWrongCodeActionsheet(OtpDialogView OtpDialog, Throwable t);

    void manageErrorWrongCodeIdentitel(OtpDialogView OtpDialog, Throwable t);

    void onTransactionExecutionKO(OtpDialogView OtpDialog, String toastMsg);

    void setLblSceltaSms(String code);

    void showPopupIdentitelStep2(OtpDialogView result, TipoAutenticazioneResponse tipoAuth);

    void onTransactionExecutionOK(OtpDialogView OtpDialog);

    /**
     * The error is an int, not text; the runnables in this package pass
     * ValidationException.message to a method of the same name on the fragment.
     */
    void showErrorMessageSecurity(OtpDialogView result, int errorString);
}
