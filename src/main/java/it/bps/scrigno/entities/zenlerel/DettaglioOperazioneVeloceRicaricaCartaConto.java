/*
 * Stores a card number and shows it masked by StringMasker.formatMaskedCard in both the detail
 * label and the description. The title is the operazioni_veloci_type_label_numero_carta resource.
 * The description starts with the operazioni_veloci_type_description_ricarica resource.
 */
package it.bps.scrigno.entities.zenlerel;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

import app.core.util.StringMasker;

public class DettaglioOperazioneVeloceRicaricaCartaConto extends DettaglioOperazioneVeloce
{
    // attributes
    private String numeroCarta;

    // constructor
    public DettaglioOperazioneVeloceRicaricaCartaConto() { }

    public DettaglioOperazioneVeloceRicaricaCartaConto(String categoria, String numeroCarta)
    {
        super(categoria);
        this.numeroCarta = numeroCarta;
    }

    // public methods overrides
    @Override
    public String getDetailLabel()
    {
        // Reads the number through getNumeroCarta rather than the field, so overriding that getter
        // in a subclass would change this label too.
        return StringMasker.formatMaskedCard(getNumeroCarta());
    }

    @Override
    public String getDetailLabelTitle()
    {
        return AndroidApplication.getAppContext().getString(R.string.operazioni_veloci_type_label_numero_carta);
    }

    @Override public String getDescriptionLabel()
    {
        // Builds the resource prefix, a space, then the masked card. The unmasked number appears
        // in none of the three labels, only through getNumeroCarta.
        return AndroidApplication.getAppContext().getString(R.string.operazioni_veloci_type_description_ricarica) + " " + StringMasker.formatMaskedCard(getNumeroCarta());
    }

    // getters
    public String getNumeroCarta()
    {
        return numeroCarta;
    }
}
