/*
 * Gives the same labels as DettaglioOperazioneVeloceBonificoIstantaneo: nomeBeneficiario as the
 * detail label, motivoPagamento as the description, and the operazioni_veloci_benificiario
 * resource as the title. Constructor values are never changed afterwards.
 */
package it.bps.scrigno.entities.zenlerel;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

public class DettaglioOperazioneVeloceBonificoSepa extends DettaglioOperazioneVeloce
{
    // attributes
    private String motivoPagamento;
    private String nomeBeneficiario;

    // constructor
    public DettaglioOperazioneVeloceBonificoSepa()
    { }

    /**
     * Hands categoria to the base class and stores the other two strings unchecked, so null values
     * come back as null labels.
     */
    public DettaglioOperazioneVeloceBonificoSepa(String categoria, String motivoPagamento, String nomeBeneficiario)
    {
        super(categoria);
        this.motivoPagamento = motivoPagamento;
        this.nomeBeneficiario = nomeBeneficiario;
    }

    // public methods overrides
    @Override
    public String getDetailLabel()
    {
        return nomeBeneficiario;
    }

    @Override
    public String getDetailLabelTitle()
    {
        // Resolved through the application context on each call, so it depends on
        // AndroidApplication.getAppContext() being available and follows the current resources.
        return AndroidApplication.getAppContext().getString(R.string.operazioni_veloci_benificiario);
    }

    @Override
    public String getDescriptionLabel()
    {
        return motivoPagamento;
    }

    // getters

    public String getMotivoPagamento()
    {
        return motivoPagamento;
    }

    public String getNomeBeneficiario()
    {
        return nomeBeneficiario;
    }
}
