/*
 * View contract for the access settings screen. It receives list items, is told about operations
 * that succeed or fail with or without an OTP dialog, shows and clears error text on that dialog,
 * and opens Vasco or Identitel popups.
 */
package app.settings.actions;

import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import java.util.List;

import app.auth.dialog.OtpDialogView;

public interface SecurityErrorView extends FeatureView {
    void clearErrorMessageSecurity(OtpDialogView dialog);

    void manageErrorWrongCodeActionsheet(OtpDialogView dialog, Throwable throwable);

    void manageErrorWrongCodeIdentitel(OtpDialogView dialog, Throwable throwable);

    /**
     * Rows are told apart by getViewType: 0 for HeaderListItem and 1 for RapportoListItem.
     */
    void onDataAvailableitem(List<ListItem> items);

    void onOperationFailed(Throwable throwable);

    void onOperationFailed(OtpDialogView dialog, Throwable throwable);

    void onOperationPerformed();

    void onOperationPerformed(OtpDialogView dialog);

    void showErrorMessageSecurity(OtpDialogView dialog, String message);

    void showPopupIdentitelStep2(OtpDialogView dialog);

    void showSingleDigitIdentitelPopup(String title, String message, TipoAutenticazioneResponse response);

    void showTwoDigitIdentitelPopup(String title, String message, int authType);

    void showVascoPopup(String message, TipoAutenticazioneResponse response);
}
