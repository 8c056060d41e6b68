/*
 * Contract for the bonifico screen, made of request methods and the callbacks that deliver their
 * results. The feasibility check pairs with onVerificaFattibilitaDispositiva, and the
 * instant-transfer check ends in either an Available or an Unavailable callback. Rapporti, causali
 * and nazioni reach it through separate ordinary and instant variants.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.entities.bonifico.Causale;
import it.bps.scrigno.entities.bonifico.Causali;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.bonifico.BonificoDataModel;

import java.util.List;

public interface BonificoView extends FeatureView {

    void verificaFattibilitaDispositiva();

    void notifyChoiceCutOffMessageNeeded(boolean b);

    void notifyRiepilogoCutOffMessageNeeded(boolean b);

    void onVerificaFattibilitaDispositiva();

    void onVerificaBonificoIstantaneoAvailable(VerificaBonificoIstantaneoResponse response);

    /**
     * Receives the failure cause when the instant bonifico check does not produce a response.
     */
    void onVerificaBonificoIstantaneoUnavailable(Throwable t);

    void onRapportiCausaliBonificoOrdinarioAndNazioniAvailable(BonificoDataModel dataModel);

    void notifyCausaliBonificoOrdinarioAvailable(List<Causali> list);

    void notifyCausaliValutarieAvailable(List<Causale> list);

    void onRapportiCausaliBonificoIstantaneoAndNazioniAvailable(BonificoDataModel dataModel);

    void notifyCausaliBonificoIstantaneoAvailable(List<Causali> list);
}
