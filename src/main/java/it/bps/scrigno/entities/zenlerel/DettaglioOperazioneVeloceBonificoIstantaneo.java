/*
 * DettaglioOperazioneVeloce subclass whose detail label is nomeBeneficiario and whose description
 * is motivoPagamento. Its title is the operazioni_veloci_benificiario string from the app
 * resources. Both values are passed once to the constructor and never changed, so the labels are
 * stable for the object's lifetime.
 */
package it.bps.scrigno.entities.zenlerel;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

public class DettaglioOperazioneVeloceBonificoIstantaneo extends DettaglioOperazioneVeloce
{
    // attributes
    private String motivoPagamento;
    private String nomeBeneficiario;

    // constructor
    public DettaglioOperazioneVeloceBonificoIstantaneo()
    { }

    /**
     * Passes categoria to the base class. A null motivoPagamento or nomeBeneficiario is stored as
     * is and later returned as a null label.
     */
    public DettaglioOperazioneVeloceBonificoIstantaneo(String categoria, String motivoPagamento, String nomeBeneficiario)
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
        // Looks up the string through the application context on every call, so it needs
        // AndroidApplication.getAppContext() to return a usable context.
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
