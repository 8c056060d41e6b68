/*
 * Callbacks of an esito screen: toggles for the esito label and nuova-richiesta button,
 * Date-stamped Filiale, Posta and Sms containers, and positive or negative feedback.
 */
package app.zalratec.support;

import java.util.Date;

public interface EsitoView {

    void showLblEsito(final boolean showFlag);

    void enableNuovaRichiestaButton(final boolean showFlag);

    void showContainerEsitoFiliale(final Date currentTime);

    void showContainerEsitoPosta(final Date currentTime);

    void showContainerEsitoSms(final Date currentTime, final String recapiti, final String prefix);

    void showFeedbackNegativo(final String feedbackKO);

    void showFeedbackPositivo();
}
