package app.zenlerel.listeners;

import app.auth.flow.AuthFlowLauncher;
import it.bps.scrigno.entities.zenlerel.TransazioneOperazioneVeloce;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

/**
 * What every quick-operation card shares: the OTP app launcher, the manager, the OTP error texts
 * (read once when the singleton is built) and the transaction being confirmed, kept here between
 * opening the OTP app and the confirmation.
 */
public class OperazioniVelociItemModel {

    public final AuthFlowLauncher otpLauncher;
    public final OperazioniVelociManager operazioniVelociManager;
    public final String genericErrorMessage;
    public final String emptyOtpMessage;
    public final String invalidOtpMessage;
    public TransazioneOperazioneVeloce transazione;

    public OperazioniVelociItemModel(AuthFlowLauncher otpLauncher, OperazioniVelociManager operazioniVelociManager,
                                     String genericErrorMessage, String emptyOtpMessage, String invalidOtpMessage) {
        this.otpLauncher = otpLauncher;
        this.operazioniVelociManager = operazioniVelociManager;
        this.genericErrorMessage = genericErrorMessage;
        this.emptyOtpMessage = emptyOtpMessage;
        this.invalidOtpMessage = invalidOtpMessage;
    }
}
