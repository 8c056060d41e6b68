package app.auth.dialog;

/**
 * Shared contract for the OTP dialogs.
 */
public interface OtpDialogView {
    /**
     * Stampa un messaggio di errore
     *
     * @param msg testo del messaggio.
     */
    void showErrorMessage(String msg);

    /**
     * Pulisce i messaggi di errore e resetta l'UI.
     */
    void clearErrors();

    /**
     * Restituisce il valore dell'OTP.
     *
     * @return valore dell'OTP
     */
    String getOtpCode();

    /**
     * Matches Dialog.dismiss(), so Dialog subclasses satisfy it without extra code.
     */
    void dismiss();
}
