/*
 * Stores a numero and an operatore. The detail label is operatore as is, and the title is the
 * operazioni_veloci_type_label_operatore resource. The description is the ricarica description
 * resource followed by numero masked with StringMasker.maskTwoPartValue.
 */
package it.bps.scrigno.entities.zenlerel;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

import app.core.util.StringMasker;

public class DettaglioOperazioneVeloceTelsaLia extends DettaglioOperazioneVeloce
{
    // attributes
    private String numero;
    private String operatore;

    // constructor
    public DettaglioOperazioneVeloceTelsaLia() { }

    public DettaglioOperazioneVeloceTelsaLia(String categoria, String numero, String operatore)
    {
        super(categoria);
        this.numero = numero;
        this.operatore = operatore;
    }

    // public methods overrides
    @Override
    public String getDetailLabel()
    {
        // The operator is shown unmasked; only numero goes through masking.
        return getOperatore();
    }

    @Override
    public String getDetailLabelTitle()
    {
        return AndroidApplication.getAppContext().getString(R.string.operazioni_veloci_type_label_operatore);
    }

    @Override public String getDescriptionLabel()
    {
        // Reads numero directly rather than through its getter. It masks with maskTwoPartValue
        // rather than the card masker that the card subclasses use.
        return AndroidApplication.getAppContext().getString(R.string.operazioni_veloci_type_description_ricarica) + " " + StringMasker.maskTwoPartValue(numero);
    }

    // getters
    public String getNumero()
    {
        return numero;
    }

    public String getOperatore()
    {
        return operatore;
    }
}
