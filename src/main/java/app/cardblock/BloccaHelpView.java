/*
 * Defines the screen side of a flow that picks a CartaBlocco and a MotivoBloccoCarta and then
 * confirms through an OtpDialogView. It extends FeatureView, so implementers also provide its
 * generic error display. The list setters feed the selectors, the scegli methods set a choice, and
 * the OTP methods report wrong codes, security errors, KO and OK outcomes onto the dialog passed
 * in. OkBloccoTask reaches gestioneOKBlocco through the view model's bloccaHelpFragment, which is
 * typed as this interface.
 */
package app.cardblock;

import it.bps.scrigno.entities.CartaBlocco;
import it.bps.scrigno.entities.enumeration.MotivoBloccoCarta;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import java.util.List;

import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.helpers.features.FeatureView;

public interface BloccaHelpView extends FeatureView {

    void showErrorMessageSicurezza(OtpDialogView dialog, String message);

    String recuperaCodiceConferma(OtpDialogView dialog);

    void gestioneErrorWrongCodeActionsheet(OtpDialogView dialog, Throwable error);

    void gestioneErrorWrongCodeIdentitel(OtpDialogView dialog, Throwable error);

    void settaListaRapporti(List<CartaBlocco> rapporti);

    void scegliRapporto(CartaBlocco carta);

    void scegliRapportoNoCallBack(CartaBlocco carta);

    void settaListaMotivi(List<MotivoBloccoCarta> motivi);

    void scegliMotivo(MotivoBloccoCarta motivo);

    void gestioneKOBlocco(OtpDialogView dialog, Throwable error, FeatureView view);

    void gestioneOKBlocco(OtpDialogView dialog);

    void clearErrorMessageSicurezza(OtpDialogView dialog);

    String getDescrizioneText();

    void setHintSelectorMotivo();

    void mostraPopupIdentitelSingoloNumero(String numero, String codice, TipoAutenticazioneResponse tipoAutenticazione);

    void mostraPopupIdentitelDueNumeri(String primoNumero, String secondoNumero, int selezione);

    void mostraPopupIdentitelStep2(OtpDialogView dialog);

    void mostraPopupVasco(String codice, TipoAutenticazioneResponse tipoAutenticazione);
}
