/*
 * Produces the same labels as DettaglioOperazioneVeloceRicaricaCartaConto. The card number is
 * masked by StringMasker.formatMaskedCard for the detail label and description. The title comes
 * from the operazioni_veloci_type_label_numero_carta resource.
 */
package it.bps.scrigno.entities.zenlerel;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

import app.core.util.StringMasker;

public class DettaglioOperazioneVeloceRicaricaCartaPrepagata extends DettaglioOperazioneVeloce
{
    // attributes
    private String numeroCarta;

    // constructor
    public DettaglioOperazioneVeloceRicaricaCartaPrepagata() { }

    public DettaglioOperazioneVeloceRicaricaCartaPrepagata(String categoria, String numeroCarta)
    {
        super(categoria);
        this.numeroCarta = numeroCarta;
    }

    // public methods overrides
    @Override
    public String getDetailLabel()
    {
        // Goes through getNumeroCarta, so the same masking applies here and in the description;
        // only the getter returns the raw number.
        return StringMasker.formatMaskedCard(getNumeroCarta());
    }

    @Override
    public String getDetailLabelTitle()
    {
        return AndroidApplication.getAppContext().getString(R.string.operazioni_veloci_type_label_numero_carta);
    }

    @Override
    public String getDescriptionLabel()
    {
        // Concatenates the ricarica description resource, one space and the masked card. Each call
        // looks up the resource through the application context.
        return AndroidApplication.getAppContext().getString(R.string.operazioni_veloci_type_description_ricarica) + " " + StringMasker.formatMaskedCard(getNumeroCarta());
    }

    // getters
    public String getNumeroCarta()
    {
        return numeroCarta;
    }
}
